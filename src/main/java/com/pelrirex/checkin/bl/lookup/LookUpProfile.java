/*
 * Keeps an in-memory list of device profiles for the signed-in account and picks out the profile
 * whose device id matches the one given to getMyDevice. Each load replaces or patches the list,
 * fills in missing print and appointment-check methods, and then re-selects myProfile; this covers
 * getAll without a listener, getMyDevice and listener callbacks. getMyDevice must run first for
 * myProfile to be found, since deviceId is null until then. A callback carrying a message removes
 * the listener instead of changing the list.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.CheckApptMethod;
import com.pelrirex.checkin.model.PrintMethod;
import com.pelrirex.checkin.model.ProfileBaseModel;
import com.pelrirex.checkin.repository.IProfileRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpProfile implements IBaseLookup<ProfileBaseModel>,ILookUpProfile, ICallBackService<List<ProfileBaseModel>> {
    public IProfileRepository profileRepository;
    /**
     * Keeps its previous value when the current list has no matching device, so it can still refer
     * to a profile that has since been removed.
     */
    public ProfileBaseModel myProfile;
    public List<ProfileBaseModel> profileBaseModels;
    public String deviceId;

    @Inject
    public LookUpProfile(@Named("profileRepository")IProfileRepository profileRepository) {
        this.profileRepository = profileRepository;
        profileBaseModels = new ArrayList<>();
    }

    private void removeItem(String id){
        // Matches are gathered before removal, so the list is not modified while being filtered.
        // Every entry with the id is removed, and errors are only printed.
        try{
            List<ProfileBaseModel> profileBaseModelStream =
                    RetroStream.getStream(profileBaseModels)
                            .filter(profileBaseModel -> profileBaseModel.getId().equals(id))
                            .collect(Collectors.toList());
            if (profileBaseModelStream.size() > 0){
                profileBaseModels.removeAll(profileBaseModelStream);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setDefault() {
        try {
            // Sets a null print method to TO_PRINTER and a null appointment-check method to NONE
            // on each profile's check-in tablet settings, in place. An exception on one profile
            // ends the pass, leaving later profiles unchanged, and is only printed.
            for(ProfileBaseModel item : profileBaseModels){
                if(item.getCheckInTablet().getPrintMethod() == null){
                    item.getCheckInTablet().setPrintMethod(PrintMethod.TO_PRINTER);
                }

                if(item.getCheckInTablet().getCheckApptMethod() == null){
                    item.getCheckInTablet().setCheckApptMethod(CheckApptMethod.NONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMyProfile() throws Exception{
        try{
            // While deviceId is still null, equals never matches and myProfile is left as it was.
            // An exception inside, such as from a profile whose device id is null, is rethrown as
            // a plain Exception carrying only the message.
            List<ProfileBaseModel> profileBaseModel = RetroStream.getStream(profileBaseModels)
                    .filter(item -> item.getDeviceId().equals(deviceId)).collect(Collectors.toList());
            if (profileBaseModel.size() > 0)
                myProfile = profileBaseModel.get(0);
        }
        catch (Exception e){
            throw new Exception(e.getMessage());
        }
    }

    private void updateCollection(List<ProfileBaseModel> items, DocumentChange.Type listenType){
        // Each item uses the batch's single change type; types other than these are ignored.
        for (ProfileBaseModel item : items){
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

    private void updateItem(ProfileBaseModel item){
        try{
            // Upsert by id: the item replaces the first match in place or is appended. With ids
            // [d1, d2], a MODIFIED d1 sets index 0 and an ADDED d3 is appended at index 2.
            int indexOfItem = IntStream.range(0, profileBaseModels.size())
                    .filter(i -> profileBaseModels.get(i).getId().equals(item.getId())).findFirst()
                    .orElse(-1);
            if (indexOfItem != -1){
                profileBaseModels.set(indexOfItem, item);
            }
            else{
                profileBaseModels.add(item);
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
                profileRepository.loadLookUps(this, ProfileBaseModel.class , POSApplication.POSApp.getUid());
            }
            else {
                profileBaseModels = profileRepository.getAll(POSApplication.POSApp.getUid());
                // Defaults are applied before setMyProfile, so the selected profile already
                // carries them.
                setDefault();
                setMyProfile();
            }
        }
        catch (Exception e){
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void getMyDevice(String deviceId) throws Exception{
        try{
            // deviceId is stored before loading, so setMyProfile here and in every later load or
            // callback matches against it.
            this.deviceId = deviceId;
            this.profileBaseModels = profileRepository.getAll(POSApplication.POSApp.getUid());
            setDefault();
            setMyProfile();
        }
        catch (Exception e){
            throw new Exception(e.getMessage());
        }
    }

    public ProfileBaseModel getMyProfile() {
        return myProfile;
    }

    public List<ProfileBaseModel> getProfileBaseModels() {
        return profileBaseModels;
    }

    @Override
    public void killListener() {
        profileRepository.removeListener();
    }

    @Override
    public ProfileBaseModel getItem(String id) throws Exception {
        try{
            List<ProfileBaseModel> profileBaseModelList = RetroStream.getStream(profileBaseModels).filter(item -> item.getId().equals(id)).collect(Collectors.toList());
            return profileBaseModelList.size() > 0 ? profileBaseModelList.get(0) : null;
        }
        catch (Exception e){
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<ProfileBaseModel> items, DocumentChange.Type listenType, boolean isBulk, String message) {
        try{
            // After either a bulk replacement or an incremental patch, defaults and myProfile are
            // recomputed over the whole list. A failure in setMyProfile is caught below and only
            // printed.
            if (TextUtils.isEmpty(message)){
                if (isBulk){
                    profileBaseModels = items;
                    POSApplication.POSApp.getListenerDto().isProfile = true;
                }
                else {
                    updateCollection(items,listenType);
                }
                setDefault();
                setMyProfile();
            }
            else{
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
