/*
 * Holds an in-memory list of appointment service models for the current user and a business date.
 * loadAppointmentServices either fetches the list once or registers this object as the repository
 * listener. Listener callbacks to yourDataHasChanged then replace the list when myProfileLoaded is
 * set, or otherwise merge ADDED, MODIFIED and REMOVED changes by id. getAll from the lookup
 * contract always throws, so loading must go through loadAppointmentServices.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.repository.IAppointmentServiceRtRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang.NotImplementedException;

public class LookUpAppointmentService implements IBaseLookup<AppointmentServiceModel>, ICallBackService<List<AppointmentServiceModel>> {

    public IAppointmentServiceRtRepository appointmentServiceRtRepository;

    public List<AppointmentServiceModel> appointmentServiceModels;

    @Inject
    public LookUpAppointmentService(@Named("appointmentServiceRtRepository") IAppointmentServiceRtRepository appointmentServiceRtRepository) {
        this.appointmentServiceRtRepository = appointmentServiceRtRepository;
        this.appointmentServiceModels = new ArrayList<>();
    }

    private void removeItem(String appId) {
        try {
            // Matching entries are gathered before removal so the list is not altered mid-stream;
            // every entry with the id is removed.
            List<AppointmentServiceModel> tRemoveList = RetroStream.getStream(appointmentServiceModels)
                    .filter(p -> p.getId().equals(appId))
                    .collect(Collectors.toList());
            if (tRemoveList.size() > 0) this.appointmentServiceModels.removeAll(tRemoveList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCollection(List<AppointmentServiceModel> appointmentServiceModels, DocumentChange.Type changeType) {
        for (AppointmentServiceModel item : appointmentServiceModels) {
            // Every item in the batch gets the same change type, and items are applied in list
            // order.
            switch (changeType) {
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

    private void updateItem(AppointmentServiceModel item) {
        try {
            // Example: with ids [a, b], an update for b replaces index 1, and an update for c is
            // appended as index 2.
            int tIndex = IntStream.range(0, this.appointmentServiceModels.size())
                    .filter(p -> this.appointmentServiceModels.get(p).getId().equals(item.getId()))
                    .findFirst().orElse(-1);

            if (tIndex != -1) {
                this.appointmentServiceModels.set(tIndex, item);
            } else {
                this.appointmentServiceModels.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAll(boolean useListener) {
        // Throws the unchecked NotImplementedException whichever flag is passed.
        throw new NotImplementedException();
    }

    /**
     * Returns the live list, not a copy. Callers see later merges, but a full reload swaps in a
     * different list object.
     */
    public List<AppointmentServiceModel> getAppointmentServiceModels() {
        return appointmentServiceModels;
    }

    @Override
    public void killListener() {
        appointmentServiceRtRepository.removeListener();
    }

    public void loadAppointmentServices(Date businessDate, boolean useListener) throws Exception {
        try {
            if (useListener) {
                // The listener registration is scoped by business date and user uid; data comes
                // back through yourDataHasChanged.
                appointmentServiceRtRepository.setListener(this, AppointmentServiceModel.class, businessDate, POSApplication.POSApp.getUid());
            } else {
                // The one-off fetch replaces the list outright.
                appointmentServiceModels = appointmentServiceRtRepository.getTodayAndFuture(businessDate, POSApplication.POSApp.getUid());
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public AppointmentServiceModel getItem(String id) throws Exception {
        try {
            List<AppointmentServiceModel> items = RetroStream.getStream(appointmentServiceModels).filter(p -> p.getId().equals(id)).collect(Collectors.toList());
            // Returns the first match by id, or null when there is none; a lookup error is
            // rethrown with only its message.
            if (items.size() > 0)
                return items.get(0);
            else
                return null;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<AppointmentServiceModel> appointmentServiceModels, DocumentChange.Type changeType, boolean myProfileLoaded, String errorMessage) {
        // A non-empty error detaches the listener, posts a toast and drops the data.
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                killListener();
                ToastService.postToastMessage(this.getClass().getName() + " - yourDataHasChanged");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (myProfileLoaded) {
            // Full load: the callback's list becomes the held list, and the shared listener state
            // is marked as loaded for appointment services.
            this.appointmentServiceModels = appointmentServiceModels;
            POSApplication.POSApp.getListenerDto().isAppointmentService = true;
        } else {
            updateCollection(appointmentServiceModels, changeType);
        }
    }
}
