/*
 * Builds the app-wide lookup data and live listeners on a background task, then reports the
 * outcome on the dialog callbacks. startReplicator replaces the static
 * POSApplication.lookupWrapper, loads company and device profile, and only when a profile exists
 * goes on to business day, command and live queries. The presenter's refresh-business-date flag is
 * cleared at the start of the task and set again in onSuccess. An empty result leads to refreshUi,
 * while message text is shown and closes the app on Ok.
 */
package com.pelrirex.checkin.ui.checkin.start;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.bl.lookup.LookupWrapper;
import com.pelrirex.checkin.model.dto.ListenerDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.checkin.CheckInView;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.util.UiUtilities;
import com.rakezbohara.gifdialog.GifDialog;

public class StartConnection {
    public CheckInView view;
    public CheckInPresenter checkInPresenter;
    public Context context;

    public StartConnection(CheckInView view,CheckInPresenter checkInPresenter,Context context)
    {
        this.view=view;
        this.checkInPresenter=checkInPresenter;
        this.context=context;
    }

    /**
     * Passes true to closeApp, whereas the no-profile path in onSuccess passes false.
     */
    public void restart() {
        checkInPresenter.closeApp(true);
    }

    /**
     * Loads lookups on a background task. It returns an empty string when the load succeeded, or
     * message text when this device has no profile. A "Loading" dialog is shown while it runs.
     */
    public void startReplicator() {
        TinyTask.perform(() -> {
            // A new wrapper is built on every call on the default sync gateway channel, and every
            // later step reads it back through the static field.
            POSApplication.lookupWrapper = new LookupWrapper(POSApplication.POSApp.getDefaultSyncGatewayChannel());
            POSApplication.lookupWrapper.getLookUpCompany().getAll(false); //loading company object into memory

            //load the profile of this device
            POSApplication.lookupWrapper.getLookUpProfile().getMyDevice(POSApplication.MY_DEVICE_ID);

            // Stays false for the whole load; only onSuccess sets it back to true, so a failure
            // leaves it false.
            checkInPresenter.setIsRefreshBusinessDateFlag(false);
            // getMyDevice above must run first, since it is what makes getMyProfile non-null for
            // this device.
            if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile() != null) {
                //load initial data

                //load business date object in memory
                POSApplication.lookupWrapper.getLookUpBusinessDay().getAll(false);

                //load my command
                POSApplication.lookupWrapper.getLookUpCommand().getMyCommand(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getId());

                // A fresh ListenerDto is installed before the presenter registers its live-update
                // listeners and before the profile live query starts.
                POSApplication.POSApp.setListenerDto(new ListenerDto());

                checkInPresenter.setLiveUpdateListeners();

                POSApplication.lookupWrapper.loadLiveQuery(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getId());

                //wait for profile listener to load
                while (true) {
                    // The loop has no exit but this flag, so the task finishes only once the
                    // profile listener reports it has loaded.
                    if (POSApplication.lookupWrapper.isListenerLoaded())
                        break;
                }

                // without a business day there is nothing to load; refreshUi reports it
                if (POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().isEmpty()) return "";

                //load today transactions
                POSApplication.lookupWrapper.loadBusinessDateLiveQuery(POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate());

                //wait for today transactions listener to load
                while (true) {
                    // Same wait for the business-date query, keyed by the first business day's
                    // date.
                    if (POSApplication.lookupWrapper.isTodayTransactionsLoaded())
                        break;
                }

                return "";

            } else {
                // Becomes the onSuccess result; being non-empty, it takes the message branch
                // instead of refreshUi.
                return "There are no Profiles setup !!! POS will now exit...";
            }
        }).whenDone(new IDoThis<String>() {
            @Override
            public GifDialog getDialog() {
                // White text on the shared "Loading" dialog that the task shows while it runs.
                GifDialog dialog = AsyncDialog.createDialog(context, "Loading");
                dialog.setTextColor(ContextCompat.getColor(context,android.R.color.white));
                return dialog;
            }

            @Override
            public void onFail(Exception e) {
                // Shows the exception's message and stack trace as an error; the app stays open.
                view.showMessage(UiUtilities.DialogTitleType.ERROR,e.getStackTrace(),e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                checkInPresenter.setIsRefreshBusinessDateFlag(true);
                // An empty result covers both a full load and the case with no business day.
                if (!TextUtils.isEmpty(result)) {
                    // Ok calls closeApp(false); cancel does nothing.
                    view.showMessageWithCallback(UiUtilities.DialogTitleType.MESSAGE, result, false, true, new BsMessage.IBsMessageCallback() {
                        @Override
                        public void onOkClicked() {
                            checkInPresenter.closeApp(false);
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                }
                else
                {
                    checkInPresenter.refreshUi();
                }
            }
        }).go();
    }

}
