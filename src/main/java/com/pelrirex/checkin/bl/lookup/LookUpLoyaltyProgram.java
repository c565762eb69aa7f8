/*
 * Keeps an in-memory list of loyalty programs for the signed-in account, with an entry named None
 * at the front, plus a reference to the program flagged as default. The list is filled by a
 * blocking repository load or by listener callbacks into yourDataHasChanged. Both bulk paths
 * insert the None entry and then recompute the default. Incremental changes upsert or remove by
 * id. Queries such as isProgramActive filter the current list, so they reflect whatever the latest
 * load or callback left.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.LoyaltyProgramBaseModel;
import com.pelrirex.checkin.repository.ILoyaltyProgramRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpLoyaltyProgram implements IBaseLookup<LoyaltyProgramBaseModel>,
        ICallBackService<List<LoyaltyProgramBaseModel>> {
    public ILoyaltyProgramRepository loyaltyProgramRepository;
    public List<LoyaltyProgramBaseModel> loyaltyProgramBaseModels;
    /**
     * Set only by setDefaultProgram. Stays null until a load has run, and again whenever no
     * program is flagged as default.
     */
    public LoyaltyProgramBaseModel defaultLoyaltyProgram;

    @Inject
    public LookUpLoyaltyProgram(@Named("loyaltyProgramRepository")ILoyaltyProgramRepository loyaltyProgramRepository) {
        this.loyaltyProgramRepository = loyaltyProgramRepository;
        loyaltyProgramBaseModels = new ArrayList<>();
    }

    private void insertNone(){
        // This entry is never marked default, so setDefaultProgram never picks it. Incremental
        // adds go to the end, so it stays at index 0 until the next bulk replacement.
        LoyaltyProgramBaseModel none = new LoyaltyProgramBaseModel();
        none.setId("");
        none.setIsDefault(false);
        none.setProgramName("None");

        loyaltyProgramBaseModels.add(0,none);
    }

    private void removeItem(String id){
        try{
            // Matching entries are collected before removal, so the list is not changed while
            // being filtered. All entries with the id are removed, and failures are only printed.
            List<LoyaltyProgramBaseModel> loyaltyProgramBaseModelStream =
                    RetroStream.getStream(loyaltyProgramBaseModels)
                            .filter(loyalty -> loyalty.getId().equals(id))
                            .collect(Collectors.toList());
            if (loyaltyProgramBaseModelStream.size() > 0){
                loyaltyProgramBaseModels.removeAll(loyaltyProgramBaseModelStream);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setDefaultProgram(){
        // Takes the first entry flagged default in list order. With several defaults the earliest
        // wins; with none, the field becomes null.
        List<LoyaltyProgramBaseModel> loyaltyProgramBaseModelList = RetroStream.getStream(loyaltyProgramBaseModels)
                .filter(LoyaltyProgramBaseModel::getIsDefault).collect(Collectors.toList());
        defaultLoyaltyProgram = (loyaltyProgramBaseModelList.size() > 0 ?
                loyaltyProgramBaseModelList.get(0) : null);
    }

    private void updateCollection(List<LoyaltyProgramBaseModel> items, DocumentChange.Type listenType){
        // Each item in the batch gets the same change type; any type other than these three is
        // skipped.
        for (LoyaltyProgramBaseModel item : items){
            switch (listenType){
                case ADDED:
                case MODIFIED:
                    updateItem(item);
                    break;
                case REMOVED:
                    removeItem(item.getId());
                    break;
            }
        }
    }

    private void updateItem(LoyaltyProgramBaseModel item){

        try{
            // If the id is already present, the item replaces it in place and keeps its position;
            // otherwise it is appended. With [None, p1, p2], a MODIFIED p2 replaces index 2 and an
            // ADDED p3 lands at index 3.
            int indexOfItem = IntStream.range(0, loyaltyProgramBaseModels.size())
                    .filter(i -> loyaltyProgramBaseModels.get(i).getId().equals(item.getId())).findFirst()
                    .orElse(-1);
            if (indexOfItem != -1){
                loyaltyProgramBaseModels.set(indexOfItem, item);
            }
            else{
                loyaltyProgramBaseModels.add(item);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getAll(boolean withListener) throws Exception {
        try{
            if (withListener){
                loyaltyProgramRepository.loadLookUps(this,LoyaltyProgramBaseModel.class,
                        POSApplication.POSApp.getUid());
            }
            else{
                // insertNone must follow this assignment because it inserts into the newly loaded
                // list, and the default is then computed over that list with None included.
                loyaltyProgramBaseModels = loyaltyProgramRepository.getAll(POSApplication.POSApp.getUid());
                insertNone();
                setDefaultProgram();
            }
        }
        catch (Exception e){
            // Callers receive only the message; the original exception type and stack are not
            // kept.
            throw new Exception(e.getMessage());
        }
    }

    public LoyaltyProgramBaseModel getDefaultLoyaltyProgram() {
        return defaultLoyaltyProgram;
    }

    public List<LoyaltyProgramBaseModel> getLoyaltyProgramBaseModels() {
        return loyaltyProgramBaseModels;
    }

    public boolean isAnyProgramActive(){
        // Checks every entry in the list, the None entry included, and returns true as soon as any
        // one reports active.
        List<LoyaltyProgramBaseModel> loyaltyProgramBaseModelList = RetroStream.getStream(loyaltyProgramBaseModels)
                .filter(LoyaltyProgramBaseModel::getIsActive).collect(Collectors.toList());
        return loyaltyProgramBaseModelList.size() > 0;
    }

    public boolean isProgramActive(String programId){
        // True only when an entry with this id exists and is active; an unknown id gives false.
        List<LoyaltyProgramBaseModel> loyaltyProgramBaseModelList = RetroStream.getStream(loyaltyProgramBaseModels)
                                        .filter(loyaltyProgram -> loyaltyProgram.getId().equals(programId))
                                        .filter(LoyaltyProgramBaseModel::getIsActive)
                                        .collect(Collectors.toList());
        return loyaltyProgramBaseModelList.size() > 0;
    }

    @Override
    public void killListener() {
        loyaltyProgramRepository.removeListener();
    }

    @Override
    public LoyaltyProgramBaseModel getItem(String id) throws Exception {
        try{
            List<LoyaltyProgramBaseModel> loyaltyProgramBaseModelList = RetroStream.getStream(loyaltyProgramBaseModels).filter(item -> item.getId().equals(id)).collect(Collectors.toList());
            // First entry with the id, or null when none matches.
            return loyaltyProgramBaseModelList.size() > 0 ? loyaltyProgramBaseModelList.get(0) : null;
        }
        catch (Exception e){
            throw new Exception(e.getMessage());
        }
    }

    /**
     * After every clean update the default is recomputed; a bulk list also gets "None" in front,
     * which incremental changes keep. A non-empty message removes the listener and posts a toast instead. Exceptions
     * from the update branch are not caught in this method.
     */
    @Override
    public void yourDataHasChanged(List<LoyaltyProgramBaseModel> items, DocumentChange.Type listenType, boolean isBulk, String message) {
        if (TextUtils.isEmpty(message)){
            if (isBulk){
                loyaltyProgramBaseModels = items;
                insertNone();
                POSApplication.POSApp.getListenerDto().isLoyaltyProgram = true;
            }
            else {
                updateCollection(items,listenType);
            }
            setDefaultProgram();
        }
        else{
            try{
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
