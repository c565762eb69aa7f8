/*
 * Runs the check-in kiosk screen. When a view attaches, it starts replication and internet
 * monitoring. Once lookup data is ready, refreshUi checks that a company, a business day and a
 * profile exist, queues media downloads on background threads, fills the view, and on the first
 * full load only starts the screen saver timer, printer, internet status, app version save and
 * optional restart scheduler. Fragment presenters report each user step through the callback
 * methods, which build or pass on a CheckInDto and run command objects through Invoker against a
 * new CheckInCustomer receiver. Lookups, printer and scheduler are shared through POSApplication
 * statics.
 */
package com.pelrirex.checkin.ui.checkin;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelrirex.checkin.InternetListener;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.bl.InternetStatus;
import com.pelrirex.checkin.bl.foh.CommandBl;
import com.pelrirex.checkin.bl.foh.SlideShowBl;
import com.pelrirex.checkin.bl.foh.WaitingListBl;
import com.pelrirex.checkin.model.EAdvertisingBaseModel;
import com.pelrirex.checkin.model.ProfileBaseModel;
import com.pelrirex.checkin.model.RestartOption;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SlideshowImageBaseModel;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.repository.IProfileRepository;
import com.pelrirex.checkin.services.DBService;
import com.pelrirex.checkin.ui.Invoker;
import com.pelrirex.checkin.ui.checkin.checkincommands.AskForAppointmentCmd;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInAppointmentCmd;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomer;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInExistingCustomerCmd;
import com.pelrirex.checkin.ui.checkin.checkincommands.SaveCheckInCmd;
import com.pelrirex.checkin.ui.checkin.checkincommands.SaveCheckInOptionCmd;
import com.pelrirex.checkin.ui.checkin.checkincommands.ShowCategoryCmd;
import com.pelrirex.checkin.ui.checkin.checkincommands.ShowRefererCmd;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkinappointment.CheckInApptPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneNonePresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePerVisitPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePresenter;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangePresenter;
import com.pelrirex.checkin.ui.checkin.fragments.referer.RefererPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.registercustomer.RegisterCustomerPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.spinningwheel.SpinningWheelPresenter;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerPresenter;
import com.pelrirex.checkin.ui.checkin.start.StartConnection;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.ToastService;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiView;

/**
 * Acts as the callback target for ten fragment presenters, so every check-in step (register,
 * referer, category, tech, appointment, wheel, done screens) comes back here to decide the next
 * step.
 */
public class CheckInPresenter extends PFTiPresenter implements RegisterCustomerPresenter.CallBackListener, CheckInDonePresenter.CallBackListener, CheckInApptPresenter.CallBackListener, CategoryPagerPresenter.CallBackListener, TechPagerPresenter.CallBackListener, SpinningWheelPresenter.CallBackListener, CheckInDonePerVisitPresenter.CallBackListener, CheckInDoneRangePresenter.CallBackListener, CheckInDoneNonePresenter.CallBackListener, RefererPresenter.CallBackListener {

    /**
     * All injected fields are null until the constructor calls
     * POSApplication.ServicesComponent.inject, so no method should run before construction
     * finishes.
     */
    @Inject
    public DBService dbService;
    @Inject
    public WaitingListBl waitingListBl;
    @Inject
    public InternetStatus internetStatus;
    @Inject
    public SlideShowBl slideShowBl;
    @Inject
    public CommandBl commandBl;
    @Inject
    @Named("profileRepository")
    public IProfileRepository profileRepository;

    //region local variables
    public Context context;
    /**
     * Assigned only in attachView; every view call in this class depends on attachView having run
     * first.
     */
    public CheckInView view;
    /**
     * Guards the one-time startup block in refreshUi, so later refreshes do not recreate the
     * printer, restart internet status or start the scheduler again.
     */
    public boolean isCheckInLoaded = false;
    /**
     * Starts true, so a first report of "connected" posts no toast while a first report of
     * "disconnected" does.
     */
    public boolean isPrevConnected = true;
    /**
     * Taken from the constructor. When true, the next full refreshUi downloads all media and
     * clears it. Later refreshes download only what the command flags ask for.
     */
    public boolean isDownloadFiles;
    /**
     * Defaults to false, so refreshBusinessDate ignores new dates until
     * setIsRefreshBusinessDateFlag(true) is called.
     */
    public boolean isRefreshBusinessDateFlag;
    //endregion

