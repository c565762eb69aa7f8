/*
 * Runs the check-in wheel-of-fortune step. When a view attaches, it reads the slices of the first
 * company's game, works out each slice's angular width and sorts the slices by slice number, then
 * starts the view with the tablet's screen time-out. spinWheel maps a final rotation in degrees to
 * a slice by testing successive arcs, then records that slice's index and asks the view to show
 * its prize. submitResult writes the spin outcome into the wait totals of the shared CheckInDto
 * and passes the DTO on through the listener. The fields are shared state between these calls, so
 * the view must attach before a spin and a spin must finish before submitResult can grant a prize.
 */
package com.pelrirex.checkin.ui.checkin.fragments.spinningwheel;

import androidx.annotation.NonNull;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.DiscountMethod;
import com.pelrirex.checkin.model.WheelOfFortuneSliceBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.SliceDegreeDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.grandcentrix.thirtyinch.TiView;

public class SpinningWheelPresenter extends PFTiPresenter {


    /**
     * Receives the DTO once the wheel step is finished. The constructor stores a CheckInPresenter
     * in a field of this type, so CheckInPresenter must implement this interface.
     */
    public interface CallBackListener {
        void wheelNext(CheckInDto checkInDto);
    }

    public SpinningWheelView view;

    /**
     * After setupWheelMap these are in ascending slice-number order, so the 0-based indexes that
     * getWinning produces select slices from this list by position.
     */
    public List<WheelOfFortuneSliceBaseModel> slices;
    public ArrayList<SliceDegreeDto> sliceDegreeDtos;
    /**
     * Half of one slice's width in degrees. Arc boundaries are odd multiples of it, so slice k
     * covers FACTOR*(2k-1) up to FACTOR*(2k+1).
     */
    public float FACTOR;
    public double degreePerSlice;
    /**
     * Stays -1 until showResult records a winning index, and submitResult grants a prize only when
     * it is not -1.
     */
    public int selectedIndex = -1;
    public CallBackListener checkInPresenter;
    public CheckInDto checkInDto;


    public SpinningWheelPresenter(CheckInPresenter checkInPresenter, CheckInDto checkInDto) {
        this.checkInPresenter = checkInPresenter;
        this.checkInDto = checkInDto;
    }

