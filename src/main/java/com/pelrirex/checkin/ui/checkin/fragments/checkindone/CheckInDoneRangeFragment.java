/*
 * Shows the range-style check-in done screen: the customer's name, wait number and point balance,
 * drawn as a progress line with up to five star milestones, plus a DONE label that counts down and
 * then returns to the check-in flow. After the first layout the width of the full line is
 * measured. 200 ms later the done message and points are fetched, in a background task when the
 * loyalty program is active, and passed back through the presenter's view to showMDoneMessage. The
 * presenter calls initialize with the auto-close time to start the timer; user interaction and
 * onResume restart it, and onPause and onDestroyView cancel it. setParm must be called before the
 * presenter is created.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkindone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.model.RedemptionBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.CustomerPointDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;
import com.rakezbohara.gifdialog.GifDialog;

public class CheckInDoneRangeFragment extends PFTiFragment<CheckInDoneRangePresenter, CheckInDoneRangeView> implements CheckInDoneRangeView {
    public static final String TAG = "CheckInDoneRangeFragment";
    @BindView(R.id.tvDone)
    public TextView tvDone;
    @BindView(R.id.tvValue1)
    public TextView tvValue1;
    @BindView(R.id.tvValue2)
    public TextView tvValue2;
    @BindView(R.id.tvValue3)
    public TextView tvValue3;
    @BindView(R.id.tvValue4)
    public TextView tvValue4;
    @BindView(R.id.tvValue5)
    public TextView tvValue5;
    @BindView(R.id.tvPoint1)
    public TextView tvPoint1;
    @BindView(R.id.tvPoint2)
    public TextView tvPoint2;
    @BindView(R.id.tvPoint3)
    public TextView tvPoint3;
    @BindView(R.id.tvPoint4)
    public TextView tvPoint4;
    @BindView(R.id.tvPoint5)
    public TextView tvPoint5;
    /**
     * Its measured width is the scale for every milestone position and for the progress line.
     */
    @BindView(R.id.view_full_line)
    public View viewFullLine;
    /**
     * Its width is set in drawMileStones to show how far the balance reaches along the full line.
     */
    @BindView(R.id.view_progress_line)
    public View viewProgressLine;
    @BindView(R.id.tvPoints)
    public TextView tvPoints;
    /**
     * The milestone containers are moved with setX so each sits at its level's share of the line.
     */
    @BindView(R.id.container_mileStone1)
    public LinearLayout containerMileStone1;
    @BindView(R.id.container_mileStone2)
    public LinearLayout containerMileStone2;
    @BindView(R.id.container_mileStone3)
    public LinearLayout containerMileStone3;
    @BindView(R.id.container_mileStone4)
    public LinearLayout containerMileStone4;
    @BindView(R.id.container_mileStone5)
    public LinearLayout containerMileStone5;
    /**
     * Each star is set to gold or white depending on whether the balance has reached that level.
     */
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.img4)
    public ImageView img4;
    @BindView(R.id.img5)
    public ImageView img5;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    @BindView(R.id.tvWaitNumber)
    public TextView tvWaitNumber;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    //count down timer start time in seconds
    public int totalSeconds = 60;
    /**
     * Stays null until initialize runs. Every restart or cancel checks for null, so calls before
     * then do nothing.
     */
    public CountDownTimer countDown;
    /**
     * Set through setParm and handed to the presenter in providePresenter, so it must be set
     * before the presenter is created.
     */
    public CheckInDto checkInDto;

    /**
     * The returned fragment has no check-in data until setParm is called.
     */
    public static CheckInDoneRangeFragment newInstance() {
        return new CheckInDoneRangeFragment();
    }

    /***
     * Method to register the fragment to track the user actions
     */
    private void registerFragment() {
        ((CheckInActivity) requireActivity()).setUserInteractionListener(() -> {
            // Calling cancel and then start restarts the countdown from the full totalSeconds, so
            // each touch gives the user the whole window again.
            if (countDown != null) {
                countDown.cancel();
                countDown.start();
            }
        });
    }

    /**
     * Method to start/reset the count down timer
     */
    private void startCountDown() {
        // Converts seconds to milliseconds with int arithmetic before widening to long. For
        // example, the default 60 gives 60000 ms with one tick per second.
        long counterTime = totalSeconds * 1000;
        // The new timer replaces any earlier one held in countDown and starts immediately.
        countDown = new CountDownTimer(counterTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // An exception during a tick is only printed, so a failed label update never stops
                // the countdown.
                try {
                    // Integer division drops the remainder, so 59500 ms left shows as DONE (59).
                    long timeLeft = millisUntilFinished / 1000;
                    tvDone.setText(String.format("DONE (%s)", timeLeft));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Running out of time takes the same path as tapping DONE and tells the check-in
                // presenter this screen is finished.
                getPresenter().checkInPresenter.checkInDoneDone();
            }
        }.start();
    }

    @Override
    public void initialize(int autoCloseTime) {
        //Store the auto close window time
        this.totalSeconds = autoCloseTime;

        //Initialize the timer
        registerFragment();
        // registerFragment runs first, but countDown is only assigned here. Touches before this
        // line find it null and are ignored.
        startCountDown();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_check_in_done_by_range, container, false);

        // Binds the annotated view fields, which are used below and in showMDoneMessage until
        // unbind runs in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        //get the layout width to draw the star points
        final ViewTreeObserver viewTreeObserver = viewFullLine.getViewTreeObserver();
        // If the observer is not alive, no listener is added, and neither points nor milestones
        // are ever drawn.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so the body runs once, on the first layout
                    // pass, rather than on every layout.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    //after removing the listener, get the view width
                    final int widthOfStarBox = viewFullLine.getMeasuredWidth();
                    // The width is captured before posting. The work then runs 200 ms later on the
                    // thread that created this Handler, which is the UI thread because layout
                    // callbacks run there.
                    new Handler().postDelayed(() -> {
                        CheckInDoneRangePresenter presenter = getPresenter();
                        //get done message
                        String doneMessage = presenter.checkInPresenter.getDoneMessage(presenter.checkInDto.getWaitingListRec().getCustomerInfo().getFirstName(), presenter.checkInDto.getIsNewCustomer());
                        // Three outcomes: an empty program id or an inactive program draws zero
                        // points at once, and only an active program fetches points first.
                        if (!TextUtils.isEmpty(presenter.checkInDto.getLoyaltyProgramId())) {
                            if (POSApplication.lookupWrapper.getLookUpLoyaltyProgram().isProgramActive(presenter.checkInDto.getLoyaltyProgramId())) {
                                //if customer has a loyalty program, fetch latest points and draw the mile stones
                                TinyTask.perform(() -> presenter.fetchCustomerPoints()).whenDone(new IDoThis<CustomerPointDto>() {
                                    @Override
                                    public GifDialog getDialog() {
                                        return AsyncDialog.createDialog(getContext());
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        // On failure only an error message is shown. No milestones
                                        // are drawn, so the layout keeps its defaults.
                                        presenter.view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(CustomerPointDto customerPoint) {
                                        // Franchise customers are drawn with franchise points and
                                        // others with local points. Both use the first company
                                        // model's redemption levels, so that list must not be
                                        // empty.
                                        if (customerPoint.getIsFranchise()) {
                                            presenter.view.showMDoneMessage(presenter.checkInDto.getWaitingListRec().getWaitListNum(), customerPoint.getFranchisePoints(),
                                                    doneMessage, widthOfStarBox, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
                                        } else {
                                            presenter.view.showMDoneMessage(presenter.checkInDto.getWaitingListRec().getWaitListNum(), customerPoint.getLocalPoints(),
                                                    doneMessage, widthOfStarBox, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
                                        }
                                    }
                                }).go();
                            } else {
                                //show done message without points if loyalty program is inactive
                                presenter.view.showMDoneMessage(presenter.checkInDto.getWaitingListRec().getWaitListNum(), 0,
                                        doneMessage, widthOfStarBox, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
                            }
                        } else {
                            //show done message without points if customer has no loyalty program
                            presenter.view.showMDoneMessage(presenter.checkInDto.getWaitingListRec().getWaitListNum(), 0,
                                    doneMessage, widthOfStarBox, POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption());
                        }
                    }, 200);
                }
            });
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onFinish from firing after the view is gone. unbind then sets the bound
        // view fields to null.
        if (countDown != null) {
            countDown.cancel();
        }
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A paused screen does not count down.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the full totalSeconds instead of continuing from where the pause left off.
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }

    @NonNull
    @Override
    public CheckInDoneRangePresenter providePresenter() {
        // Passes the activity's presenter as the callback, along with the checkInDto given to
        // setParm. That value is null if setParm has not been called yet.
        return new CheckInDoneRangePresenter(((CheckInActivity) requireActivity()).getPresenter(), getContext(), checkInDto);
    }

    @OnClick(R.id.tvDone)
    public void onViewClicked() {
        // A manual tap ends the screen right away, through the same call as the timer's onFinish.
        getPresenter().checkInPresenter.checkInDoneDone();
    }

    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    @Override
    public void showMDoneMessage(int waitListNumber, int localPoints, String doneCustomerName, int widthOFStarBox, RedemptionBaseModel pointsAttributes) {
        try {
            // A null tvCustomerName means the views are unbound, so the update is skipped. Any
            // other error is printed and not thrown.
            if (tvCustomerName != null) {
                tvCustomerName.setText(doneCustomerName);
                // For example, wait number 7 is shown as #7.
                tvWaitNumber.setText(String.format("#%s", waitListNumber));
                tvPoints.setText(String.valueOf(localPoints));

                //draw the progress bar and mile stones
                drawMileStones(localPoints, widthOFStarBox, pointsAttributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Method to compute the drawing the starts and line points
     * @param localPoints local point that needs to draw in mile stones
     * @param viewFullWidth parent container width (in case we have malformed points, line might go beyond the parent width)
     */
    private void drawMileStones(int localPoints, int viewFullWidth, RedemptionBaseModel pointsAttributes) {

        //$ symbol is hard coded
        tvValue1.setText(String.format("$%s", pointsAttributes.getToAmountL1().intValue()));
        // intValue drops any fraction, so an amount of 12.75 shows as $12. The same holds for all
        // five labels.
        tvValue2.setText(String.format("$%s", pointsAttributes.getToAmountL2().intValue()));
        tvValue3.setText(String.format("$%s", pointsAttributes.getToAmountL3().intValue()));
        tvValue4.setText(String.format("$%s", pointsAttributes.getToAmountL4().intValue()));
        tvValue5.setText(String.format("$%s", pointsAttributes.getToAmountL5().intValue()));

        tvPoint1.setText(String.valueOf(pointsAttributes.getPointsL1()));
        tvPoint2.setText(String.valueOf(pointsAttributes.getPointsL2()));
        tvPoint3.setText(String.valueOf(pointsAttributes.getPointsL3()));
        tvPoint4.setText(String.valueOf(pointsAttributes.getPointsL4()));
        tvPoint5.setText(String.valueOf(pointsAttributes.getPointsL5()));

        // The scale runs 50 points past the top configured level so that level does not sit at the
        // right edge. For example, a top level of 200 gives a maxPoint of 250, and with no
        // configured level maxPoint is 50.
        int maxPoint = getMaxPoints(pointsAttributes) + 50;

        // A level whose from amount, to amount and points are all zero is hidden. INVISIBLE keeps
        // its layout space, so the other milestones do not shift.
        if (pointsAttributes.getFromAmountL1() == 0 && pointsAttributes.getToAmountL1() == 0 && pointsAttributes.getPointsL1() == 0) {
            //if no points in l1.hide the milestone 1
            containerMileStone1.setVisibility(View.INVISIBLE);
        } else {
            // Position is the level's share of maxPoint times the width. For example, 100 points
            // of 250 on a 500 px line puts the container's left edge at x 200.
            if (maxPoint != pointsAttributes.getPointsL1()) {
                int locationX1 = getLocationX(pointsAttributes.getPointsL1(), maxPoint, viewFullWidth);
                containerMileStone1.setX(locationX1);
            }
            // A star turns gold once the balance reaches the level's points; an equal balance
            // counts as reached.
            if (localPoints >= pointsAttributes.getPointsL1()) {
                img1.setImageResource(R.drawable.goldstar);
            } else {
                img1.setImageResource(R.drawable.whitestar);
            }
        }

        // Same hide, place and colour steps as level 1, applied to level 2.
        if (pointsAttributes.getFromAmountL2() == 0 && pointsAttributes.getToAmountL2() == 0 && pointsAttributes.getPointsL2() == 0) {
            //if no points in l2.hide the milestone 2
            containerMileStone2.setVisibility(View.INVISIBLE);
        } else {
            if (maxPoint != pointsAttributes.getPointsL2()) {
                int locationX2 = getLocationX(pointsAttributes.getPointsL2(), maxPoint, viewFullWidth);
                containerMileStone2.setX(locationX2);
            }
            if (localPoints >= pointsAttributes.getPointsL2()) {
                img2.setImageResource(R.drawable.goldstar);
            } else {
                img2.setImageResource(R.drawable.whitestar);
            }
        }

        // Same steps for level 3.
        if (pointsAttributes.getFromAmountL3() == 0 && pointsAttributes.getToAmountL3() == 0 && pointsAttributes.getPointsL3() == 0) {
            //if no points in l3.hide the milestone 3
            containerMileStone3.setVisibility(View.INVISIBLE);
        } else {
            if (maxPoint != pointsAttributes.getPointsL3()) {
                int locationX3 = getLocationX(pointsAttributes.getPointsL3(), maxPoint, viewFullWidth);
                containerMileStone3.setX(locationX3);
            }
            if (localPoints >= pointsAttributes.getPointsL3()) {
                img3.setImageResource(R.drawable.goldstar);
            } else {
                img3.setImageResource(R.drawable.whitestar);
            }
        }

        // Same steps for level 4.
        if (pointsAttributes.getFromAmountL4() == 0 && pointsAttributes.getToAmountL4() == 0 && pointsAttributes.getPointsL4() == 0) {
            //if no points in l4.hide the milestone 4
            containerMileStone4.setVisibility(View.INVISIBLE);
        } else {
            if (maxPoint != pointsAttributes.getPointsL4()) {
                int locationX4 = getLocationX(pointsAttributes.getPointsL4(), maxPoint, viewFullWidth);
                containerMileStone4.setX(locationX4);
            }
            if (localPoints >= pointsAttributes.getPointsL4()) {
                img4.setImageResource(R.drawable.goldstar);
            } else {
                img4.setImageResource(R.drawable.whitestar);
            }
        }

        // Milestone 5 is never moved with setX, so it stays where the layout puts it; only its
        // star colour is set.
        if (pointsAttributes.getFromAmountL5() == 0 && pointsAttributes.getToAmountL5() == 0 && pointsAttributes.getPointsL5() == 0) {
            //if no points in l5.hide the milestone 5
            containerMileStone5.setVisibility(View.INVISIBLE);
        } else {
            if (localPoints >= pointsAttributes.getPointsL5()) {
                img5.setImageResource(R.drawable.goldstar);
            } else {
                img5.setImageResource(R.drawable.whitestar);
            }
        }

        //when draw the line more than the layout, subtract the offset width
        int offset = Utilities.dpToPx(30, requireContext());

        // The progress width uses the same scale as the milestones. For example, 125 points of 250
        // on 500 px gives 250 px.
        int locationX = getLocationX(localPoints, maxPoint, viewFullWidth);
        // getLocationX returns the full width once the balance reaches maxPoint. In that case the
        // progress line is capped at the width minus the 30 dp offset, matching the full line.
        if (locationX >= viewFullWidth) {
            ViewGroup.LayoutParams params = viewProgressLine.getLayoutParams();
            params.width = viewFullWidth - offset;
            viewProgressLine.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = viewProgressLine.getLayoutParams();
            params.width = locationX;
            viewProgressLine.setLayoutParams(params);
        }
        // The full line is also narrowed by the offset, so a progress line at or past maxPoint
        // ends exactly where the full line ends.
        ViewGroup.LayoutParams params = viewFullLine.getLayoutParams();
        params.width = viewFullWidth - offset;
        viewFullLine.setLayoutParams(params);
    }

    /**
     * Method to calculate the x coordinate from points and max points
     *
     * @param currentPoint local point to draw
     * @param maxPoint     max points
     * @param fullWidth    full width of the view
     * @return x coordinate
     */
    private int getLocationX(int currentPoint, int maxPoint, int fullWidth) {
        // Clamped, so a value at or above maxPoint returns the full width and never more.
        if (currentPoint >= maxPoint) {
            return fullWidth;
        }
        // Casting before dividing keeps the fraction. For example, 100 of 250 on 500 px is 0.4 ×
        // 500 = 200.0, truncated to 200. From drawMileStones, maxPoint always includes the extra
        // 50.
        double value = (double) currentPoint / maxPoint * fullWidth;
        return Double.valueOf(value).intValue();
    }

    /***
     * Method to get the max points
     * @param pointsAttributes Points attributes
     * @return points of the highest configured level (if empty return 0)
     */
    private int getMaxPoints(RedemptionBaseModel pointsAttributes) {
        // Stays 0 when no level passes the check below.
        int maxPoints = 0;

        // Unlike the hiding check in drawMileStones, a level counts here only if all three values
        // are nonzero. Levels are checked from 1 to 5 and a later match overwrites an earlier one,
        // so the result is the points of the last configured level, not the largest points value.
        if (pointsAttributes.getFromAmountL1() != 0 && pointsAttributes.getToAmountL1() != 0 && pointsAttributes.getPointsL1() != 0) {
            maxPoints = pointsAttributes.getPointsL1();
        }

        if (pointsAttributes.getFromAmountL2() != 0 && pointsAttributes.getToAmountL2() != 0 && pointsAttributes.getPointsL2() != 0) {
            maxPoints = pointsAttributes.getPointsL2();
        }

        if (pointsAttributes.getFromAmountL3() != 0 && pointsAttributes.getToAmountL3() != 0 && pointsAttributes.getPointsL3() != 0) {
            maxPoints = pointsAttributes.getPointsL3();
        }

        if (pointsAttributes.getFromAmountL4() != 0 && pointsAttributes.getToAmountL4() != 0 && pointsAttributes.getPointsL4() != 0) {
            maxPoints = pointsAttributes.getPointsL4();
        }

        if (pointsAttributes.getFromAmountL5() != 0 && pointsAttributes.getToAmountL5() != 0 && pointsAttributes.getPointsL5() != 0) {
            maxPoints = pointsAttributes.getPointsL5();
        }
        return maxPoints;
    }
}
