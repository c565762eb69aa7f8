/*
 * Shows the per-visit check-in completion screen: the wait number, the customer name, the point
 * total, a reward message, up to ten stamp circles and a "DONE" label with a countdown. The
 * presenter is built by providePresenter from the activity's presenter and the CheckInDto given to
 * setParm. When it attaches, it calls initialize with the timeout and then showMDoneMessage with
 * the counts. While the countdown runs, any user interaction with the activity restarts it, and
 * pausing or destroying the view cancels it. When it runs out, or DONE is tapped, the activity
 * presenter's checkInDoneDone is called.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class CheckInDonePerVisitFragment extends PFTiFragment<CheckInDonePerVisitPresenter, CheckInDonePerVisitView> implements CheckInDonePerVisitView {
    public static final String TAG = "CheckInDonePerVisitFragment";
    /**
     * Countdown length in seconds; the 60 holds only until initialize replaces it with the value
     * passed by the presenter.
     */
    public int totalSeconds = 60;
    @BindView(R.id.tvDone)
    public TextView tvDone;
    public Unbinder unbinder;
    /**
     * Set through setParm and read by providePresenter, so it must be set before the presenter is
     * provided.
     */
    public CheckInDto checkInDto;
    @BindView(R.id.tvWaitNumber)
    public TextView tvWaitNumber;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    @BindView(R.id.tvMaxPoints)
    public TextView tvMaxPoints;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.img4)
    public ImageView img4;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.img5)
    public ImageView img5;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.img6)
    public ImageView img6;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.img7)
    public ImageView img7;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.img8)
    public ImageView img8;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.img9)
    public ImageView img9;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.img10)
    public ImageView img10;
    @BindView(R.id.container_img10)
    public FrameLayout containerImg10;
    @BindView(R.id.tvPoints)
    public TextView tvPoints;
    /**
     * Null until initialize runs, which is why every lifecycle method checks it before cancelling
     * or restarting.
     */
    public CountDownTimer countDown;
    @BindView(R.id.container1)
    public RelativeLayout container1;
    @BindView(R.id.container2)
    public RelativeLayout container2;
    @BindView(R.id.container3)
    public RelativeLayout container3;
    @BindView(R.id.container4)
    public RelativeLayout container4;
    @BindView(R.id.container5)
    public RelativeLayout container5;
    @BindView(R.id.container6)
    public RelativeLayout container6;
    @BindView(R.id.container7)
    public RelativeLayout container7;
    @BindView(R.id.container8)
    public RelativeLayout container8;
    @BindView(R.id.container9)
    public RelativeLayout container9;
    @BindView(R.id.container10)
    public RelativeLayout container10;
    /**
     * Reward marker in the fifth slot; it is visible when that slot ends the first row but holds
     * no stamp yet.
     */
    @BindView(R.id.container_img5)
    public FrameLayout containerImg5;
    @BindView(R.id.tvRewardMessage)
    public TextView tvRewardMessage;

    public static CheckInDonePerVisitFragment newInstance() {
        return new CheckInDonePerVisitFragment();
    }

    /**
     * The host activity must be a CheckInActivity, or the cast fails. Cancel followed by start
     * restarts the timer from its full length, so each interaction gives the customer the whole
     * timeout again.
     */
    private void registerFragment() {
        ((CheckInActivity) requireActivity()).setUserInteractionListener(() -> {
            if (countDown != null) {
                countDown.cancel();
                countDown.start();
            }
        });
    }

    @Override
    public void initialize(int totalSeconds) {
        // Store the length before startCountDown reads it. Register the listener before the timer
        // exists; the listener's null check covers any interaction in between.
        this.totalSeconds = totalSeconds;
        registerFragment();
        startCountDown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_check_in_done_by_visit, container, false);
        // The unbinder is kept so onDestroyView can release these views; binding is done again on
        // each onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel first so that no tick or onFinish runs for a view that is being torn down.
        if (countDown != null) {
            countDown.cancel();
        }
        // Unbinding a second time throws IllegalStateException, so this must run once per bound
        // view.
        unbinder.unbind();
    }

    @OnClick(R.id.tvDone)
    public void onViewClicked() {
        // Tapping DONE ends the screen the same way the timer's onFinish does.
        getPresenter().checkInPresenter.checkInDoneDone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the full timeout again after a pause. Before initialize the timer is null and
        // nothing happens.
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the clock while the screen is not in the foreground, so it cannot finish in the
        // background.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    private void startCountDown() {
        // For example, 60 seconds gives 60000 ms with one tick per 1000 ms.
        long timeInMilliSeconds = totalSeconds * 1000;
        countDown = new CountDownTimer(timeInMilliSeconds, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Integer division rounds down, so 59400 ms left shows as "DONE (59)".
                    long seconds = (millisUntilFinished / 1000);
                    tvDone.setText(String.format("DONE (%s)", seconds));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                getPresenter().checkInPresenter.checkInDoneDone();
            }
        };
        countDown.start();
    }

    /**
     * Must be called before the presenter is created; see providePresenter.
     */
    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    @NonNull
    @Override
    public CheckInDonePerVisitPresenter providePresenter() {
        // The activity's presenter is passed as the callback that ends the check-in and builds the
        // greeting text.
        return new CheckInDonePerVisitPresenter(((CheckInActivity) requireActivity()).getPresenter(),
                getContext(), checkInDto);
    }

    @Override
    public void showMDoneMessage(int waitNumber, int points, String customerName, int maxPoints) {
        try {
            if (tvCustomerName != null) {
                tvCustomerName.setText(customerName);
                tvWaitNumber.setText(String.format("#%s", waitNumber));
                tvPoints.setText(String.valueOf(points));
                tvMaxPoints.setText(String.valueOf(maxPoints));
                tvRewardMessage.setText(String.format("Get 1 stamp for each visit. Collect %s stamps to receive your reward!", maxPoints));
                // Resets circles 1 to 9 to their numbered, unstamped state and sets the row-end
                // markers (5 hidden, 10 shown). setupCircles then changes these for the given
                // maxPoints.
                img1.setVisibility(View.GONE);
                tv1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                tv2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
                tv3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.GONE);
                tv4.setVisibility(View.VISIBLE);
                img5.setVisibility(View.GONE);
                tv5.setVisibility(View.VISIBLE);
                containerImg5.setVisibility(View.GONE);
                img6.setVisibility(View.GONE);
                tv6.setVisibility(View.VISIBLE);
                img7.setVisibility(View.GONE);
                tv7.setVisibility(View.VISIBLE);
                img8.setVisibility(View.GONE);
                tv8.setVisibility(View.VISIBLE);
                img9.setVisibility(View.GONE);
                tv9.setVisibility(View.VISIBLE);
                img10.setVisibility(View.GONE);
                containerImg10.setVisibility(View.VISIBLE);
                setupCircles(maxPoints);
                // Circle i is stamped when points is at least i. If i equals maxPoints,
                // isSetLastCircle puts the stamp in the row-end slot instead. For example, with
                // maxPoints 3 and points 3, circles 1 and 2 show images and the third stamp
                // appears in slot 5. Points above 10 stamp no more than ten circles.
                if (points > 0) {
                    if (!isSetLastCircle(1, maxPoints, true)) {
                        img1.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.GONE);
                    }
                    if (points >= 2) {
                        if (!isSetLastCircle(2, maxPoints, true)) {
                            img2.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 3) {
                        if (!isSetLastCircle(3, maxPoints, true)) {
                            img3.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 4) {
                        if (!isSetLastCircle(4, maxPoints, true)) {
                            img4.setVisibility(View.VISIBLE);
                            tv4.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 5) {
                        if (!isSetLastCircle(5, maxPoints, true)) {
                            img5.setVisibility(View.VISIBLE);
                            tv5.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 6) {
                        // Circles 6 to 10 form the second row, so their last-circle stamp goes to
                        // slot 10 instead of slot 5.
                        if (!isSetLastCircle(6, maxPoints, false)) {
                            img6.setVisibility(View.VISIBLE);
                            tv6.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 7) {
                        if (!isSetLastCircle(7, maxPoints, false)) {
                            img7.setVisibility(View.VISIBLE);
                            tv7.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 8) {
                        if (!isSetLastCircle(8, maxPoints, false)) {
                            img8.setVisibility(View.VISIBLE);
                            tv8.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 9) {
                        if (!isSetLastCircle(9, maxPoints, false)) {
                            img9.setVisibility(View.VISIBLE);
                            tv9.setVisibility(View.GONE);
                        }
                    }
                    if (points >= 10) {
                        if (!isSetLastCircle(10, maxPoints, false)) {
                            img10.setVisibility(View.VISIBLE);
                            containerImg10.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed, and the screen keeps whatever it had set up to that point.
            e.printStackTrace();
        }
    }

    // When the circle is the last one, the stamp is shown in the reward slot (5th or 10th) of its row
    private boolean isSetLastCircle(int inputCircle, int maxPoints, boolean isFirstRow) {
        // A true result tells the caller that the row-end slot has taken this stamp, so the
        // numbered circle is left as it is.
        if (inputCircle == maxPoints) {
            if (isFirstRow) {
                img5.setVisibility(View.VISIBLE);
                tv5.setVisibility(View.GONE);
                containerImg5.setVisibility(View.GONE);
            } else {
                img10.setVisibility(View.VISIBLE);
                containerImg10.setVisibility(View.GONE);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hides all ten containers, then shows containers 1 through maxPoints. At the first count that
     * is not reached, it hides the container it has just shown and shows the row-end slot in its
     * place. For example, with maxPoints 7, containers 1 to 6 and 10 are visible. A maxPoints of 0
     * or less leaves everything hidden, and values above 10 act as 10.
     */
    private void setupCircles(int maxPoints) {
        container1.setVisibility(View.GONE);
        container2.setVisibility(View.GONE);
        container3.setVisibility(View.GONE);
        container4.setVisibility(View.GONE);
        container5.setVisibility(View.GONE);
        container6.setVisibility(View.GONE);
        container7.setVisibility(View.GONE);
        container8.setVisibility(View.GONE);
        container9.setVisibility(View.GONE);
        container10.setVisibility(View.GONE);
        if (maxPoints >= 1) {
            container1.setVisibility(View.VISIBLE);
            if (maxPoints >= 2) {
                container2.setVisibility(View.VISIBLE);
                if (maxPoints >= 3) {
                    container3.setVisibility(View.VISIBLE);
                    if (maxPoints >= 4) {
                        container4.setVisibility(View.VISIBLE);
                        if (maxPoints >= 5) {
                            container5.setVisibility(View.VISIBLE);
                            if (maxPoints >= 6) {
                                container6.setVisibility(View.VISIBLE);
                                if (maxPoints >= 7) {
                                    container7.setVisibility(View.VISIBLE);
                                    if (maxPoints >= 8) {
                                        container8.setVisibility(View.VISIBLE);
                                        if (maxPoints >= 9) {
                                            container9.setVisibility(View.VISIBLE);
                                            if (maxPoints >= 10) {
                                                container10.setVisibility(View.VISIBLE);
                                            } else {
                                                container9.setVisibility(View.GONE);
                                                showLastItemOnSecondRow();
                                            }
                                        } else {
                                            container8.setVisibility(View.GONE);
                                            showLastItemOnSecondRow();
                                        }
                                    } else {
                                        container7.setVisibility(View.GONE);
                                        showLastItemOnSecondRow();
                                    }
                                } else {
                                    container6.setVisibility(View.GONE);
                                    showLastItemOnSecondRow();
                                }
                            } else {
                                // When maxPoints is 5, container5 is hidden here and shown again
                                // at once, now as the reward marker.
                                container5.setVisibility(View.GONE);
                                showLastItemOnFirstRow();
                            }
                        } else {
                            container4.setVisibility(View.GONE);
                            showLastItemOnFirstRow();
                        }
                    } else {
                        container3.setVisibility(View.GONE);
                        showLastItemOnFirstRow();
                    }
                } else {
                    container2.setVisibility(View.GONE);
                    showLastItemOnFirstRow();
                }
            } else {
                container1.setVisibility(View.GONE);
                showLastItemOnFirstRow();
            }
        }
    }

    /**
     * Turns slot 5 into the unstamped reward marker; isSetLastCircle swaps in img5 once that
     * circle is reached.
     */
    private void showLastItemOnFirstRow() {
        img5.setVisibility(View.GONE);
        tv5.setVisibility(View.GONE);
        containerImg5.setVisibility(View.VISIBLE);
        container5.setVisibility(View.VISIBLE);
    }

    /**
     * Same as for slot 10. That slot has no number text, only the image and its marker frame.
     */
    private void showLastItemOnSecondRow() {
        img10.setVisibility(View.GONE);
        containerImg10.setVisibility(View.VISIBLE);
        container10.setVisibility(View.VISIBLE);
    }
}
