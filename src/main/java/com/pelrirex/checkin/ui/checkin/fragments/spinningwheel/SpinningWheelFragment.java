/*
 * Runs the spin-the-wheel game in check-in. It finds the wheel and marker images under the app's
 * files directory, spins the wheel on a button tap or a swipe, and passes the stopping angle to
 * the presenter. The presenter answers through showPrize, which shows a winner or loser panel and
 * plays a sound. A countdown runs throughout and submits the result through the presenter when it
 * ends. Any user interaction, or resuming the fragment, restarts the countdown from its full
 * length; pausing cancels it.
 */
package com.pelrirex.checkin.ui.checkin.fragments.spinningwheel;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelrirex.checkin.GlobalConst;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.DiscountMethod;
import com.pelrirex.checkin.model.WheelOfFortuneSliceBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;

import java.io.File;
import java.util.Random;

public class SpinningWheelFragment extends PFTiFragment<SpinningWheelPresenter, SpinningWheelView>
        implements SpinningWheelView, View.OnTouchListener {
    public static final String TAG = "SpinningWheelFragment";
    @BindView(R.id.img_arrow)
    public ImageView imgArrow;
    @BindView(R.id.img_wheel)
    public ImageView imgWheel;
    @BindView(R.id.tvDiscountAmount)
    public TextView tvDiscountAmount;
    @BindView(R.id.label_discount)
    public TextView labelDiscount;
    @BindView(R.id.container_wheel_message)
    public RelativeLayout containerWheelMessage;
    @BindView(R.id.tvGet)
    public TextView tvGet;
    @BindView(R.id.container_loser_message)
    public RelativeLayout containerLoserMessage;
    @BindView(R.id.container_winner_message)
    public RelativeLayout containerWinnerMessage;
    @BindView(R.id.img_prize)
    public ImageView imgPrize;
    @BindView(R.id.container_image)
    public LinearLayout containerImage;
    @BindView(R.id.container_wheel)
    public RelativeLayout containerWheel;
    @BindView(R.id.tvDone)
    public TextView tvDone;
    /**
     * Must be set through setParm before the presenter is created, because providePresenter passes
     * it on.
     */
    public CheckInDto checkInDto;
    public Unbinder unbinder;
    public int totalSeconds;
    public CountDownTimer countDown;
    public MediaPlayer mediaPlayer;
    /**
     * Touch-down coordinates, kept until ACTION_UP to measure the swipe.
     */
    public float x1, y1;
    /**
     * Set by showPrize; it chooses the sound and which button shows the countdown.
     */
    public boolean isWinner;
    /**
     * False until showPrize runs. It is the value submitted when the countdown ends or Done/Claim
     * is tapped.
     */
    public boolean isSpin;
    /**
     * Random stopping angle from 0 to 359, redrawn on every spin attempt.
     */
    public int target;
    /**
     * Prefix of the countdown label on tvDone; showPrize changes it to "NEXT" for a loser.
     */
    public String buttonText = "SKIP";

    /**
     * Resolves filename inside <filesDir>/wheel/image. It returns null if the name is empty, the
     * directory is missing or the file is missing, so callers must null-check.
     */
    private File getWheelFile(final String filename) {
        if (!TextUtils.isEmpty(filename)) {
            final File wheel = new File(requireContext().getFilesDir(),"wheel/image");
            if (wheel.exists()) {
                final File file = new File(wheel,filename);
                if (file.exists()) {
                    return file;
                }
            }
        }
        return null;
    }

    public static SpinningWheelFragment newInstance() {
        return new SpinningWheelFragment();
    }

    /**
     * Picks applause for a winner and boo for a loser, so isWinner must already be set.
     */
    private void playSound() {
        if (isWinner) {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.applause2);
        } else {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.boo2);
        }
        mediaPlayer.start();
        mediaPlayer.setLooping(false);
        // The player is stopped 2.2 s after starting; stopPlayer releases it whether or not it is
        // still playing then.
        new Handler().postDelayed(this::stopPlayer,2200);
    }

    /**
     * Hooks into the activity's interaction callback. Cancel followed by start restarts the timer
     * from its full duration, so each touch grants the whole time again.
     */
    private void registerFragment() {
        ((CheckInActivity) requireActivity()).setUserInteractionListener(() -> {
            if (countDown != null) {
                countDown.cancel();
                countDown.start();
            }
        });
    }

    /**
     * True while the spin animation runs; onTouch ignores gestures while it is set.
     */
    public boolean isRotate = false;

    /**
     * Adds 2520 degrees (seven full turns) to the target and decelerates over 3.6 s. The pivot
     * comes from the wheel's measured size, so it needs a completed layout. The final angle is
     * held with fillAfter until showPrize clears it.
     */
    private void rotateTo(final int to) {

        int degrees = 0 + to + 2520;
        RotateAnimation rotate = new RotateAnimation(0, degrees,
                imgWheel.getWidth() / 2.0F, imgWheel.getHeight() / 2.0F);
        rotate.setDuration(3600);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isRotate = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Turns the clockwise rotation into the angle reported to the presenter. For
                // example, target 100 gives 2620 % 360 = 100 and reports 260, while target 0
                // reports 360, so the value is 1 to 360.
                int degress = degrees % 360;
                int finalDegress = 360 - degress;
                getPresenter().spinWheel(finalDegress);
                isRotate = false;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgWheel.animate().rotation(360);
        imgWheel.startAnimation(rotate);
    }

    /**
     * Sets the wheel and message containers to half the screen width. The wheel image is a square
     * 70 px smaller, so a 1080 px screen gives 540 px containers and a 470 px wheel.
     */
    private void setGridWidth() {
        int width = Utilities.getScreenWidth(requireContext()) / 2;

        int padding = 70;

        ViewGroup.LayoutParams params = containerWheel.getLayoutParams();
        params.width = width;
        containerWheel.setLayoutParams(params);

        params = imgWheel.getLayoutParams();
        int size = width - padding;
        params.width = size;
        params.height = size;
        imgWheel.setLayoutParams(params);

        params = containerWheelMessage.getLayoutParams();
        params.width = width;
        containerWheelMessage.setLayoutParams(params);

        params = containerWinnerMessage.getLayoutParams();
        params.width = width;
        containerWinnerMessage.setLayoutParams(params);
    }

    private void showWheel() {
        // Show controls
        containerWheel.setVisibility(View.VISIBLE);
        containerImage.setVisibility(View.VISIBLE);
        containerWheelMessage.setVisibility(View.VISIBLE);
        imgArrow.setVisibility(View.VISIBLE);
        imgWheel.setVisibility(View.VISIBLE);
        // Hide controls
        containerWinnerMessage.setVisibility(View.GONE);
        containerLoserMessage.setVisibility(View.GONE);
        imgPrize.setVisibility(View.GONE);
        tvDiscountAmount.setVisibility(View.GONE);
        labelDiscount.setVisibility(View.GONE);
    }

    private void startCountDown() {
        // Twice the configured seconds, ticking each second. For example, sleep 15 gives 30000 ms,
        // with labels counting down from about 29.
        long millisInFuture = totalSeconds * 2 * 1000;
        countDown = new CountDownTimer(millisInFuture, 1000) {
            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
                try {
                    long currentTime = millisUntilFinished / 1000;
                    // A winner sees the count on the Claim button; everyone else sees it on
                    // tvDone, using the current buttonText.
                    if (isWinner) {
                        tvGet.setText(String.format("CLAIM (%s)", currentTime));
                    } else {
                        tvDone.setText(String.format("%s (%s)", buttonText, currentTime));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Callback function, fired when millisInFuture runs out
            public void onFinish() {
                // Submits automatically when time runs out, whether or not the wheel was spun.
                getPresenter().submitResult(isSpin);
            }
        }.start();
    }

    /**
     * Releases the player and nulls the field. The result is that the delayed call from playSound
     * and onDestroyView can both run without double-releasing.
     */
    private void stopPlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initialize(final int sleep) {
        showWheel();
        totalSeconds = sleep;
        registerFragment();
        startCountDown();
    }

    @Override
    public void loadWheelImage() {
        // Caches every version on disk and falls back to the blank wheel drawable if decoding
        // fails.
        final RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.wheelblank);
        File wheel = getWheelFile(GlobalConst.FILE_WHHEEL);
        if (wheel!=null) {
            Glide.with(this).load(wheel).apply(requestOptions).into(imgWheel);
        } else {
            // A missing wheel file only shows a message; the arrow still loads if its marker
            // exists.
            showMessage(UiUtilities.DialogTitleType.MESSAGE,null,"Cannot load game. Make sure you've loaded your game images in the back office");
        }
        // The marker is optional; without it the arrow keeps whatever the layout supplies.
        File marker = getWheelFile(GlobalConst.FILE_WHHEEL_MARKER);
        if (marker!=null) {
            Glide.with(this).load(marker).into(imgArrow);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_spinning_wheel, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The containers are resized before the first layout, so the size check below sees the
        // final dimensions.
        setGridWidth();
        imgWheel.setOnTouchListener(this);

        final ViewTreeObserver observer = imgWheel.getViewTreeObserver();
        if (observer.isAlive()) {
            // Waits for layout so the wheel has a real width and height for the rotation pivot.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unregisters first so the check and the load run only once.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    SpinningWheelPresenter presenter = getPresenter();
                    try {
                        // Only load the wheel when both the wheel image and its marker are configured
                        if (!TextUtils.isEmpty(POSApplication.lookupWrapper.getLookUpCompany()
                                .getCompanyBaseModels().get(0).getGame().getWheelOfFortune().getWheelImage())
                                && !TextUtils.isEmpty(POSApplication.lookupWrapper.getLookUpCompany()
                                .getCompanyBaseModels().get(0).getGame().getWheelOfFortune().getWheelMarker())) {
                            presenter.view.loadWheelImage();
                        }
                    } catch (Exception e) {
                        // Any failure in the lookup chain, such as an empty company list, is shown
                        // as an error dialog instead of crashing.
                        presenter.view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the timer so onFinish cannot call the presenter after the views are unbound.
        if (countDown != null) {
            countDown.cancel();
        }
        stopPlayer();
        // Unbinds last, because the steps above do not touch bound views, and unbinding nulls them
        // all.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown from its full length rather than from where onPause left it.
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Declining the event while spinning lets a swipe during rotation fall through unhandled.
        if (target < 0 || isRotate) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = event.getX();
                y1 = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float endX = event.getX();
                float endY = event.getY();
                float diffX = endX - x1;
                float diffY = endY - y1;
                // The target is redrawn on every touch release, even when the gesture is too short
                // or in the wrong direction to spin.
                target = new Random().nextInt(360);
                // The dominant axis decides the gesture. Only a leftward swipe or a downward swipe
                // of more than 100 px starts a spin; for example, dx = -150, dy = 40 spins.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (diffX < 0 && Math.abs(diffX) > 100) {
                        rotateTo(target);
                    }
                } else {
                    if (diffY > 0 && Math.abs(diffY) > 100) {
                        rotateTo(target);
                    }
                }
                break;
            }
        }
        // Returning true on ACTION_DOWN is what makes the view deliver the matching ACTION_UP.
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tvSpin, R.id.tvDone, R.id.tvGet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSpin: {
                target = new Random().nextInt(360);
                rotateTo(target);
                break;
            }
            case R.id.tvDone:
            case R.id.tvGet: {
                // Submits immediately, skipping the rest of the countdown.
                getPresenter().submitResult(isSpin);
                break;
            }
        }
    }

    @NonNull
    @Override
    public SpinningWheelPresenter providePresenter() {
        // Requires the host to be CheckInActivity, and hands its presenter to the new one.
        return new SpinningWheelPresenter(((CheckInActivity) requireActivity()).getPresenter(), checkInDto);
    }

    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    @Override
    public void showPrize(final WheelOfFortuneSliceBaseModel dto) {
        // Drops the filled-after rotation so the wheel's spun angle is not kept.
        imgWheel.clearAnimation();
        isSpin = true;
        // A nonzero amount counts as a win; only the integer part is tested, so an amount below 1
        // is treated as zero.
        if (dto.getAmount().intValue() != 0) {
            isWinner = true;
            tvDone.setVisibility(View.GONE);
            // Show controls
            containerWheel.setVisibility(View.VISIBLE);
            containerImage.setVisibility(View.VISIBLE);
            containerWinnerMessage.setVisibility(View.VISIBLE);
            imgPrize.setVisibility(View.VISIBLE);
            tvDiscountAmount.setVisibility(View.VISIBLE);
            labelDiscount.setVisibility(View.VISIBLE);
            // Hide controls
            containerLoserMessage.setVisibility(View.GONE);
            containerWheelMessage.setVisibility(View.GONE);
            imgArrow.setVisibility(View.GONE);
            imgWheel.setVisibility(View.GONE);
            // Process winner
            if (dto.getDiscountMethod().equals(DiscountMethod.PERCENT)) {
                // A percent discount of 10 renders as "10%"; any other method renders as "$10".
                tvDiscountAmount.setText(String.format("%s%%", dto.getAmount()));
            } else {
                tvDiscountAmount.setText(String.format("$%s", dto.getAmount()));
            }
            labelDiscount.setText("DISCOUNT");

            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            imgPrize.startAnimation(shake);
        } else {
            isWinner = false;
            // The loser keeps tvDone, whose countdown label now reads "NEXT (n)".
            buttonText = "NEXT";
            containerLoserMessage.setVisibility(View.VISIBLE);
            containerWheel.setVisibility(View.GONE);
            containerWheelMessage.setVisibility(View.GONE);
            containerWinnerMessage.setVisibility(View.GONE);
        }
        // Sound plays after isWinner is set, because playSound chooses the clip from it.
        playSound();
    }
}
