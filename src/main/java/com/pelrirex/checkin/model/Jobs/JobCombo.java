/*
 * Pairs a list of objects to add with a list of objects to remove. Callers fill and read both
 * through the getters or the public fields.
 */
package com.pelrirex.checkin.model.Jobs;

import java.util.ArrayList;
import java.util.List;

public class JobCombo {

    public List<Object> addObjects;
    public List<Object>  removeObjects;

    /**
     * Both lists start empty and non-null. The setters swap in the caller's list reference without
     * copying it.
     */
    public JobCombo() {
        addObjects = new ArrayList<>();
        removeObjects = new ArrayList<>();
    }

    public List<Object> getAddObjects() {
        return addObjects;
    }

    public void setAddObjects(List<Object> addObjects) {
        this.addObjects = addObjects;
    }

    public List<Object> getRemoveObjects() {
        return removeObjects;
    }

    public void setRemoveObjects(List<Object> removeObjects) {
        this.removeObjects = removeObjects;
    }
}
