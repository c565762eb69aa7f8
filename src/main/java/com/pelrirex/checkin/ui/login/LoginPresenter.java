/*
 * Drives device activation. On attach it either replays the stored activation code or asks the
 * view for one, then sends the code to the activation web API inside a TinyTask. A server number
 * derived from the code selects which services are initialized and injected before that call. A
 * successful response also connects the database and signs in to Firestore and Firebase. The
 * completion callback checks the response, saves station details and the time zone, and then
 * starts the check-in screen, asks for a code again, or shows a message whose buttons end the
 * process.
 */
package com.pelrirex.checkin.ui.login;

import android.app.AlarmManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseUser;
import com.pelrirex.checkin.InternetCheck;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.bl.foh.WebApiBl;
import com.pelrirex.checkin.model.api.LoginAuthWebApiDto;
import com.pelrirex.checkin.model.api.RestResponseObject;
import com.pelrirex.checkin.model.dto.StationInfo;
import com.pelrirex.checkin.ui.dialog.BsChange;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.FirestoreManager;
import com.pelrirex.checkin.util.LocalStorage;
import com.pelrirex.checkin.util.UiUtilities;
import com.rakezbohara.gifdialog.GifDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiView;

public class LoginPresenter extends PFTiPresenter {

    /**
     * Set in attachView; every dialog callback reaches the activity through it.
     */
    public LoginView view;
    /**
     * Set by getCodeToActivate and sent with the next submitted code; the stored-code replay at
     * attach passes false directly instead.
     */
    public boolean isSupportActivation;
    /**
     * Becomes true whenever a code is prompted for, so a manually entered code asks
     * CheckInActivity to download files, while the stored-code replay passes false.
     */
    public boolean isDownloadFiles;
    public Context context;

