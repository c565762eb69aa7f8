/*
 * Keeps an in-memory list of employees for the signed-in account. The list is filled either by one
 * blocking repository load or by a live listener that calls yourDataHasChanged. Bulk callbacks
 * replace the whole list. Incremental callbacks are matched to entries by id, then added, replaced
 * or removed. getItem and getUserInfo read only this list, so they find nothing until getAll has
 * run or a bulk callback has arrived.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.EmployeeBaseModel;
import com.pelrirex.checkin.model.UserInfoBaseModel;
import com.pelrirex.checkin.repository.IEmployeeRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpEmployee implements IBaseLookup<EmployeeBaseModel>, ILookUpEmployee, ICallBackService<List<EmployeeBaseModel>> {
    public IEmployeeRepository employeeRepository;
    /**
     * Bulk callbacks and getAll(false) reassign this field to the list they receive, so a
     * reference taken earlier from getEmployeeBaseModels keeps pointing at the old list.
     */
    public List<EmployeeBaseModel> employeeBaseModels;

    @Inject
    public LookUpEmployee(@Named("employeeRepository")IEmployeeRepository employeeRepository) {
        this.employeeRepository = employeeRepository;
        employeeBaseModels = new ArrayList<>();
    }

    private void removeItem(String id){
        // Matches are collected into a separate list before anything is removed, so the list is
        // not changed while it is being filtered. Every entry with the id is removed, and an
        // unknown id leaves the list unchanged. Errors are printed and swallowed.
        try{
            List<EmployeeBaseModel> employeeBaseModelStream =
                    RetroStream.getStream(employeeBaseModels)
                            .filter(employeeBaseModel -> employeeBaseModel.getId().equals(id))
                            .collect(Collectors.toList());
            if (employeeBaseModelStream.size() > 0){
                employeeBaseModels.removeAll(employeeBaseModelStream);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    private void updateCollection(List<EmployeeBaseModel> items, DocumentChange.Type listenType){
        // Every item in the batch is handled with the same change type. ADDED and MODIFIED share
        // one upsert, and any other type is ignored.
        for (EmployeeBaseModel item : items){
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

    private void updateItem(EmployeeBaseModel item){

        try{
            // Linear search for the first entry with the same id, or -1. For example, with ids [a,
            // b], a MODIFIED b replaces index 1 in place and keeps the order, while an ADDED c is
            // appended at index 2.
            int indexOfItem = IntStream.range(0, employeeBaseModels.size())
                    .filter(i -> employeeBaseModels.get(i).getId().equals(item.getId())).findFirst()
                    .orElse(-1);
            if (indexOfItem != -1){
                employeeBaseModels.set(indexOfItem, item);
            }
            else{
                employeeBaseModels.add(item);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getAll(boolean withListener) throws Exception {
        try{
            // With a listener, the list is filled later through yourDataHasChanged; without one,
            // it is replaced now by the repository result. Any failure is rethrown as a plain
            // Exception that keeps only the message, not the original type or stack.
            if (withListener){
                employeeRepository.loadLookUps(this, EmployeeBaseModel.class , POSApplication.POSApp.getUid());
            }
            else {
                employeeBaseModels = employeeRepository.getAll(POSApplication.POSApp.getUid());
            }
        }
        catch (Exception e){
            throw new Exception(e.getMessage());
        }
    }

    public List<EmployeeBaseModel> getEmployeeBaseModels() {
        return employeeBaseModels;
    }

    @Override
    public UserInfoBaseModel getUserInfo(String employeeId) {
        UserInfoBaseModel userInfoBaseModel = new UserInfoBaseModel();
        List<EmployeeBaseModel> employeeBaseModel = RetroStream.getStream(employeeBaseModels)
                .filter(item -> item.getId().equals(employeeId)).collect(Collectors.toList());
        // An unknown id gives an object whose four fields are empty strings rather than null.
        if (employeeBaseModel.size() > 0){
            userInfoBaseModel.setId(employeeBaseModel.get(0).getId());
            userInfoBaseModel.setFirstName(employeeBaseModel.get(0).getFirstName());
            userInfoBaseModel.setLastName(employeeBaseModel.get(0).getLastName());
            userInfoBaseModel.setNickName(employeeBaseModel.get(0).getNickName());
        }
        else{
            userInfoBaseModel.setId("");
            userInfoBaseModel.setFirstName("");
            userInfoBaseModel.setLastName("");
            userInfoBaseModel.setNickName("");
        }
        return userInfoBaseModel;
    }

    @Override
    public void killListener() {
        employeeRepository.removeListener();
    }

    @Override
    public EmployeeBaseModel getItem(String id) throws Exception {
        try{
            List<EmployeeBaseModel> employeeBaseModel = RetroStream.getStream(employeeBaseModels)
                    .filter(item -> item.getId().equals(id)).collect(Collectors.toList());
            // Returns the first entry with that id, or null when none matches.
            return employeeBaseModel.size() > 0 ? employeeBaseModel.get(0) : null;
        }
        catch (Exception e){
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<EmployeeBaseModel> items, DocumentChange.Type listenType, boolean isBulk, String message) {
        try{
            // An empty message means a normal update. A bulk update takes the received list as the
            // whole collection and marks the employee listener as loaded; anything thrown is
            // printed and swallowed.
            if (TextUtils.isEmpty(message)){
                if (isBulk){
                    employeeBaseModels = items;
                    POSApplication.POSApp.getListenerDto().isEmployee = true;
                }
                else {
                    updateCollection(items,listenType);
                }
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