    //region constructor
    public CheckInPresenter(Context context, boolean isDownloadFiles) {
        super();

        this.isDownloadFiles = isDownloadFiles;
        this.context = context;

        // inject all services into the presenter
        POSApplication.ServicesComponent.inject(this);
    }
    //endregion

    //region live data
    public void setLiveUpdateListeners() {
        // Hands this presenter to the business-day, command and advertising lookups and to
        // internetStatus. It dereferences POSApplication.lookupWrapper without a null check, so
        // the wrapper must exist first.
        POSApplication.lookupWrapper.getLookUpBusinessDay().setDashboardPresenter(this);
        POSApplication.lookupWrapper.getLookUpCommand().setDashboardPresenter(this);
        POSApplication.lookupWrapper.getLookUpAdvertising().setDashboardPresenter(this);
        internetStatus.setDashboardPresenter(this);
    }

    /**
     * Returns silently while lookupWrapper is null. If the company, business day or profile is
     * missing, it shows an error dialog whose OK closes the app. The company check comes first
     * because setCrashInfo and the logo read company index 0. The download branch depends on
     * isDownloadFiles: true means a full download and the flag is cleared; false means only
     * flagged downloads.
     */
    public void refreshUi() {
        // do not refresh UI if  POSApplication.lookupWrapper isn't ready yet
        if (POSApplication.lookupWrapper != null) {
            // at the beginning, we should have a company
            if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().size() > 0) {
                // set crash info for this pc
                setCrashInfo();

                // at the beginning, we should have Business Date set
                if (POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().size() > 0) {
                    // at the beginning, we should have a profile
                    final ProfileBaseModel profile = POSApplication.lookupWrapper.getLookUpProfile().getMyProfile();
                    // if there is a profile
                    if (profile != null) {
                        // refresh the UI
                        if (this.isDownloadFiles) {
                            // download slide show files
                            downloadSlideShow();
                            // download commercial videos
                            downloadMarketingVideo(true);
                            // save re-sync flag as false
                            saveReSyncFlag();
                            // reset flag
                            this.isDownloadFiles = false;
                        } else { // files downloaded, could be new or not
                            // if no new files to download
                            if (!refreshDownloads()) {
                                // refreshDownloads returns true only when a slide show download
                                // was queued, and that download refreshes the slide show itself
                                // once images exist. Otherwise the slide show is refreshed here
                                // from the images already on disk.
                                refreshSlideShow();
                            }
                        }

                        // The app version string is handed to view.initialize together with the
                        // check-in button setting and the server type.
                        String buildVersion = Utilities.getVersion(context);

                        //initialize the UI
                        view.initialize(profile.getCheckInTablet().getIsCheckInButton(), buildVersion, POSApplication.POSApp.getServerType());
                        // load the store logo
                        view.loadStoreLogo(POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getCheckInStoreImage(), POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getUpdatedAt());
                        // start the slide show
                        view.startSlideShow(
                                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getSlideShowImage(),
                                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCustomerDisplay(),
                                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getSlideShowDelay());

                        // Runs once per presenter. Flipping isCheckInLoaded before the work means
                        // a later refreshUi only re-initializes the view and removes the splash.
                        if (!isCheckInLoaded) {
                            this.isCheckInLoaded = true;

                            // download Wheel images
                            downloadWheel();

                            // start screen saver if needed
                            startScreenSaver();

                            // get the printer
                            getPrinterDevice();

                            // start up internet status
                            internetStatus.startInternetStatus(POSApplication.POSApp.getIsPingTool());


                            //region save new version
                            commandBl.saveAppVersion(context);
                            //endregion

                            //region Start Scheduler
                            if (!POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getAutoScheduler().getAutoRestartPc().equals(RestartOption.NONE)) {
                                // The scheduler starts only when the profile's auto-restart option
                                // is not NONE, and it receives the profile's restart time.
                                POSApplication.POSApp.startScheduler(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getAutoScheduler().getRestartPcTime());
                            }
                            //endregion
                            view.removeSplash();
                        } else {
                            // Both branches remove the splash, so a repeated refresh still clears
                            // it.
                            view.removeSplash();
                        }
                    } else {
                        // A missing profile uses a string resource as the message, while the other
                        // two errors use fixed English text.
                        showError(this.context.getString(R.string.m38));
                    }
                } else {
                    showError("Business Date is not set");
                }
            } else {
                showError("Company is not set");
            }
        }
    }

    public void setIsRefreshBusinessDateFlag(boolean isRefreshBusinessDateFlag) {
        this.isRefreshBusinessDateFlag = isRefreshBusinessDateFlag;
    }
    /**
     * Reloads the business-date live query only while isRefreshBusinessDateFlag is true. Any
     * exception is printed and swallowed, so a failed reload leaves the old date in place.
     */
    public void refreshBusinessDate(Date newBusinessDate) {
        try {

            if(this.isRefreshBusinessDateFlag==true)
            {
                POSApplication.lookupWrapper.loadBusinessDateLiveQuery(newBusinessDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    //region lifecycle methods

    @Override
    public void hideNavBar()  {
    }
    /**
     * The cast throws ClassCastException for any view that is not a CheckInView.
     */
    @Override
    public void attachView(@NonNull TiView view) {
        // set the view for this presenter
        this.view = (CheckInView) view;
        super.attachView(this.view);

        // The view is stored and attached before setupUi, because setupUi and refreshUi both call
        // into it.
        setupUi();
    }
    //endregion

    //region helpers
    private void showError(String message) {
        // OK closes the app without restarting it, and cancel does nothing, so the error dialog
        // ends the session.
        view.showMessageWithCallback(UiUtilities.DialogTitleType.MESSAGE, message, false, true, new BsMessage.IBsMessageCallback() {
            @Override
            public void onOkClicked() {
                closeApp(false);
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * Tears down in order: live-query listeners (only if the wrapper exists), then the scheduler,
     * then a restart or kill through the view. Any exception becomes a toast, and in that case the
     * app is neither restarted nor killed.
     */
    public void closeApp(boolean isRestart) {
        try {
            // kill the live query
            if (POSApplication.lookupWrapper != null) {
                // kill listeners
                POSApplication.lookupWrapper.killListeners();
            }
            // kill cron
            POSApplication.POSApp.stopScheduler();

            if (isRestart) {
                // restart the app
                view.restartApp();
            } else {
                // kill the app
                view.killApp();
            }

        } catch (Exception e) {
            ToastService.postToastMessage(e.getMessage());
        }
    }

    /**
     * Collects the downloaded advertising videos and opens the advertise fragment with their file
     * names. Without playable files it falls back to the screen saver timer, or shows a message
     * when the call is not a fresh start.
     */
    public void startAdvertising(boolean isFreshStart) {
        try {
            if (POSApplication.lookupWrapper.getLookUpAdvertising().getMyVideos().size() > 0) {
                ArrayList<String> myVideoFiles = new ArrayList<>();
                File targetFolder = new File(context.getFilesDir(), "marketing/video");
                for (EAdvertisingBaseModel advertising : POSApplication.lookupWrapper.getLookUpAdvertising().getMyVideos()) {
                    // The file name is the URL's last path segment plus ".mp4". A URL ending in
                    // /abc123 maps to marketing/video/abc123.mp4 under the app's files directory,
                    // which is the naming this check expects.
                    String videoFileName = Uri.parse(advertising.getVideoUrl()).getLastPathSegment();
                    String fileNameWithExtension = String.format("%s.mp4", videoFileName);
                    File videoFile = new File(targetFolder, fileNameWithExtension);
                    // Videos not yet on disk are skipped silently, so a partly finished download
                    // shows only the finished files.
                    if (videoFile.exists()) {
                        myVideoFiles.add(videoFile.getName());
                    }
                }

                // if there is files to show
                if (myVideoFiles.size() > 0) {
                    // open the advertising fragment
                    view.openAdvertise(true, myVideoFiles);
                } else {
                    // start screen saver if needed
                    startScreenSaver();
                }
            } else {
                // A user-requested start with no videos gets a message, while a fresh start
                // quietly re-arms the screen saver timer.
                if (!isFreshStart) {
                    view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "No commercials today !!! Check back tomorrow ...");
                } else {
                    // start screen saver if needed
                    startScreenSaver();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * AsyncTask.execute runs the Runnable on AsyncTask's default serial executor, so this work
     * queues behind earlier downloads in submission order. Videos are fetched only when the screen
     * saver timeout is above zero and videos exist. startScreenSaver then runs from this
     * background thread.
     */
    public void downloadMarketingVideo(boolean isStartScreenSaver) {
        AsyncTask.execute(() -> {
            try {
                // if the tab has no screen saver then there is not marketing files
                if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getScreenSaverTimeOut() > 0) {
                    if (POSApplication.lookupWrapper.getLookUpAdvertising().getMyVideos().size() > 0) {
                        slideShowBl.downloadCommercialVideo(context, POSApplication.lookupWrapper.getLookUpAdvertising().getMyVideos(), "marketing/video");
                        ToastService.postToastMessage("Commercial videos updated");
                    }
                }
                // start screen saver
                if (isStartScreenSaver) {
                    startScreenSaver();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }


    /**
     * Downloads the profile's slide show images, with its delay and default display image, into
     * slideshow/image. It refreshes the slide show and toasts only when that folder holds at least
     * one image afterwards, so a failed or empty download leaves the current show running.
     */
    private void downloadSlideShow() {
        AsyncTask.execute(() -> {
            try {
                // download slide show images
                slideShowBl.downloadSlideShow(context,
                        POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getSlideShowDelay(),
                        POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCustomerDisplay().getDefaultImage(),
                        POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getSlideShowImage(),
                        "slideshow/image");
                // if there is files to show
                if (slideShowBl.isThereImageInFolder(context, "slideshow/image")) {
                    refreshSlideShow();
                    ToastService.postToastMessage("Slide show images updated");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Downloads the wheel-of-fortune image and marker into wheel/image only when both URLs on
     * company index 0 are non-empty. Any exception, including a missing company, is printed and
     * ignored.
     */
    private void downloadWheel() {
        AsyncTask.execute(() -> {
            try {
                // if we have both url values
                if (!TextUtils.isEmpty(POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame().getWheelOfFortune().getWheelImage()) &&
                        !TextUtils.isEmpty(POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame().getWheelOfFortune().getWheelMarker())) {
                    slideShowBl.downloadWheel(context,
                            POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame().getWheelOfFortune().getWheelImage(),
                            POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame().getWheelOfFortune().getWheelMarker(),
                            "wheel/image");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Reads the flags of the first command model. The marketing flag queues a video download that
     * also re-arms the screen saver. The slide show flag queues a slide show download and makes
     * the result true. Either flag clears both. For example, marketing true and slide show false
     * queues videos, clears the flags and returns false, so refreshUi refreshes the slide show
     * from existing images.
     */
    public boolean refreshDownloads() {
        boolean result = false;
        // check if we have to download new marketing files
        if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().size() > 0) {
            if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0).getIsMarketing()) {
                // download marketing
                downloadMarketingVideo(true);
            }
        }

        // check if we have to download new slideshow files
        if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().size() > 0) {
            if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0).getIsSlideShow()) {
                // download slideshow
                downloadSlideShow();
                result = true;
            }
        }

        // reset re-sync flags
        if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().size() > 0) {
            // The flags are read here, before saveReSyncFlag clears them. Because that clearing
            // runs on the serial executor, it follows the downloads queued just above.
            if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0).getIsSlideShow() ||
                    POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0).getIsMarketing()) {
                // reset re-sync flag
                saveReSyncFlag();
            }
        }

        return result;
    }

    /**
     * Clears both re-sync flags on the in-memory first command model and saves it through
     * dbService.saveBatchAsync with the lookup channel and app uid. An empty command list means
     * nothing is saved.
     */
    private void saveReSyncFlag() {
        AsyncTask.execute(() -> {
            try {
                if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().size() > 0) {
                    POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0).setIsSlideShow(false);
                    POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0).setIsMarketing(false);
                    ArrayList<Object> tmp = new ArrayList<Object>();
                    tmp.add(POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0));
                    dbService.saveBatchAsync(tmp, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * presenterFlag comes from PFTiPresenter. The first attach sets the ping tool and starts
     * replication and internet monitoring, without calling refreshUi here. Every later attach
     * calls refreshUi directly. The ping setting is stored before the first load reads it in
     * startInternetStatus.
     */
    private void setupUi() {
        if (!presenterFlag) {
            this.presenterFlag = true;
            // set the ping tool
            POSApplication.POSApp.setIsPingTool(Utilities.isUsePing());
            // start the replicator instance to start replication
            POSApplication.POSApp.setStartConnection(new StartConnection(this.view, this, this.context));
            POSApplication.POSApp.getStartConnection().startReplicator();
            // start monitoring for internet connection
            monitorInternet();
        } else {
            refreshUi();
        }
    }

    /**
     * The timeout is always passed to the view, and the boolean is true only when it is above
     * zero. A timeout of 0 still starts a timer, but the screen saver does not open when it
     * expires.
     */
    private void startScreenSaver() {
        //start screen saver if needed
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getScreenSaverTimeOut() > 0) {
            //start timer, screen saver will start after expiration
            view.startScreenSaverTimer(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getScreenSaverTimeOut(), true);
        } else {
            //start timer, screen saver will not start after expiration
            view.startScreenSaverTimer(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getScreenSaverTimeOut(), false);
        }
    }

    /**
     * Sorts the profile's slide list in place by ascending pos, so every later reader of that
     * shared list, including refreshUi's own startSlideShow, sees the sorted order.
     */
    private void refreshSlideShow() {
        // sort slide show pictures
        Collections.sort(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getSlideShowImage(), (SlideshowImageBaseModel p1, SlideshowImageBaseModel p2) -> p1.getPos().compareTo(p2.getPos()));
        // start slide show
        view.startSlideShow(
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getSlideShowImage(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCustomerDisplay(),
                POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getSlideShowDelay());
    }

    /**
     * A new InternetListener holding this presenter is registered against the stored context.
     */
    private void monitorInternet() {
        new InternetListener(this).registerConnectionStatus(context);
    }

    /**
     * Closes any printer device left in the shared POSApplication.printerWrapper before creating
     * and opening a new one. Any failure is shown in an error dialog with the stack trace.
     */
    private void getPrinterDevice() {
        try {
            if (POSApplication.printerWrapper != null) {
                POSApplication.printerWrapper.closeDevice();
            }
            POSApplication.printerWrapper = new PrinterWrapper();
            POSApplication.printerWrapper.getPrinterDevice(context);
        } catch (Exception ex) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
        }
    }

    /**
     * The company phone with spaces, parentheses and hyphens removed becomes the crash-report user
     * id. For example, (555) 010-2030 becomes 5550102030. Company index 0 must exist, which
     * refreshUi checks first.
     */
    private void setCrashInfo() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setUserId(POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getPhone().replace(" ", "").replace("(", "").replace(")", "").replace("-", ""));
    }

    /**
     * Toasts only when the status changes from the last value, but stores the app-wide flag and
     * updates the view indicator on every call.
     */
    public void showInternetStatus(boolean isConnected) {
        if (this.isPrevConnected != isConnected) {
            this.isPrevConnected = isConnected;
            if (isConnected) {
                ToastService.postToastMessage("Internet Connected");
            } else {
                ToastService.postToastMessage("Internet Disconnected");
            }
        }

        // set the current status
        POSApplication.POSApp.setIsInternetOn(isConnected);

        // update UI
        view.showInternetStatus(isConnected);
    }

    /**
     * Category, tech and category-done steps all end here with SaveCheckInOptionCmd, while
     * wheelNext uses SaveCheckInCmd instead.
     */
    private void doSaveCheckIn(CheckInDto dto) {
        CheckInCustomer receiver = new CheckInCustomer(view, context);
        Invoker.run(new SaveCheckInOptionCmd(receiver, dto));
    }

    //endregion

    //region Implemented methods
    @Override
    public void refererBack() {
        view.closeCurrentFragment();
    }

    @Override
    public void refererDone(CheckInDto dto) {
        CheckInCustomer receiver = new CheckInCustomer(view, context);
        // After a new customer's referer step, the flow continues by asking about an appointment
        // with the same dto.
        Invoker.run(new AskForAppointmentCmd(receiver, dto));
    }

    @Override
    public void categoryDone(CheckInDto dto) {
        doSaveCheckIn(dto);
    }

    @Override
    public void categoryBack() {
        view.closeCurrentFragment();
    }

    @Override
    public void categorySelected(CheckInDto dto) {
        // Tablets set up for tech selection go to the tech pager with the chosen category. Others
        // save the check-in right away.
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsTech()) {
            view.loadTechPagerFragment(dto);
        } else {
            doSaveCheckIn(dto);
        }
    }

    @Override
    public void techDone(CheckInDto dto) {
        doSaveCheckIn(dto);
    }

    @Override
    public void techBack(CheckInDto dto) {
        // Going back from tech selection reopens the category pager with the same dto, so earlier
        // choices carry over.
        view.loadCategoryPagerFragment(dto);
    }

    @Override
    public void checkInDoneDone() {
        view.closeCurrentFragment();
    }

    @Override
    public void checkInApptBack() {
        view.closeCurrentFragment();
    }

    @Override
    public void checkInApptYes(AppointmentParm parm, SharedCustomerBaseModel sharedCustomer) {
        CheckInCustomer receiver = new CheckInCustomer(view, context);
        // Checks the customer in against the appointment described by parm.
        Invoker.run(new CheckInAppointmentCmd(receiver, parm, sharedCustomer));
    }

    @Override
    public void checkInApptNo(AppointmentParm parm, SharedCustomerBaseModel sharedCustomer) {
        // case: we need to check-in the selected customer
        CheckInCustomer receiver = new CheckInCustomer(view, context);
        // check-in customer without appointment; a check-in under way goes on as it is
        if (parm.getCheckInDto() != null) {
            // A dto from a check-in already in progress goes straight to category selection.
            Invoker.run(new ShowCategoryCmd(receiver, parm.getCheckInDto()));
        } else {
            // Without a dto, the shared customer is checked in as an existing customer, with both
            // command flags false.
            Invoker.run(new CheckInExistingCustomerCmd(receiver, sharedCustomer, false, false));
        }
    }

    @Override
    public void wheelNext(CheckInDto dto) {
        CheckInCustomer receiver = new CheckInCustomer(view, context);
        // The spinning wheel step saves through SaveCheckInCmd rather than the option command used
        // elsewhere.
        Invoker.run(new SaveCheckInCmd(receiver, dto));
    }

    @Override
    public void techSelected(CheckInDto dto) {
        doSaveCheckIn(dto);
    }

    @Override
    public void registerCustomerBack() {
        view.closeCurrentFragment();
    }

    @Override
    public void registerCustomerDone(SharedCustomerBaseModel customer, boolean isNewCustomer) {
        // Builds a fresh check-in from the registered customer: unpaid ticket status, points
        // balance, loyalty program and corporate id come from the customer, the station number
        // from the profile, and the waiting-list record from waitingListBl.createCheckIn.
        CheckInDto checkIn = new CheckInDto();
        checkIn.setIsNewCustomer(isNewCustomer);
        checkIn.setStationNum(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getStationNum());
        checkIn.setIsUnpaidTicket(customer.getIsUnpaid());
        checkIn.setLocalPoints(customer.getPointsBalance());
        checkIn.setLoyaltyProgramId(customer.getLoyaltyProgramId());
        checkIn.setCorpCustomerId(customer.getECorpCustomerId());
        checkIn.setWaitingListRec(waitingListBl.createCheckIn(customer));
        checkIn.setCustomerBaseModel(customer);
        // case: we need to check-in and select category for him (new or existing)
        if (isNewCustomer) {
            CheckInCustomer receiver = new CheckInCustomer(view, context);
            // New customers go through the referer step first, and existing customers go straight
            // to category selection.
            Invoker.run(new ShowRefererCmd(receiver, checkIn));
        } else {
            CheckInCustomer receiver = new CheckInCustomer(view, context);
            Invoker.run(new ShowCategoryCmd(receiver, checkIn));
        }
    }

    /**
     * Uppercases only the first character of a non-empty name and appends it after a space. For
     * example, "anna" for a new customer yields the done_welcome text followed by " Anna!". A null
     * or empty name yields only the greeting plus "!", with done_welcome_back used for returning
     * customers.
     */
    @Override
    public String getDoneMessage(String name, boolean isNewCustomer) {
        // Capitalize the first letter of the string
        if (!TextUtils.isEmpty(name)) {
            StringBuilder tmp = new StringBuilder(name);
            tmp.setCharAt(0, Character.toUpperCase(tmp.charAt(0)));
            name = tmp.toString();
        }

        String doneMessage;
        // Capitalizing never changes whether the name is empty, so this repeats the earlier
        // emptiness test to pick the greeting form.
        boolean isNullOrEmpty = TextUtils.isEmpty(name);
        if (isNullOrEmpty) {
            if (isNewCustomer) {
                doneMessage = String.format("%s!", this.context.getString(R.string.done_welcome));
            } else {
                doneMessage = String.format("%s!", this.context.getString(R.string.done_welcome_back));
            }
        } else {
            String space = " ";
            if (isNewCustomer) {
                doneMessage = String.format("%s%s%s!", this.context.getString(R.string.done_welcome), space, name);
            } else {
                doneMessage = String.format("%s%s%s!", this.context.getString(R.string.done_welcome_back), space, name);
            }
        }

        return doneMessage;
    }
    //endregion
}
