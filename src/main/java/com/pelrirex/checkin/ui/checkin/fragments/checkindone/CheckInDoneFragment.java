/*
 * Shows the final check-in screen with the customer's name, wait number and loyalty points, and
 * closes it after a countdown. initialize sets the timeout in seconds, registers an activity-wide
 * interaction listener and starts the timer. Any user interaction and each onResume restart the
 * timer from full length, while onPause and onDestroyView cancel it. Finishing the countdown and
 * tapping Done both call checkInDoneDone on the presenter's checkInPresenter, and the DTO given to
 * setParm goes into the presenter when providePresenter builds it.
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
import com.pelrirex.checkin.util.Utilities;

public class CheckInDoneFragment extends PFTiFragment<CheckInDonePresenter, CheckInDoneView> implements CheckInDoneView {
    public static final String TAG = "CheckInDoneFragment";
    @BindView(R.id.tvDone)
    public TextView tvDone;
    @BindView(R.id.tvWaitNumber)
    public TextView tvWaitNumber;
    @BindView(R.id.tvPoints)
    public TextView tvPoints;
    @BindView(R.id.tvRedemptionValue)
    public TextView tvRedemptionValue;
    @BindView(R.id.tvRequirePoints)
    public TextView tvRequirePoints;
    @BindView(R.id.tvRequirePointValue)
    public TextView tvRequirePointValue;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    public CountDownTimer countDown;
    /**
     * Countdown length in seconds; replaced by the value passed to initialize.
     */
    public int totalSeconds = 60;
    public CheckInDto checkInDto;
    public Unbinder unbinder;

    public static CheckInDoneFragment newInstance() {
        return new CheckInDoneFragment();
    }

    /**
     * Must be called before providePresenter runs, since the presenter receives the DTO only at
     * construction.
     */
    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    /**
     * Cancelling then starting restarts the timer from its full length, so each interaction gives
     * the user the whole timeout again; before startCountDown has run the timer is null and
     * nothing happens.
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
        // The timeout is converted to milliseconds; 60 seconds gives 60000 ms, with a tick every
        // 1000 ms.
        long timeInAutoLogin = (totalSeconds * 1000);
        countDown = new CountDownTimer(timeInAutoLogin, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Integer division truncates, so a tick with 42700 ms left shows DONE (42).
                    long second = millisUntilFinished / 1000;
                    tvDone.setText(String.format("DONE (%s)", second));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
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
        View view = inflater.inflate(R.layout.fragment_check_in_done, container, false);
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
        // Null until initialize has run; afterwards returning to the fragment restarts the
        // countdown from the full timeout rather than resuming where it stopped.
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
    public void showMDoneMessage(int waitingNumber, int pointsBalance, double redeemDollarVal, String firstName, double mustPurchasePoint, double mustPurchaseDollar) {
        try {
            // The views are null after unbind, so this check skips the update once the view is
            // destroyed.
            if (tvCustomerName!= null
            ) {
                tvCustomerName.setText(firstName);
                tvWaitNumber.setText(String.format("#%s", waitingNumber));
                tvPoints.setText(String.valueOf(pointsBalance));
                tvRedemptionValue.setText(Utilities.printCurrency1Decimal(redeemDollarVal));
                // Point and dollar amounts are truncated to whole numbers, so a dollar value of
                // 25.99 is shown as $25.
                tvRequirePoints.setText(String.valueOf(((Double) mustPurchasePoint).intValue()));
                tvRequirePointValue.setText(String.format("$%s", ((Double) mustPurchaseDollar).intValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CheckInDonePresenter providePresenter() {
        return new CheckInDonePresenter(((CheckInActivity) requireActivity()).getPresenter(), getContext(), checkInDto);
    }
}
