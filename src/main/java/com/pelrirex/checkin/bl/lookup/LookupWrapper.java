/*
 * Gathers the app's lookup objects and starts, stops and reports on their listeners as a group.
 * The constructor pulls every lookup from the services component, so a wrapper is usable as soon
 * as it is built. loadLiveQuery starts ten always-on lookups, loadBusinessDateLiveQuery restarts
 * the waiting-list and appointment lookups for one date, and killListeners stops all twelve.
 * Loading state lives on POSApplication.POSApp's listener DTO, not here: this class only clears
 * the two date-bound flags and otherwise reads them.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.POSApplication;

import java.util.Date;

import javax.inject.Inject;

public class LookupWrapper implements IBaseLookupWrapper {

    /*Things that must Listen all The time (while the app is running)*/
    @Inject
    public LookUpBusinessDay lookUpBusinessDay;
    @Inject
    public LookUpCompany lookUpCompany;
    @Inject
    public LookUpCategory lookUpCategory;
    @Inject
    public LookUpLoyaltyProgram lookUpLoyaltyProgram;
    @Inject
    public LookUpProfile lookUpProfile;
    @Inject
    public LookupQueue lookupQueue;
    @Inject
    public LookUpAdvertising lookUpAdvertising;
    @Inject
    public LookUpCommand lookUpCommand;
    @Inject
    public LookUpEmployee lookUpEmployee;
    @Inject
    public LookUpScheduler lookUpScheduler;

    /*BusinessDateTransactions it can change the listen when Changing the Business Date or to something new*/
    @Inject
    public LookUpWaitingList lookUpWaitingList;
    @Inject
    public LookUpAppointmentService lookUpAppointmentService;


    /**
     * Stored by the constructor and returned by getChannel; no other code in this class reads it.
     */
    public String channel;


    public LookupWrapper(String channel) {
        this.channel = channel;
        // Fills every @Inject field through the application-wide services component, so each
        // lookup field is null until this call returns.
        POSApplication.ServicesComponent.inject(this);
    }

    public String getChannel() {
        return channel;
    }

    public LookUpAdvertising getLookUpAdvertising() {
        return lookUpAdvertising;
    }

    public LookUpAppointmentService getLookUpAppointmentService() {
        return lookUpAppointmentService;
    }

    public LookUpBusinessDay getLookUpBusinessDay() {
        return lookUpBusinessDay;
    }

    public LookUpCategory getLookUpCategory() {
        return lookUpCategory;
    }

    public LookUpCommand getLookUpCommand() {
        return lookUpCommand;
    }

    public LookUpCompany getLookUpCompany() {
        return lookUpCompany;
    }

    public LookUpEmployee getLookUpEmployee() {
        return lookUpEmployee;
    }

    public LookUpLoyaltyProgram getLookUpLoyaltyProgram() {
        return lookUpLoyaltyProgram;
    }

    public LookUpProfile getLookUpProfile() {
        return lookUpProfile;
    }

    public LookUpScheduler getLookUpScheduler() {
        return lookUpScheduler;
    }

    public LookUpWaitingList getLookUpWaitingList() {
        return lookUpWaitingList;
    }

    public LookupQueue getLookupQueue() {
        return lookupQueue;
    }

    @Override
    public boolean isListenerLoaded() {
        // Gives true only when all eight always-on flags are set. Business day and company have no
        // flag checked here, so they never hold up the result.
        if (!POSApplication.POSApp.getListenerDto().isCategory) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isLoyaltyProgram) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isProfile) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isAdvertising) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isQueue) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isCommand) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isEmployee) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isScheduler) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isTodayTransactionsLoaded() {
        // Covers only the two date-bound lookups, so it reads false right after
        // loadBusinessDateLiveQuery clears their flags and stays false until something sets them
        // again.
        if (!POSApplication.POSApp.getListenerDto().isWaitingList) {
            return false;
        }
        if (!POSApplication.POSApp.getListenerDto().isAppointmentService) {
            return false;
        }
        return true;
    }

    @Override
    public void killListeners() throws Exception {
        // Stops listeners in a fixed order. The first one that throws ends the sequence, so
        // lookups after it are never asked to stop, and the error is rethrown as a plain Exception
        // carrying only the message.
        try {
            lookUpBusinessDay.killListener();
            lookUpCompany.killListener();
            lookUpCategory.killListener();
            lookUpLoyaltyProgram.killListener();
            lookUpProfile.killListener();
            lookUpCommand.killListener();
            lookupQueue.killListener();
            lookUpAdvertising.killListener();
            lookUpWaitingList.killListener();
            lookUpAppointmentService.killListener();
            lookUpEmployee.killListener();
            lookUpScheduler.killListener();
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void loadBusinessDateLiveQuery(Date date) throws Exception {
        try {
            // The flags are cleared before anything else, so isTodayTransactionsLoaded reads false
            // through the whole switch, including when the kill or reload below throws part way.
            POSApplication.POSApp.getListenerDto().isWaitingList = false;
            POSApplication.POSApp.getListenerDto().isAppointmentService = false;
            // For example, moving to a new business date stops both date-bound lookups here and
            // then attaches new listeners for the new date.
            lookUpWaitingList.killListener();
            lookUpAppointmentService.killListener();

            lookUpWaitingList.setListener(date);
            // Waiting list takes only the date, while appointment services also gets the same true
            // flag that loadLiveQuery passes to every getAll.
            lookUpAppointmentService.loadAppointmentServices(date, true);
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void loadLiveQuery(String uid) throws Exception {
        try {
            // Waiting list and appointments are left to loadBusinessDateLiveQuery, which needs a
            // date. Commands are the only lookup scoped by uid. As in killListeners, a throw stops
            // the sequence, so the lookups after it are never loaded.
            lookUpBusinessDay.getAll(true);
            lookUpCompany.getAll(true);
            lookUpCategory.getAll(true);
            lookUpLoyaltyProgram.getAll(true);
            lookUpProfile.getAll(true);
            lookUpCommand.loadCommands(uid, true);
            lookupQueue.getAll(true);
            lookUpAdvertising.getAll(true);
            lookUpEmployee.getAll(true);
            lookUpScheduler.getAll(true);

        } catch (Exception e) {
            throw new Exception(e.getMessage());

        }
    }

}