    /**
     * Null until activateStation injects it, so activateDevice is reachable only after that
     * injection.
     */
    @Inject
    public WebApiBl webApiBl;


    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull TiView t) {
        this.view = (LoginView) t;
        super.attachView(this.view);
        // initialize runs before connectServer, so listeners are set and the keypad is hidden
        // before a prompt can show it again.
        this.view.initialize();
        connectServer();
    }

    private void activateStation(String activationCode, boolean isSupportActivation, boolean isDownloadFiles) {
        // With no connection a message is shown and either button ends the process; otherwise the
        // activation work below runs inside TinyTask.perform.
        new InternetCheck(POSApplication.POSApp.getIsPingTool(), connect -> {
            if (connect) {
                TinyTask.perform(() -> {
                    // The list holds only the activation response when activation fails, or the
                    // response plus the Firestore sign-in result when it succeeds; onSuccess
                    // branches on that size.
                    List<Object> result = new ArrayList<>();
                    int serverNumber = getServerNumber(activationCode);
                    // Services for the chosen server number are initialized before this presenter
                    // is injected, and the injection must come before webApiBl is used.
                    POSApplication.POSApp.initializeServices(serverNumber);
                    POSApplication.ServicesComponent.inject(this);

                    RestResponseObject activationModelRestResponse = webApiBl.activateDevice(POSApplication.MY_DEVICE_ID,
                            activationCode, isSupportActivation, "1000", TimeZone.getDefault().getID());

                    result.add(activationModelRestResponse);

                    // Only a successful response connects the database and signs in; the Firestore
                    // result becomes the second element, while the separate Firebase sign-in
                    // result is not kept.
                    if (activationModelRestResponse.success) {
                        POSApplication.POSApp.connectDb();
                        result.add(FirestoreManager.getSharedInstance(context,
                                POSApplication.POSApp.getServerType(),
                                serverNumber).signInFireStore(((LoginAuthWebApiDto)
                                activationModelRestResponse.data).firestoreUser, ((LoginAuthWebApiDto)
                                activationModelRestResponse.data).firestorePassword));
                        FirestoreManager.getSharedInstance(context, POSApplication.POSApp.getServerType(),
                                serverNumber).signInFirebaseUser(((LoginAuthWebApiDto)
                                activationModelRestResponse.data).firestoreUser, ((LoginAuthWebApiDto)
                                activationModelRestResponse.data).firestorePassword);

                    }

                    return result;
                }).whenDone(new IDoThis<List<Object>>() {
                    @Override
                    public GifDialog getDialog() {
                        return AsyncDialog.createLoginDialog(context, context.getString(R.string.t19));
                    }

                    @Override
                    public void onSuccess(List<Object> result) {
                        // A size of 2 means the activation call succeeded.
                        if (result.size() == 2) {
                            RestResponseObject restResponse = (RestResponseObject) result.get(0);
                            FirebaseUser firebaseUser = (FirebaseUser) result.get(1);

                            boolean canActivate = false;

                            // A plain code (neither support activation nor a test code) clears the
                            // stored device id and may proceed. Support or test activation instead
                            // needs a device id from the server and ends the process when that id
                            // is empty.
                            if (!(isSupportActivation || LocalStorage.isTestCode(activationCode))) {
                                POSApplication.POSApp.setDeviceId("");
                                canActivate = true;
                            } else {
                                if (TextUtils.isEmpty(((LoginAuthWebApiDto) restResponse.data).deviceId)) {
                                    UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t433),
                                            context, false, true, new BsMessage.IBsMessageCallback() {
                                                @Override
                                                public void onCancelClicked() {
                                                    view.killApp();
                                                }

                                                @Override
                                                public void onOkClicked() {
                                                    view.killApp();
                                                }
                                            });
                                } else {
                                    POSApplication.POSApp.setDeviceId(((LoginAuthWebApiDto) restResponse.data).deviceId);
                                    canActivate = true;
                                }
                            }

                            // The response must also have isNewVersion set, and the Firestore
                            // sign-in must have produced a user; each missing condition shows its
                            // own message and ends the process.
                            if (canActivate) {
                                if (((LoginAuthWebApiDto) restResponse.data).isNewVersion) {
                                    POSApplication.POSApp.setDefaultSyncGatewayCorpChannel(((LoginAuthWebApiDto) restResponse.data).corpChannel);
                                    POSApplication.POSApp.setDefaultSyncGatewayChannel(((LoginAuthWebApiDto) restResponse.data).storeChannel);
                                    POSApplication.POSApp.setEnvieAPIKey(((LoginAuthWebApiDto) restResponse.data).apiKey);
                                    POSApplication.POSApp.setIsFranchise(((LoginAuthWebApiDto) restResponse.data).isFranchise);
                                    POSApplication.POSApp.setCorpUids(((LoginAuthWebApiDto) restResponse.data).corpUids);
                                    if (firebaseUser != null) {
                                        POSApplication.POSApp.setUid(firebaseUser.getUid());

                                        // The existing station record is loaded, updated field by
                                        // field and saved, so fields not set here keep their
                                        // stored values.
                                        StationInfo stationInfo = LocalStorage.getStationInfo(context);
                                        stationInfo.setStationName(((LoginAuthWebApiDto) restResponse.data).computerName);
                                        stationInfo.setActivationCode(activationCode);
                                        stationInfo.setDeviceId(POSApplication.MY_DEVICE_ID);
                                        stationInfo.setCorpChannel(((LoginAuthWebApiDto) restResponse.data).corpChannel);
                                        stationInfo.setStoreChannel(((LoginAuthWebApiDto) restResponse.data).storeChannel);
                                        stationInfo.setApiKey(((LoginAuthWebApiDto) restResponse.data).apiKey);
                                        stationInfo.setIsFranchise(((LoginAuthWebApiDto) restResponse.data).isFranchise);
                                        stationInfo.setTimeZone(TimeZone.getDefault().getID());
                                        stationInfo.setUid(firebaseUser.getUid());
                                        stationInfo.setCorpUids(((LoginAuthWebApiDto) restResponse.data).corpUids);
                                        LocalStorage.saveStationInfo(context, stationInfo);
                                        // The server's zone is applied first and compared
                                        // afterwards, so the message appears only when the device
                                        // default still differs after the attempt; the zone saved
                                        // is whatever the device reports at that point.
                                        setDeviceTimeZone(((LoginAuthWebApiDto) restResponse.data).timeZone);
                                        String timeZoneMessage = checkTimeZone(((LoginAuthWebApiDto) restResponse.data).timeZone);
                                        LocalStorage.saveTimeZone(context, TimeZone.getDefault().getID());

                                        // Example: device "Europe/Paris" and server "europe/paris"
                                        // compare equal ignoring case, so the check-in screen
                                        // starts with the current isDownloadFiles.
                                        if (TextUtils.isEmpty(timeZoneMessage)) {
                                            view.startApp(isDownloadFiles);
                                        } else {
                                            UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, String.format("%s...\n\n%s", context.getString(R.string.t4), timeZoneMessage),
                                                    context, false, true, new BsMessage.IBsMessageCallback() {
                                                        @Override
                                                        public void onCancelClicked() {
                                                            view.killApp();
                                                        }

                                                        @Override
                                                        public void onOkClicked() {
                                                            view.killApp();
                                                        }
                                                    });
                                        }
                                    } else {
                                        UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t5),
                                                context, false, true, new BsMessage.IBsMessageCallback() {
                                                    @Override
                                                    public void onCancelClicked() {
                                                        view.killApp();
                                                    }

                                                    @Override
                                                    public void onOkClicked() {
                                                        view.killApp();
                                                    }
                                                });
                                    }
                                } else {
                                    UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t434),
                                            context, false, true, new BsMessage.IBsMessageCallback() {
                                                @Override
                                                public void onCancelClicked() {
                                                    view.killApp();
                                                }

                                                @Override
                                                public void onOkClicked() {
                                                    view.killApp();
                                                }
                                            });
                                }
                            }

                        } else {
                            // A failed test code quietly reopens the prompt without support mode.
                            // Any other failure shows the server message and this device's id with
                            // three choices.
                            if (LocalStorage.isTestCode(activationCode)) {
                                getCodeToActivate(false);
                            } else {
                                RestResponseObject restResponse = (RestResponseObject) result.get(0);
                                UiUtilities.showThreeOption(context, UiUtilities.DialogTitleType.ACTIVATION, String.format("%s\n\n%s:\n\n%s",
                                        restResponse.message, context.getString(R.string.t6),
                                        POSApplication.MY_DEVICE_ID), false, "Cancel", "Activate", "Support",
                                        new BsChange.IBChangeCallBack() {
                                            @Override
                                            public void onLeftButton() {
                                                // Left reopens the prompt in support mode, middle
                                                // reopens it in normal mode, and right ends the
                                                // process.
                                                getCodeToActivate(true);
                                            }

                                            @Override
                                            public void onMiddleButton() {
                                                getCodeToActivate(false);
                                            }

                                            @Override
                                            public void onRightButton() {
                                                view.killApp();
                                            }

                                        });
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception ex) {
                        // The exception message is followed by the server type in upper case, e.g.
                        // "(QA)" for server type "qa".
                        UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, String.format("%s (%s)", ex.getMessage(),
                                POSApplication.POSApp.getServerType().toUpperCase()),
                                context, false, true, new BsMessage.IBsMessageCallback() {
                                    @Override
                                    public void onCancelClicked() {
                                        view.killApp();
                                    }

                                    @Override
                                    public void onOkClicked() {
                                        view.killApp();
                                    }
                                });

                    }
                }).go();
            } else {
                UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t1),
                        context, false, true, new BsMessage.IBsMessageCallback() {
                            @Override
                            public void onCancelClicked() {
                                view.killApp();
                            }

                            @Override
                            public void onOkClicked() {
                                view.killApp();
                            }
                        });
            }
        });
    }

    private String checkTimeZone(String envieTimeZone) {
        String mobileTimeZone = TimeZone.getDefault().getID();

        // The comparison ignores case; a mismatch returns both labeled zones and a match returns
        // "", which the caller treats as no problem.
        if (!(mobileTimeZone.toLowerCase().equals(envieTimeZone.toLowerCase()))) {
            return String.format("%s = %s\n%s = %s", context.getString(R.string.t17), mobileTimeZone, context.getString(R.string.t18), envieTimeZone);
        } else {
            return "";
        }
    }

    private void connectServer() {
        StationInfo stationInfo = LocalStorage.getStationInfo(context);
        // An activation code saved by an earlier activation is replayed without support mode or
        // file download; with none saved, the user is prompted.
        if (!TextUtils.isEmpty(stationInfo.getActivationCode())) {
            activateStation(stationInfo.getActivationCode(), false, false);
        } else {
            getCodeToActivate(false);
        }
    }

    public void activateWithCode(String activationCode) {
        // Uses the flags set by the most recent prompt.
        activateStation(activationCode, this.isSupportActivation, this.isDownloadFiles);
    }

    private void getCodeToActivate(boolean isSupportActivation) {
        this.isSupportActivation = isSupportActivation;
        // Always true here, so every prompted code requests a file download when the check-in
        // screen starts.
        this.isDownloadFiles = true;
        this.view.getCodeToActivate(this.isSupportActivation);
    }

    // A 9-character activation code carries the server number in its first two digits.
    private int getServerNumber(String activationCode) {
        // With server type "qa" the result is always 1. Otherwise only a 9-character code can
        // choose server 3: "031234567" has prefix "03", which parses to 3 and returns 3, while
        // "121234567" parses to 12 and returns 1. A 7-character code or any other length returns
        // 1. A non-numeric prefix makes parseInt throw NumberFormatException.
        if (POSApplication.POSApp.getServerType().equals("qa")) {
            return 1;
        } else {
            if (activationCode.length() == 7) {
                return 1;
            } else if (activationCode.length() == 9) {
                int parser = Integer.parseInt(activationCode.substring(0, 2));
                if (parser == 1) {
                    return 1;
                } else if (parser == 3) {
                    return 3;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        }

    }

    private void setDeviceTimeZone(String timeZone) {
        // Any exception, from the system service or the 300 ms sleep, is only printed, so
        // activation continues to the time-zone comparison.
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setTimeZone(timeZone);
            Thread.sleep(300);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
