/*
 * Shows the referer screen, where the user picks a RefererOption, and runs an idle countdown whose
 * remaining seconds appear on the Back label. The presenter calls initialize with the configured
 * timeout, which hooks the activity's interaction listener and starts the timer. Any interaction
 * and onResume restart the timer from full, while onPause and onDestroyView stop it. A choice goes
 * to the presenter's onDoneClick, while tapping Back or letting the timer run out calls
 * refererBack on the check-in presenter.
 */
package com.pelrirex.checkin.ui.checkin.fragments.referer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.RefererOption;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;

public class RefererFragment extends PFTiFragment<RefererPresenter, RefererView>
        implements RefererView {
    public static final String TAG = "RefererFragment";
    @BindView(R.id.tvSkip)
    public TextView tvSkip;
    @BindView(R.id.tvBack)
    public TextView tvBack;
    public Unbinder unbinder;
    public CheckInDto checkInDto;
    public CountDownTimer countDown;
    /**
     * Timeout in seconds; the 60 holds only until initialize replaces it with the configured
     * value.
     */
    public int totalSeconds = 60;

    public static RefererFragment newInstance() {
        return new RefererFragment();
    }

    /**
     * Requires the host to be CheckInActivity, since the cast throws otherwise; cancel followed by
     * start restarts from the full totalSeconds, not from the time left.
     */
    private void registerFragment() {
        // Any user interaction restarts the idle countdown
        ((CheckInActivity) requireActivity()).setUserInteractionListener(() -> {
            // Interaction before initialize finds no timer and does nothing.
            if (countDown != null) {
                countDown.cancel();
                countDown.start();
            }
        });
    }

    private void startCountDown() {
        // For example, a timeout of 60 gives 60000 ms, counted down in 1000 ms steps.
        long count = totalSeconds * 1000;

        countDown = new CountDownTimer(count, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {

                    // Integer division truncates, so 59400 ms left shows BACK (59).
                    long seconds = millisUntilFinished / 1000;
                    tvBack.setText(String.format("BACK (%s)", seconds));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Running out is handled exactly like tapping Back.
                getPresenter().checkInPresenter.refererBack();
            }
        }.start();
    }

    @Override
    public void initialize(int timeOut) {
        // Must be set before startCountDown, which reads it to size the timer.
        totalSeconds = timeOut;
        registerFragment();
        startCountDown();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_referer, container, false);
        // Binding fills tvSkip and tvBack and wires the click handler; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbind so no tick writes to tvBack after unbind clears
        // that field.
        if (countDown != null)
            countDown.cancel();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while the screen is paused; onResume starts it again from full.
        if (countDown != null)
            countDown.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }

    @OnClick({R.id.tvSkip, R.id.tvBack, R.id.imgFacebook, R.id.imgGoogle, R.id.imgInstagram,
            R.id.imgYelp, R.id.imgFriendFamily, R.id.imgOther,
            R.id.tvFriendFamily, R.id.tvFacebook, R.id.tvGoogle, R.id.tvInstagram,
            R.id.tvYelp, R.id.tvOther})
    public void onViewClicked(View view) {
        // Each text label and its image map to the same option; Skip records NONE, and Back
        // records nothing and leaves through refererBack.
        switch (view.getId()) {
            case R.id.tvFacebook:
            case R.id.imgFacebook:
                getPresenter().onDoneClick(RefererOption.FACEBOOK);
                break;
            case R.id.tvFriendFamily:
            case R.id.imgFriendFamily:
                getPresenter().onDoneClick(RefererOption.FRIEND_FAMILY);
                break;
            case R.id.tvGoogle:
            case R.id.imgGoogle:
                getPresenter().onDoneClick(RefererOption.GOOGLE);
                break;
            case R.id.tvInstagram:
            case R.id.imgInstagram:
                getPresenter().onDoneClick(RefererOption.INSTAGRAM);
                break;
            case R.id.tvYelp:
            case R.id.imgYelp:
                getPresenter().onDoneClick(RefererOption.YELP);
                break;
            case R.id.tvOther:
            case R.id.imgOther:
                getPresenter().onDoneClick(RefererOption.OTHER);
                break;
            case R.id.tvSkip:
                getPresenter().onDoneClick(RefererOption.NONE);
                break;
            case R.id.tvBack:
                getPresenter().checkInPresenter.refererBack();
                break;
        }
    }

    /**
     * Must run before the presenter is created, because providePresenter passes this reference on.
     */
    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    @NonNull
    @Override
    public RefererPresenter providePresenter() {
        // The activity's presenter becomes the callback that receives refererDone and refererBack.
        return new RefererPresenter(((CheckInActivity) requireActivity()).getPresenter(),
                checkInDto);
    }
}
