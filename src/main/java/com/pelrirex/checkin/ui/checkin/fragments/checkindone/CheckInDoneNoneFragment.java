/*
 * Shows a shorter done screen with only a message and the wait number, then closes it after a
 * countdown. The presenter's attachView calls initialize with the tablet's screen timeout, then
 * showMDoneMessage. initialize registers an activity-wide interaction listener and starts the
 * timer. Interactions and onResume restart the timer from full length, while onPause and
 * onDestroyView cancel it. Both the finished timer and a tap on Done call checkInDoneDone.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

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
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;

public class CheckInDoneNoneFragment extends PFTiFragment<CheckInDoneNonePresenter, CheckInDoneNoneView> implements CheckInDoneNoneView {
    public static final String TAG = "CheckInDoneNoneFragment";
    @BindView(R.id.tvDone)
    public TextView tvDone;
    @BindView(R.id.tvWaitNumber)
    public TextView tvWaitNumber;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;

    public CountDownTimer countDown;
    public int totalSeconds = 60;
    public CheckInDto checkInDto;
    public Unbinder unbinder;

    public static CheckInDoneNoneFragment newInstance() {
        return new CheckInDoneNoneFragment();
    }

    /**
     * Must run before providePresenter, which hands the DTO to the presenter; the presenter reads
     * the wait-list record from it when it attaches.
     */
    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }
    /**
     * Replaces whatever interaction listener the activity held, and each restart gives the full
     * timeout again. The timer is null before startCountDown, in which case nothing happens.
     */
    private void registerFragment() {
        ((CheckInActivity) requireActivity()).setUserInteractionListener(() -> {
            if (countDown != null) {
                countDown.cancel();
                countDown.start();
            }
        });
    }

    private void startCountDown() {
        // Seconds to milliseconds: a 45 second timeout gives 45000 ms, ticking once per second.
        long timeInAutoLogin = (totalSeconds * 1000);
        countDown = new CountDownTimer(timeInAutoLogin, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Truncating division: 9500 ms left shows DONE (9).
                    long second = millisUntilFinished / 1000;
                    tvDone.setText(String.format("DONE (%s)", second));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                // The same callback as a tap on Done, so timing out and tapping end the screen the
                // same way.
                getPresenter().checkInPresenter.checkInDoneDone();
            }
        }.start();
    }

    @Override
    public void initialize(int timeOut) {
        totalSeconds = timeOut;
        registerFragment();
        startCountDown();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_check_in_done_none, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDown != null)
            countDown.cancel();
        unbinder.unbind();
    }

    @OnClick(R.id.tvDone)
    public void onViewClicked() {
        getPresenter().checkInPresenter.checkInDoneDone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null before initialize; afterwards the timer restarts from its full length on every
        // resume.
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void showMDoneMessage(int waitingNumber, String message) {
        try {
            // After unbind the views are null, so a late call does nothing.
            if (tvCustomerName!= null
            ) {
                tvCustomerName.setText(message);
                tvWaitNumber.setText(String.format("#%s", waitingNumber));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CheckInDoneNonePresenter providePresenter() {
        return new CheckInDoneNonePresenter(((CheckInActivity) requireActivity()).getPresenter(), checkInDto);
    }
}
