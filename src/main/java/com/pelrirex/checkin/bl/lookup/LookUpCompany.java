/*
 * Holds the user's shared company records and fills in defaults on the first one. Both loading
 * paths, the one-off fetch in getAll and each successful listener callback, replace the whole list
 * and then run setDefault. So readers see a tech sort and a retention type even when the stored
 * data lacks them. The isFirstTime field tracks whether any callback has run. Every callback after
 * the first posts a toast, including error callbacks, which also remove the listener.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.RetentionType;
import com.pelrirex.checkin.model.SelectTechSort;
import com.pelrirex.checkin.model.SharedCompanyBaseModel;
import com.pelrirex.checkin.repository.ICompanyRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpCompany implements IBaseLookup<SharedCompanyBaseModel>, ICallBackService<List<SharedCompanyBaseModel>> {

    public ICompanyRepository companyRepository;
    public List<SharedCompanyBaseModel> companyBaseModels;
    /**
     * Separate from the callback parameter of the same name, which this class ignores. It is
     * cleared at the end of the first callback that gets that far without throwing.
     */
    public boolean isFirstTime = true;

    @Inject
    public LookUpCompany(@Named("companyRepository") ICompanyRepository companyRepository) {
        this.companyRepository = companyRepository;
        this.companyBaseModels = new ArrayList<>();
    }

    @Override
    public void getAll(boolean hasListener) throws Exception {
        try {
            if (hasListener) {
                companyRepository.loadLookUps(this, SharedCompanyBaseModel.class, POSApplication.POSApp.getUid());
            } else {
                this.companyBaseModels = companyRepository.getAll(POSApplication.POSApp.getUid());
                // Defaults are applied right after the fetch, so this path gives the same shape of
                // data as the listener path.
                setDefault();
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public List<SharedCompanyBaseModel> getCompanyBaseModels() {
        return companyBaseModels;
    }

    @Override
    public void killListener() {
        companyRepository.removeListener();
    }

    @Override
    public SharedCompanyBaseModel getItem(String key) throws Exception {
        try {
            List<SharedCompanyBaseModel> list = RetroStream.getStream(companyBaseModels)
                    .filter(o -> o.getId().equals(key)).collect(Collectors.toList());
            return list.size() > 0 ? list.get(0) : null;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }


    @Override
    public void yourDataHasChanged(List<SharedCompanyBaseModel> list, DocumentChange.Type type, boolean isFirstTime, String errorMessage) {
        try {
            // Stored before the error check, so error callbacks also replace the cache.
            this.companyBaseModels = list;
            if (!TextUtils.isEmpty(errorMessage)) {
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            } else {
                setDefault();
            }
            // Reads the field, not the parameter. For example, the first callback shows no toast,
            // while the second and every later one does.
            if (!this.isFirstTime){
                ToastService.postToastMessage("Store is alive!!!");
            }
            this.isFirstTime = false;
        } catch (Exception e) {
            // Exceptions, including any from setDefault, are printed and swallowed; isFirstTime
            // then keeps its value for the next callback.
            e.printStackTrace();
        }
    }

    /**
     * Fills missing values on the first company only: tech sort becomes ALPHABET and the default
     * retention type becomes REQUEST. With no company it does nothing (refreshUi reports it); the
     * first company needs a non-null salon and appointment setting.
     */
    private void setDefault(){
        if (companyBaseModels.isEmpty()) return;
        if (companyBaseModels.get(0).getSelectTechSort() == null){
            companyBaseModels.get(0).setSelectTechSort(SelectTechSort.ALPHABET);
        }
        if (companyBaseModels.get(0).getCompanySalon().getApptSetting().getDefaultRetentionType() == null){
            companyBaseModels.get(0).getCompanySalon().getApptSetting().setDefaultRetentionType(RetentionType.REQUEST);
        }
    }
}
