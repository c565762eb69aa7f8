/*
 * The operations the presenter calls on the category fragment, marked CallOnMainThread so that
 * calls made off the main thread are delivered on the main thread.
 */
package com.pelrirex.checkin.ui.checkin.fragments.categorypager;

import com.pelrirex.checkin.model.CategoryBaseModel;
import com.pelrirex.checkin.ui.helpers.PFTiView;

import java.util.List;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

public interface CategoryPagerView extends PFTiView {

    @CallOnMainThread
    void initialize(int totalSeconds);

    @CallOnMainThread
    void loadCategories(List<CategoryBaseModel> categoryModels, String name, int containerHeight, boolean isSelectMultiService);

}
