/*
 * Keeps an in-memory copy of the user's categories in step with repository change events. With a
 * listener, the first successful callback replaces the whole list and sets the application's
 * category-listener flag. Later callbacks are applied item by item: ADDED and MODIFIED upsert by
 * id, and REMOVED drops every entry with that id. Without a listener, getAll replaces the list
 * from a single fetch. An error message removes the listener and posts a toast, leaving the cached
 * list as it was.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.CategoryBaseModel;
import com.pelrirex.checkin.repository.ICategoryRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpCategory implements IBaseLookup<CategoryBaseModel>, ICallBackService<List<CategoryBaseModel>> {
    public ICategoryRepository categoryRepository;
    public List<CategoryBaseModel> categoryBaseModels;

    @Inject
    public LookUpCategory(@Named("categoryRepository") ICategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
        this.categoryBaseModels = new ArrayList<>();
    }

    @Override
    public CategoryBaseModel getItem(String key) {
        List<CategoryBaseModel> list = RetroStream.getStream(categoryBaseModels)
                .filter(o -> o.getId().equals(key)).collect(Collectors.toList());
        // No try/catch here, so any exception from the scan reaches the caller as it is; no match
        // returns null.
        return list.size() > 0 ? list.get(0) : null;
    }

    @Override
    public void yourDataHasChanged(List<CategoryBaseModel> list, DocumentChange.Type type, boolean isFirstTime, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The first batch is taken as the full snapshot and replaces the cache; each later
            // batch is applied to it as changes.
            if (isFirstTime) {
                categoryBaseModels = list;
                POSApplication.POSApp.getListenerDto().isCategory = true;
            } else {
                updateCollection(list, type);
            }
        }
    }

    private void updateItem(CategoryBaseModel item) {
        try {
            // Finds the index of the first entry with the same id, or -1. For example, with ids
            // [a, b] and item b the index is 1 and that slot is overwritten, while item c gives -1
            // and is appended at the end.
            int index = IntStream.range(0, categoryBaseModels.size())
                    .filter(i -> {
                        return categoryBaseModels.get(i).getId().equals(item.getId());
                    }).findFirst().orElse(-1);
            if (index != -1) {
                categoryBaseModels.set(index, item);
            } else {
                categoryBaseModels.add(item);
            }
        } catch (Exception e) {
            // Failures are only printed, so one bad item is skipped and the rest of the batch
            // still applies.
            e.printStackTrace();
        }
    }

    private void removeItem(String id) {
        try {
            List<CategoryBaseModel> list = RetroStream.getStream(categoryBaseModels)
                    .filter(o -> o.getId().equals(id)).collect(Collectors.toList());
            if (list.size() > 0) {
                // Matches are collected first and then removed, so all duplicates of the id go and
                // the list is not changed while it is being scanned.
                categoryBaseModels.removeAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCollection(List<CategoryBaseModel> list, DocumentChange.Type type) {
        for (CategoryBaseModel d : list) {
            // A single change type applies to every item in the batch.
            switch (type) {
                case ADDED:
                case MODIFIED:
                    updateItem(d);
                    break;
                case REMOVED:
                    removeItem(d.getId());
                    break;
            }
        }
    }

    @Override
    public void getAll(boolean useListener) throws Exception {
        try {
            if (useListener) {
                categoryRepository.loadLookUps(this, CategoryBaseModel.class, POSApplication.POSApp.getUid());
            } else {
                // Replaces the list directly; the category-listener flag on the application is not
                // set on this path.
                this.categoryBaseModels = categoryRepository.getAll(POSApplication.POSApp.getUid());
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public List<CategoryBaseModel> getCategoryBaseModels() {
        return categoryBaseModels;
    }

    @Override
    public void killListener() {
        categoryRepository.removeListener();
    }
}