    /**
     * Checks whether rotateDegree falls in [FACTOR*minDegree, FACTOR*maxDegree) for the 1-based
     * sliceIndex. On a match it stores the 0-based index sliceIndex-1 and returns true; otherwise
     * it leaves 0 in the holder and returns false. Any exception is printed and counts as no
     * match.
     */
    private boolean getWinning(int rotateDegree, int minDegree, int maxDegree, int sliceIndex, int noOfSlices, ParmOut<Integer> winningSliceIndex) {
        try {
            winningSliceIndex.setValue(0);
            // With 6 slices FACTOR is 30, and the last call gets minDegree 11 and maxDegree 13.
            // For rotations within 0–359, the values 330–359 match the first test here, and 0–29
            // are the rotations no earlier slice took, which the second test catches.
            if (sliceIndex == noOfSlices) {
                // The last slice wraps around 0 degrees.
                if ((rotateDegree >= FACTOR * minDegree && rotateDegree < 360) || (rotateDegree >= 0 && rotateDegree < FACTOR * maxDegree)) {
                    winningSliceIndex.setValue(sliceIndex - 1);
                    return true;
                }
            } else if (rotateDegree >= FACTOR * minDegree && rotateDegree < FACTOR * maxDegree) {
                winningSliceIndex.setValue(sliceIndex - 1);
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds one inclusive degree range per slice, with the last slice split across 0. With 6
     * slices (FACTOR 30, width 60), slice 6 gets 0–30 and 331–360, slice 5 gets 31–90, slice 4
     * gets 91–150, and so on down to slice 1 at 271–330.
     */
    private void setupDegreesPerSlice(int noOfSlices) {
        sliceDegreeDtos = new ArrayList<>();
        SliceDegreeDto sliceDegreeDto = new SliceDegreeDto();
        sliceDegreeDto.setFromDegree(0.0);
        sliceDegreeDto.setToDegree(FACTOR);
        sliceDegreeDto.setSliceNumber(noOfSlices);
        sliceDegreeDtos.add(sliceDegreeDto);

        SliceDegreeDto sliceDegreeDto1 = new SliceDegreeDto();
        // The +1 starts this range one degree past the previous range's end, as the loop below
        // also does for every other slice.
        sliceDegreeDto1.setFromDegree((360.0F - FACTOR) + 1.0F);
        sliceDegreeDto1.setToDegree(360.0);
        sliceDegreeDto1.setSliceNumber(noOfSlices);
        sliceDegreeDtos.add(sliceDegreeDto1);
        double factDegree = FACTOR;

        // Numbers the remaining slices from noOfSlices-1 down to 1, so slice numbers fall as
        // degrees rise.
        for (int i = noOfSlices - 1; i >= 1; i--) {
            SliceDegreeDto otherSliceDegreeDto = new SliceDegreeDto();
            otherSliceDegreeDto.setFromDegree(factDegree + 1);
            otherSliceDegreeDto.setToDegree(factDegree + degreePerSlice);
            otherSliceDegreeDto.setSliceNumber(i);
            sliceDegreeDtos.add(otherSliceDegreeDto);

            factDegree = factDegree + degreePerSlice;
        }

    }

    /**
     * Reads the slices, derives FACTOR and degreePerSlice from their count, then builds the degree
     * table. Any failure, such as a missing company, game or wheel, goes to an error dialog.
     */
    private void setupWheelMap() {
        try {
            slices = POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels()
                    .get(0).getGame().getWheelOfFortune().getSlices();

            int noOfSlices = slices.size();
            setupWheelSlices(noOfSlices);

            setupDegreesPerSlice(noOfSlices);

            // Sorting comes last because the two setup steps use only the count; the order matters
            // for the index lookups in showResult and submitResult.
            Collections.sort(slices, (model, t1) -> Integer.compare(model.getSliceNumber(), t1.getSliceNumber()));
        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }

    }

    /**
     * Sets degreePerSlice to 360 divided by the slice count, and FACTOR to half of that. For
     * example, 8 slices give 45 and 22.5. Failures are reported through the view.
     */
    private void setupWheelSlices(int noOfSlices) {
        try {
            degreePerSlice = Utilities.roundNumber(360.0 / noOfSlices, 4);
            double result = degreePerSlice / 2;
            result = Utilities.roundNumber(result, 4);
            FACTOR = (float) result;
        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

    /**
     * Stores the index before the pause, so submitResult sees the chosen slice even if the view is
     * slow to respond.
     */
    private void showResult(int index) {
        selectedIndex = index;
        try {
            // Blocks the calling thread for 1.5 s before the prize is shown; showPrize itself runs
            // on the main thread.
            Thread.sleep(1500);
            view.showPrize(slices.get(index));
        } catch (InterruptedException e) {
            view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, e.getMessage());
        }
    }


    @Override
    public void attachView(@NonNull TiView view) {
        // The view is assigned before setupWheelMap because that method's error handling reports
        // through this.view.
        this.view = (SpinningWheelView) view;
        super.attachView(view);
        setupWheelMap();
        this.view.initialize(POSApplication.lookupWrapper.getLookUpProfile()
                .getMyProfile().getCheckInTablet()
                .getScreenTimeOut());
    }

    /**
     * Walks slices 1..n in order and shows the first one whose arc contains degrees. With 6
     * slices, 100 degrees matches slice 2 (90 to 150), so index 1 is shown. If nothing matches, no
     * prize is shown and selectedIndex keeps its earlier value.
     */
    public void spinWheel(int degrees) {
        try {

            // minDegree and maxDegree are multiples of FACTOR that start at 1 and 3 and move up by
            // 2 after each slice. The slice count is read again from the lookup rather than taken
            // from the slices field.
            int i, minDegree = 1, maxDegree = 3, noOfSlices = POSApplication.lookupWrapper.getLookUpCompany()
                    .getCompanyBaseModels().get(0).getGame().getWheelOfFortune().getSlices().size();
            for (i = 1; i <= noOfSlices; i++) {
                ParmOut<Integer> winningSliceIndex = new ParmOut<>();
                if (getWinning(degrees, minDegree, maxDegree, i, noOfSlices, winningSliceIndex)) {
                    showResult(winningSliceIndex.getValue());
                    break;
                }
                minDegree = maxDegree;
                maxDegree += 2;

            }
        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }

    }

    /**
     * First resets the wait totals to no prize: amount 0, method AMOUNT, and the game's commission
     * type. After that the winning slice can override them.
     */
    public void submitResult(boolean isSpin) {
        try {
            checkInDto.getWaitingListRec().getWaitTotal().setGameAmount(0);
            checkInDto.getWaitingListRec().getWaitTotal().setDiscountMethod(DiscountMethod.AMOUNT);
            checkInDto.getWaitingListRec().getWaitTotal().setCommissionByType(POSApplication.lookupWrapper.getLookUpCompany()
                    .getCompanyBaseModels().get(0).getGame().getCommissionByType());
            checkInDto.getWaitingListRec().getWaitTotal().setIsSpin(isSpin);
            // intValue cuts off fractions, so a slice amount of 0.5 counts as 0 and leaves the
            // reset defaults in place.
            if (isSpin && selectedIndex != -1 && slices.get(selectedIndex).getAmount().intValue() != 0) {
                checkInDto.getWaitingListRec().getWaitTotal().setGameAmount(slices.get(selectedIndex).getAmount());
                checkInDto.getWaitingListRec().getWaitTotal().setDiscountMethod(
                        slices.get(selectedIndex).getDiscountMethod());
            }
            // The DTO is passed on whether or not the guest spun, with only the totals set above
            // differing.
            checkInPresenter.wheelNext(checkInDto);

        } catch (Exception e) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
        }
    }

}
