/*
 * Runs a full-screen check-in kiosk screen. Keypad digits build up in tenderShow, and showTender
 * formats them for display. A check-in command goes through Invoker with the presenter's view and
 * context, either automatically when the formatted text reaches 12 characters or when the check-in
 * button is tapped. The presenter then calls the load* methods, which swap a single fragment into
 * container_child_screen under a tag kept in currentFragmentLoaded, while closeCurrentFragment and
 * cancelClick return to the keypad. Separately, startSlideShow fills a ViewFlipperIndicator from
 * image files stored on the device, and an inactivity CountDownTimer, restarted on every user
 * interaction, asks the presenter to start advertising when it runs out.
 */
package com.pelrirex.checkin.ui.checkin;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.davidmiguel.numberkeyboard.NumberKeyboardListener;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.helper.KeyPadHelper;
import com.pelrirex.checkin.model.CustomerDisplayBaseModel;
import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SlideshowImageBaseModel;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.Invoker;
import com.pelrirex.checkin.ui.advertise.AdvertiseActivity;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomer;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomerCmd;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkinappointment.CheckInApptFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneNoneFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDonePerVisitFragment;
import com.pelrirex.checkin.ui.checkin.fragments.checkindone.CheckInDoneRangeFragment;
import com.pelrirex.checkin.ui.checkin.fragments.referer.RefererFragment;
import com.pelrirex.checkin.ui.checkin.fragments.registercustomer.RegisterCustomerFragment;
import com.pelrirex.checkin.ui.checkin.fragments.spinningwheel.SpinningWheelFragment;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerFragment;
import com.pelrirex.checkin.ui.checkin.printercommands.ConnectPrinterCmd;
import com.pelrirex.checkin.ui.checkin.printercommands.DoPrinter;
import com.pelrirex.checkin.ui.dialog.BsMessage;
import com.pelrirex.checkin.ui.helpers.PFTiActivity;
import com.pelrirex.checkin.ui.login.LoginActivity;
import com.pelrirex.checkin.ui.view.ViewFlipperIndicator;
import com.pelrirex.checkin.util.ActivityUtils;
import com.pelrirex.checkin.util.Keyboard;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckInActivity extends PFTiActivity<CheckInPresenter, CheckInView> implements CheckInView,
        NumberKeyboardListener, GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Receives every onUserInteraction callback while set; a shown fragment can register through
     * setUserInteractionListener, and closeCurrentFragment sets it back to null so a removed
     * fragment is no longer notified.
     */
    public UserInteractionListener                userInteractionListener;
    @BindView ( R.id.tvPleaseSignIn )
    public TextView                               tvPleaseSignIn;
    @BindView ( R.id.tvInternetStatus )
    public TextView                               tvInternetStatus;
    @BindView ( R.id.imgStoreLogo )
    public ImageView                              imgStoreLogo;
    @BindView ( R.id.imgLogo )
    public ImageView                              imgLogo;
    @BindView ( R.id.tvVersion )
    public TextView                               tvVersion;
    @BindView ( R.id.numberKeyboard )
    public NumberKeyboard                         numberKeyboard;
    @BindView ( R.id.container_check_in )
    public LinearLayout                           containerCheckIn;
    @BindView ( R.id.container_check_in_button )
    public LinearLayout                           containerCheckInButton;
    @BindView ( R.id.container_child_screen )
    public FrameLayout                            containerChildScreen;
    @BindView ( R.id.tvPhone )
    public TextView                               tvPhone;
    @BindView ( R.id.tvBackSpace )
    public TextView                               tvBackSpace;
    @BindView ( R.id.container_flipper )
    public LinearLayout                           containerFlipper;
    @BindView ( R.id.img_prev )
    public ImageView                              imgPrev;
    @BindView ( R.id.img_next )
    public ImageView                              imgNext;
    @BindView ( R.id.flipper1 )
    public ViewFlipperIndicator                   flipper1;
    @BindView ( R.id.container_keypad )
    public LinearLayout                           containerKeypad;
    @BindView ( R.id.tvCheckIn )
    public TextView                               tvCheckIn;
    @BindView ( R.id.container_main )
    public LinearLayout                           containerMain;
    /**
     * Inactivity timer; stays null until startScreenSaverTimer is called with isScreenSaver true,
     * which is why every lifecycle method checks it for null first.
     */
    public CountDownTimer                         countDown;
    /**
     * Raw keypad input before formatting; onNumberClicked caps it at 10 characters, and showTender
     * derives the displayed text from it.
     */
    public String                                 tenderShow           = "";
    /**
     * Tag of the fragment now in container_child_screen, or empty when the keypad screen is
     * showing; it is both the fragment manager tag and the key cancelClick switches on, so the
     * strings must match exactly.
     */
    public String                                 currentFragmentLoaded = "";
    /**
     * When true, showTender never dispatches on its own and the customer must tap the check-in
     * button, which initialize makes visible.
     */
    public boolean                                isShowCheckInButton = false;
    /**
     * Blocks a second check-in command while one is pending; both dispatch paths set it, and only
     * clearPhone and closeCurrentFragment reset it.
     */
    public boolean                                isBusy              = false;
    /**
     * Created only when a slideshow has more than one slide; the flipper's touch listener feeds
     * events to it so onFling can react to swipes.
     */
    public GestureDetector                        detector             = null;
    /**
     * Gates the previous and next arrow clicks; startSlideShow resets it to false and sets it true
     * only for a slideshow of two or more slides.
     */
    public boolean                                isAllowFlip         = false;

    /**
     * Shared handler for the back key and the exit image. With no fragment loaded it asks to exit;
     * for the six listed tags it closes the fragment. Tags that match no case, such as
     * RefererFragment, CheckInDoneNoneFragment, CheckInDonePerVisitFragment and
     * CheckInDoneRangeFragment, leave the screen as it is.
     */
    private void cancelClick() {
        switch (currentFragmentLoaded) {
            case "":
                showMessageWithCallback(UiUtilities.DialogTitleType.MESSAGE, "Exit App?", true, true,
                        new BsMessage.IBsMessageCallback() {
                            @Override
                            public void onOkClicked() {
                                getPresenter().closeApp(false);
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                break;
            case "CategoryPagerFragment":
            case "TechPagerFragment":
            case "RegisterCustomerFragment":
            case "CheckInDoneFragment":
            case "CheckInApptFragment":
            case "SpinningWheelFragment":
                closeCurrentFragment();
                break;
        }
    }

    /**
     * Resolves an image name to name.jpg inside the app's internal slideshow/image folder. It
     * returns null when the name is empty, the folder is missing or the file is missing. Parsing
     * as a Uri and keeping the last path segment drops any folder prefix, so "ads/promo1" becomes
     * slideshow/image/promo1.jpg.
     */
    private File getFile(String image) {
        if (!TextUtils.isEmpty(image)) {
            String filename = String.format("%s.jpg", image);
            File imageFolder = new File(getFilesDir(), "slideshow/image");
            if (imageFolder.exists()) {
                Uri uri = Uri.parse(filename);
                String fileName = uri.getLastPathSegment();
                if (fileName != null) {
                    File imageFile = new File(imageFolder, fileName);
                    if (imageFile.exists()) {
                        return imageFile;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs after ButterKnife.bind, from both onCreate and onRestart, because every line uses bound
     * views. It leaves the keypad and sign-in prompt hidden until removeSplash reveals them, so
     * after a restart they stay hidden until the presenter calls removeSplash again.
     */
    private void setupScreen() {
        numberKeyboard.hideLeftAuxButton();
        numberKeyboard.hideRightAuxButton();
        numberKeyboard.setListener(this);
        containerKeypad.setVisibility(View.GONE);
        tvPleaseSignIn.setVisibility(View.GONE);
        Keyboard.hideKeyboardStartUp(this);
        // Set here, not in onCreate, so the views onRestart inflates again get them too.
        // A long press on the logo connects the printer.
        imgLogo.setOnLongClickListener(v -> {
            CheckInPresenter presenter = getPresenter();
            Invoker.run(new ConnectPrinterCmd(new DoPrinter(presenter.view, presenter.context)));
            return true;
        });

        // A long press on backspace wipes the whole entry, while a normal click in onViewClicked
        // removes one character.
        tvBackSpace.setOnLongClickListener(v -> {
            tenderShow = "";
            showTender("");
            return true;
        });
    }

    /**
     * Displays the formatted text and auto-submits when it is exactly 12 characters long, the
     * check-in button mode is off and no request is pending. The command receives the formatted
     * string, not the raw digits in tenderShow.
     */
    private void showTender(String tender) {
        tender = Utilities.formatPhoneNumber(tender);
        tvPhone.setText(tender);
        if (tender.length() == 12) {
            if (!isShowCheckInButton) {
                if (!isBusy) {
                    isBusy = true;
                    // The pending message replaces the number on screen, and tenderShow keeps its
                    // digits until clearPhone resets them.
                    tvPhone.setText("Please Wait...");
                    CheckInPresenter presenter = getPresenter();
                    Invoker.run(new CheckInCustomerCmd(new CheckInCustomer(presenter.view, presenter.context), tender));

                }
            }
        }
    }

    /**
     * Resets both the entry and the busy flag, so the next complete number can dispatch a new
     * check-in.
     */
    @Override
    public void clearPhone() {
        tenderShow = "";
        isBusy = false;
        showTender("");
    }

    /**
     * Returns to the keypad screen: it clears the busy flag and listener, hides the soft keyboard,
     * swaps container visibility back and removes the fragment by its tag. The tag is cleared only
     * after a removal, so calling this with nothing loaded only resets the views and flags.
     */
    @Override
    public void closeCurrentFragment() {
        isBusy = false;
        userInteractionListener = null;
        Keyboard.hideForce(this);
        containerChildScreen.setVisibility(View.GONE);
        containerCheckIn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currentFragmentLoaded)) {
            ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
            currentFragmentLoaded = "";
        }
    }

    /**
     * Applies presenter settings. The environment must not be null, since equalsIgnoreCase is
     * called on it. "qa" in any case yields "Ver. <version> - QA", and any other value shows the
     * version alone. Re-rendering tenderShow can trigger an auto-submit at once if 12 formatted
     * characters are already entered and the button mode is off.
     */
    @Override
    public void initialize(boolean isShowCheckInButton, String version, String environment) {
        this.isShowCheckInButton = isShowCheckInButton;
        if (environment.equalsIgnoreCase("qa")) {
            tvVersion.setText(String.format("Ver. %s - %s", version, environment.toUpperCase()));
        } else {
            tvVersion.setText(String.format("Ver. %s", version));
        }
        showTender(tenderShow);
        if (isShowCheckInButton) {
            containerCheckInButton.setVisibility(View.VISIBLE);
        } else {
            containerCheckInButton.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the inactivity timer before ending the process, so the timer cannot fire into a
     * dying activity. Any exception is shown in an error dialog with its stack trace.
     */
    @Override
    public void killApp() {
        try {
            if (countDown != null) {
                countDown.cancel();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            finish();
        } catch (Exception e) {
            showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    /**
     * Every load* method follows this sequence: remove the previous fragment by its tag, record
     * the new tag, add the new instance into container_child_screen under that tag, then show the
     * child container and hide the keypad area. The tag must be set before the add, because it is
     * the tag the fragment is added under and later removed by.
     */
    @Override
    public void loadCategoryPagerFragment(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "CategoryPagerFragment";
        CategoryPagerFragment categoryPagerFragment = CategoryPagerFragment.newInstance();
        categoryPagerFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), categoryPagerFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence, but the appointment fragment receives both the appointment parameters
     * and the shared customer model.
     */
    @Override
    public void loadCheckInApptFragment(AppointmentParm parm, SharedCustomerBaseModel customer) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "CheckInApptFragment";
        CheckInApptFragment checkInApptFragment = CheckInApptFragment.newInstance();
        checkInApptFragment.setParm(parm, customer);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), checkInApptFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence; the tag "CheckInDoneFragment" is one cancelClick closes on back.
     */
    @Override
    public void loadCheckInDoneFragment(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "CheckInDoneFragment";
        CheckInDoneFragment checkInDoneFragment = CheckInDoneFragment.newInstance();
        checkInDoneFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), checkInDoneFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence; its tag is not handled in cancelClick, so back does nothing while it is
     * shown.
     */
    @Override
    public void loadCheckInDoneNoneFragment(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "CheckInDoneNoneFragment";
        CheckInDoneNoneFragment checkInDoneFragment = CheckInDoneNoneFragment.newInstance();
        checkInDoneFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), checkInDoneFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence under the tag "CheckInDonePerVisitFragment".
     */
    @Override
    public void loadCheckInDonePerVisitFragment(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "CheckInDonePerVisitFragment";
        CheckInDonePerVisitFragment checkInDonePerVisitFragment = CheckInDonePerVisitFragment.newInstance();
        checkInDonePerVisitFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), checkInDonePerVisitFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence under the tag "CheckInDoneRangeFragment".
     */
    @Override
    public void loadCheckInDoneRangeFragment(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "CheckInDoneRangeFragment";
        CheckInDoneRangeFragment checkInDoneRangeFragment = CheckInDoneRangeFragment.newInstance();
        checkInDoneRangeFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), checkInDoneRangeFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence under the tag "RefererFragment".
     */
    @Override
    public void loadReferer(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "RefererFragment";
        RefererFragment refererFragment = RefererFragment.newInstance();
        refererFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), refererFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence; all display flags, the tender and the customer pass unchanged to the
     * registration fragment.
     */
    @Override
    public void loadRegisterCustomerFragment(String tender, boolean showTravel, boolean showResidence, boolean isReferAFriend, boolean showEmail, boolean isTravelDateBump, boolean isNewCustomer, SharedCustomerBaseModel customer) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "RegisterCustomerFragment";
        RegisterCustomerFragment registerCustomerFragment = RegisterCustomerFragment.newInstance();
        registerCustomerFragment.setParm(tender, showTravel, showResidence, isReferAFriend, showEmail, isTravelDateBump, isNewCustomer, customer);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), registerCustomerFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Same swap sequence under the tag "SpinningWheelFragment".
     */
    @Override
    public void loadSpinningWheelFragment(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "SpinningWheelFragment";
        SpinningWheelFragment spinningWheelFragment = SpinningWheelFragment.newInstance();
        spinningWheelFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), spinningWheelFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * Loads the store logo with full disk caching. The ObjectKey built from the date becomes part
     * of the cache key, so a new date forces a fresh download, while the same date reuses the
     * cached image. A failed load shows the bundled logo drawable.
     */
    @Override
    public void loadStoreLogo(String filename, Date date) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.zotafulllogowhite).signature(new ObjectKey(date));
        Glide.with(this).load(filename).apply(requestOptions).into(imgStoreLogo);
    }

    /**
     * Same swap sequence under the tag "TechPagerFragment".
     */
    @Override
    public void loadTechPagerFragment(CheckInDto parm) {
        ActivityUtils.removeFragmentFromActivity(getSupportFragmentManager(), currentFragmentLoaded);
        currentFragmentLoaded = "TechPagerFragment";
        TechPagerFragment techPagerFragment = TechPagerFragment.newInstance();
        techPagerFragment.setParm(parm);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), techPagerFragment,
                R.id.container_child_screen, currentFragmentLoaded);
        containerChildScreen.setVisibility(View.VISIBLE);
        containerCheckIn.setVisibility(View.GONE);
    }

    /**
     * The back key never calls super, so it cannot finish the activity directly; it only closes a
     * fragment or opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        cancelClick();
    }

    /**
     * Order matters: the window flags and layout come first, ButterKnife.bind must run before
     * setupScreen touches any view, and the keep-screen-on flag stops the display from sleeping on
     * the kiosk.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtilities.hideNav(getWindow());
        setContentView(R.layout.activity_check_in);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        setupScreen();
    }

    /**
     * Cancelling here stops onFinish from calling the presenter after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.cancel();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Rebuilds the advertising panel from scratch on each call: flipping stops and old views are
     * removed, so repeated calls never stack slides. PICTURE shows one default image without
     * arrows; SLIDE_SHOW adds one ImageView per entry with a non-empty image name; any other type,
     * or nothing to show, hides the whole flipper container.
     */
    @SuppressLint ( "ClickableViewAccessibility" )
    @Override
    public void startSlideShow(List<SlideshowImageBaseModel> slides, CustomerDisplayBaseModel customerDisplay, int flipInterval) {
        isAllowFlip = false;
        flipper1.stopFlipping();
        flipper1.clearAnimation();
        flipper1.removeAllViews();
        switch (customerDisplay.getAdvertisingType()) {
            case PICTURE:
                if (!TextUtils.isEmpty(customerDisplay.getDefaultImage())) {
                    File file = getFile(customerDisplay.getDefaultImage());
                    ImageView imageView = new ImageView(this);
                    // Bottom padding from a dimension resource leaves a strip under each image,
                    // with clipping to the outline and FIT_XY stretching the image to fill the
                    // rest.
                    imageView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.check_in_slide_show_padding));
                    Glide.with(this).load(file).into(imageView);
                    imageView.setClipToOutline(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    flipper1.addView(imageView);
                    flipper1.setRadius(5);
                    flipper1.setMargin(5);
                    flipper1.setBackground(null);
                    imgPrev.setVisibility(View.INVISIBLE);
                    imgNext.setVisibility(View.INVISIBLE);
                } else {
                    containerFlipper.setVisibility(View.GONE);
                }
                break;
            case SLIDE_SHOW:
                if (slides.size() > 0) {
                    for (SlideshowImageBaseModel slideshowImage : slides) {
                        if (!TextUtils.isEmpty(slideshowImage.getImage())) {
                            File file = getFile(slideshowImage.getImage());
                            ImageView imageView = new ImageView(this);
                            imageView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.check_in_slide_show_padding));
                            Glide.with(this).load(file).into(imageView);
                            imageView.setClipToOutline(true);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            flipper1.addView(imageView);
                        }
                    }
                    flipper1.setRadius(5);
                    flipper1.setMargin(5);
                    Paint p2 = new Paint();
                    p2.setColor(getResources().getColor(R.color.yellow));
                    flipper1.setPaintCurrent(p2);
                    p2 = new Paint();
                    p2.setColor(getResources().getColor(R.color.white));
                    flipper1.setPaintNormal(p2);
                    flipper1.setBackground(null);
                    // Auto-flip, swipes and the arrow buttons only work with more than one slide.
                    // With only one slide, the arrow images are hidden.
                    if (slides.size() > 1) {
                        isAllowFlip = true;
                        imgPrev.setVisibility(View.VISIBLE);
                        imgNext.setVisibility(View.VISIBLE);
                        Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_to_right);
                        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_to_left);
                        flipper1.setInAnimation(in);
                        flipper1.setOutAnimation(out);
                        flipper1.setAutoStart(true);
                        // The interval arrives in seconds and the flipper expects milliseconds, so
                        // 5 becomes 5000.
                        flipper1.setFlipInterval(flipInterval * 1000);
                        flipper1.startFlipping();
                        detector = new GestureDetector(this, this);
                        // Every touch on the flipper goes to the gesture detector, and the
                        // listener consumes the event in both branches, so swipes are read through
                        // onFling.
                        flipper1.setOnTouchListener((v, event) -> {
                            if (detector.onTouchEvent(event)) {
                                return true;
                            } else {
                                return true;
                            }
                        });
                    } else {
                        imgPrev.setVisibility(View.INVISIBLE);
                        imgNext.setVisibility(View.INVISIBLE);
                    }
                } else {
                    containerFlipper.setVisibility(View.GONE);
                }
                break;
            default:
                containerFlipper.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * Inflates the layout again and rebinds every view, so the views built by startSlideShow,
     * removeSplash and initialize are lost until the presenter repeats those calls.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        setContentView(R.layout.activity_check_in);
        ButterKnife.bind(this);
        setupScreen();
    }

    /**
     * Cancelling before starting makes the timer run its full duration again after the activity
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }

    /**
     * Any touch or key press anywhere in the activity restarts the full inactivity countdown
     * before forwarding the event to the registered listener.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
        if (userInteractionListener != null) {
            userInteractionListener.onUserInteraction();
        }
    }

    /**
     * Single click handler for the bound views. The arrow buttons work only while isAllowFlip is
     * set. The store logo starts advertising with false, whereas the expired timer passes true.
     */
    @OnClick ( {R.id.img_prev, R.id.img_next, R.id.tvCheckIn, R.id.tvBackSpace, R.id.imgExit, R.id.imgStoreLogo
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_prev:
                if (isAllowFlip) {
                    flipper1.showPrevious();
                }
                break;
            case R.id.img_next:
                if (isAllowFlip) {
                    flipper1.showNext();
                }
                break;
            case R.id.tvCheckIn:
                // preventTwoClick guards the button itself, and isBusy independently blocks a
                // second command while one is pending.
                Utilities.preventTwoClick(tvCheckIn);
                if (!isBusy) {
                    isBusy = true;
                    // The text is read from tvPhone before it is overwritten, so the command
                    // receives the formatted number shown on screen; reversing these two lines
                    // would send "Please Wait...".
                    String tender = tvPhone.getText().toString();
                    tvPhone.setText("Please Wait...");
                    CheckInPresenter presenter = getPresenter();
                    Invoker.run(new CheckInCustomerCmd(new CheckInCustomer(presenter.view, presenter.context), tender));
                }
                break;
            case R.id.imgStoreLogo:
                getPresenter().startAdvertising(false);
                break;
            case R.id.tvBackSpace:
                // Backspace shares the keyboard's right aux logic, removing one character through
                // KeyPadHelper in STRING mode.
                tenderShow = KeyPadHelper.onRightAuxButtonClicked(KeyPadType.STRING, tenderShow);
                showTender(tenderShow);
                break;
            case R.id.imgExit:
                onBackPressed();
                break;
        }
    }

    /**
     * Delegates to KeyPadHelper and redraws the display, even though setupScreen hides this button
     * on the number keyboard.
     */
    @Override
    public void onLeftAuxButtonClicked() {
        tenderShow = KeyPadHelper.onLeftAuxButtonClicked(tenderShow);
        showTender(tenderShow);
    }

    /**
     * Input is capped at 10 characters after each key: if "5551234567" is entered and another 8 is
     * pressed, the 11-character result is cut back to "5551234567".
     */
    @Override
    public void onNumberClicked(int value) {
        tenderShow = KeyPadHelper.onNumberClicked(KeyPadType.STRING, tenderShow, value);
        if (tenderShow.length() > 10) {
            tenderShow = tenderShow.substring(0, 10);
        }
        showTender(tenderShow);
    }

    @Override
    public void onRightAuxButtonClicked() {
        // Shares the backspace behaviour of the tvBackSpace click and redraws the display.
        tenderShow = KeyPadHelper.onRightAuxButtonClicked(KeyPadType.STRING, tenderShow);
        showTender(tenderShow);
    }

    /**
     * Launches the advertising screen and passes the auto-close choice and the file list as the
     * extras "isAutoClose" and "files".
     */
    @Override
    public void openAdvertise(boolean isAutoClose, ArrayList<String> files) {
        Intent intent = new Intent(this, AdvertiseActivity.class);
        intent.putExtra("isAutoClose", isAutoClose);
        intent.putStringArrayListExtra("files", files);
        startActivity(intent);
    }

    /**
     * Reveals the check-in area, slideshow, keypad and prompt that setupScreen hides, and swaps in
     * the normal background drawable.
     */
    @Override
    public void removeSplash() {
        containerCheckIn.setVisibility(View.VISIBLE);
        containerFlipper.setVisibility(View.VISIBLE);
        containerKeypad.setVisibility(View.VISIBLE);
        tvPleaseSignIn.setVisibility(View.VISIBLE);
        containerMain.setBackground(getDrawable(R.drawable.background));
    }

    /**
     * Schedules LoginActivity through AlarmManager, 100 ms ahead in wall-clock RTC time, then ends
     * the process with System.exit. FLAG_CANCEL_CURRENT replaces any earlier pending intent with
     * the same request code, so only one restart is queued.
     */
    @Override
    public void restartApp() {
        Intent mStartActivity = new Intent(this, LoginActivity.class);
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    /**
     * One listener at a time; a new registration replaces the old one.
     */
    public void setUserInteractionListener (UserInteractionListener listener) {
        this.userInteractionListener = listener;
    }

    /**
     * The offline banner is shown only when connectivity is reported lost.
     */
    @Override
    public void showInternetStatus(boolean isInternetAvailable) {
        if (isInternetAvailable) {
            tvInternetStatus.setVisibility(View.GONE);
        } else {
            tvInternetStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always cancels any running timer first, so calls never leave two countdowns running. A new
     * timer is created only when isScreenSaver is true.
     */
    @Override
    public void startScreenSaverTimer(int delayMinute, boolean isScreenSaver) {
        if (countDown != null) {
            countDown.cancel();
        }
        if (isScreenSaver) {
            // Minutes convert to milliseconds, so 5 gives 300000 ms. The one-second tick does
            // nothing, and only onFinish acts, by starting advertising with true.
            countDown = new CountDownTimer(delayMinute * 60 * 1000, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    getPresenter().startAdvertising(true);
                }
            };
            countDown.start();
        }
    }

    /**
     * Reads the isDownloadFiles flag from the launching intent, which must carry extras, since
     * getExtras() is dereferenced directly. The default is false when the extras lack the key.
     */
    @NonNull
    @Override
    public CheckInPresenter providePresenter() {
        boolean isDownloadFiles = getIntent().getExtras().getBoolean("isDownloadFiles", false);
        return new CheckInPresenter(this, isDownloadFiles);
    }

    /**
     * The gesture callbacks other than onFling take no action; slideshow navigation relies only on
     * fling.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * A horizontal travel of more than 50 pixels counts as a swipe. From x=400 to x=300 gives 100,
     * so it shows the next slide; from 300 to 400 it reloads the slide animations and shows the
     * previous one. Shorter flings change nothing but still return true. A missing animation
     * resource is caught and logged.
     */
    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        try {
            if (event1.getX() - event2.getX() > 50) {
                flipper1.showNext();
                return true;
            } else if (event2.getX() - event1.getX() > 50) {
                Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_to_right);
                Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_to_left);
                flipper1.setInAnimation(in);
                flipper1.setOutAnimation(out);
                flipper1.showPrevious();
                return true;
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Part of View.OnTouchListener and returns false; the flipper uses its own lambda listener
     * instead.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    /**
     * Callback a child screen can register through setUserInteractionListener to learn about any
     * user activity in this activity.
     */
    public interface UserInteractionListener {
        void onUserInteraction();
    }
}
