/*
 * Front-of-house rules that read the app-wide lookup data on POSApplication and return either a
 * value or a message for the user. The duplicate-customer check queries the injected customer
 * repository by phone. Redemption value, survey eligibility and game-day checks read the first
 * company or scheduler record in the lookup wrapper, so that lookup data must be loaded before
 * they are called. Methods that return messages use an empty string to mean no problem was found.
 */
package com.pelrirex.checkin.bl.foh;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.AutoReminder;
import com.pelrirex.checkin.model.GameBaseModel;
import com.pelrirex.checkin.model.RedemptionBaseModel;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.Utilities;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

public class RuleBl implements IRuleBl {
    /**
     * Used only by checkForDuplicateCustomer; the other rules read POSApplication lookups
     * directly.
     */
    public ICustomerDtoRepository customerDtoRepository;

    @Inject
    public RuleBl(@Named("customerDtoRepository") ICustomerDtoRepository customerDtoRepository) {
        this.customerDtoRepository = customerDtoRepository;
    }

    //region Customer
    @Override
    public String checkForDuplicateCustomer(Context context, String cellPhone, String customerId, String rememberMeSMSNum, ParmOut<String> returnId) throws InterruptedException, ExecutionException {
        // Cleared first so returnId is empty whenever no duplicate message is returned, including
        // when cellPhone is empty.
        returnId.setValue("");

        if (!TextUtils.isEmpty(cellPhone)) {
            // The search is limited to the current app uid. Records whose id equals
            // customerId or rememberMeSMSNum are dropped from the matches.
            List<SharedCustomerDtoBaseModel> result = RetroStream.getStream(customerDtoRepository.getCustomerByPhone(cellPhone, POSApplication.POSApp.getUid()))
                    .filter(c -> !c.getId().equals(customerId) && !c.getId().equals(rememberMeSMSNum))
                    .collect(Collectors.toList());

            // After filtering, any remaining record is a different customer sharing this phone
            // within the current uid.
            if (result.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (SharedCustomerDtoBaseModel model : result) {
                    // Each match adds one line with upper-cased first and last names and the phone
                    // in display format.
                    stringBuilder.append(String.format("NAME: %s %s     PHONE: %s\n", model.getFirstName().toUpperCase(), model.getLastName().toUpperCase(), Utilities.formatPhoneNumberToDisplay(model.getCellPhone())));
                }

                // Only the first match's id is handed back, even when several customers are
                // listed; their order is the order the repository stream yields.
                returnId.setValue(result.get(0).getId());
                return String.format("There are already customers with this Phone#\n\n%s\nPlease update this customer instead", stringBuilder.toString());
            }
        }
        return "";
    }
    //endregion

    //region Redemption
    @Override
    public double getLoyaltyRedemptionValue(int points) {

        // Reads the redemption settings of the first company record, so the company list must not
        // be empty.
        RedemptionBaseModel redemptionBaseModel = POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyRedemption();

        if (redemptionBaseModel != null) {
            switch (redemptionBaseModel.getRedemptionType()) {
                case MATRIX: {

                    // Tiers are tested from L5 down, so the highest threshold the points reach
                    // wins. A threshold of 0 marks an unused tier and is skipped so it cannot
                    // match every total. Example: L1=100→5, L3=300→20, L4=500, L5=0; 320 points
                    // skips L5 and L4, matches L3 and returns 20.
                    if (points >= redemptionBaseModel.getPointsL5() && redemptionBaseModel.getPointsL5() != 0) {
                        return redemptionBaseModel.getToAmountL5();
                    } else if (points >= redemptionBaseModel.getPointsL4() && redemptionBaseModel.getPointsL4() != 0) {
                        return redemptionBaseModel.getToAmountL4();
                    } else if (points >= redemptionBaseModel.getPointsL3() && redemptionBaseModel.getPointsL3() != 0) {
                        return redemptionBaseModel.getToAmountL3();
                    } else if (points >= redemptionBaseModel.getPointsL2() && redemptionBaseModel.getPointsL2() != 0) {
                        return redemptionBaseModel.getToAmountL2();
                    } else if (points >= redemptionBaseModel.getPointsL1() && redemptionBaseModel.getPointsL1() != 0) {
                        return redemptionBaseModel.getToAmountL1();
                    } else {
                        // Reached below the lowest configured tier, or when every tier threshold
                        // is 0.
                        return 0;
                    }
                }
                case PER_VISIT: {
                    // With redemptionPoints of 0 this case does not return and control passes into
                    // FIXED, whose same check also fails, so the method ends at return 0.
                    if (redemptionBaseModel.getRedemptionPoints() != 0) {
                        // Truncation to int means only whole blocks of redemption points earn the
                        // amount. Example: 250 points at 100 points per 5 gives 2 blocks and
                        // returns 10.
                        int fractions = Double.valueOf((double) points / redemptionBaseModel.getRedemptionPoints()).intValue();
                        return redemptionBaseModel.getRedemptionAmount() * fractions;
                    }
                }
                case FIXED: {
                    if (redemptionBaseModel.getRedemptionPoints() != 0) {
                        // Proportional rather than whole blocks: 250 points at 100 points per 5
                        // gives 2.5, so 12.5, rounded to 2 decimals.
                        double fractions = (double) points / redemptionBaseModel.getRedemptionPoints();
                        return Utilities.roundNumber((redemptionBaseModel.getRedemptionAmount() * fractions), 2);
                    }
                }
            }
        }
        return 0;
    }
    //endregion

    //region Scheduler
    @Override
    public String isAllowSendSurvey(SharedCustomerBaseModel customerBaseModel, boolean isOverrideVisit) {
        // Checks run in a fixed order and the first one that fails decides the message. An empty
        // string means a survey may be sent. Only the first scheduler record is consulted.
        if (POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().size() > 0) {
            if (POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().get(0).getIsSendSurvey()) {
                if (!TextUtils.isEmpty(customerBaseModel.getId())) {

                    boolean correctVisitInterval = false;

                    // Number of visits required between surveys.
                    int frequency = POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().get(0).getSendSurveyAfterVisitCount();

                    if (isOverrideVisit) {
                        correctVisitInterval = true;
                    } else if (frequency == 0 || customerBaseModel.getVisitCount() == 0) {
                        correctVisitInterval = true;
                    } else if ((customerBaseModel.getVisitCount() + 1) > frequency) {
                        if (((customerBaseModel.getVisitCount() + 1) - customerBaseModel.getLastSurveyVisitCount()) >= frequency) {
                            correctVisitInterval = true;
                        }
                    }

                    //check correct visit count
                    if (correctVisitInterval) {
                        //check if can send
                        if (POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().get(0).getSendSurveyMethod().equals(AutoReminder.SMS)) {
                            // The unsubscribe flag is checked before the contact field, so an
                            // unsubscribed customer gets that message even when a phone number
                            // exists.
                            if (!customerBaseModel.getIsSMSUnSubscribe()) {
                                if (!TextUtils.isEmpty(customerBaseModel.getCellPhone())) {
                                    return "";
                                } else {
                                    return "Customer doesn't have a Phone#";
                                }
                            } else {
                                return "Customer doesn't want to be bothered";
                            }
                        } else if (POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().get(0).getSendSurveyMethod().equals(AutoReminder.EMAIL)) {
                            if (!customerBaseModel.getIsEmailUnSubscribe()) {
                                if (!TextUtils.isEmpty(customerBaseModel.getEmail())) {
                                    return "";
                                } else {
                                    return "Customer doesn't have an Email";
                                }
                            } else {
                                return "Customer doesn't want to be bothered";
                            }
                        } else {
                            // Any send method other than SMS or EMAIL ends here.
                            return "Send method currently setup to NONE";
                        }
                    } else {
                        return "Survey requests can only be sent at a visit count interval";
                    }
                } else {
                    return "There is no Customer on this ticket";
                }
            } else {
                return "POS is not setup to Send Survey";
            }
        } else {
            return "Scheduler is not setup";
        }
    }
    //endregion

    //region Game
    @Override
    public boolean isPlayGameToday(Date checkInDate) {

        // Returns true only when the first company has a game with a wheel configured, checkInDate
        // lies within the game's dates, and the flag for that weekday is set.
        if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame() != null) {
            GameBaseModel gameBaseModel = POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getGame();

            if (gameBaseModel.getWheelOfFortune() != null) {
                // Both bounds are inclusive through the equals-or-after and equals-or-before
                // pairs. Date.equals compares exact milliseconds, so a start date whose time part
                // is later than checkInDate on the same day excludes that day.
                if ((checkInDate.equals(gameBaseModel.getStartDate()) || checkInDate.after(gameBaseModel.getStartDate())) && (checkInDate.equals(gameBaseModel.getEndDate()) || checkInDate.before(gameBaseModel.getEndDate()))) {
                    DateUtils.DayOfWeekCustom dayOfWeek = DateUtils.getDayOfWeek(checkInDate, 7);

                    // Each DayOfWeekCustom value maps to the game's flag for that day; a value
                    // outside these seven cases falls through to false.
                    switch (dayOfWeek) {
                        case SUN: {
                            return gameBaseModel.getIsSun();
                        }
                        case MON: {
                            return gameBaseModel.getIsMon();
                        }
                        case TUE: {
                            return gameBaseModel.getIsTues();
                        }
                        case WED: {
                            return gameBaseModel.getIsWed();
                        }
                        case THU: {
                            return gameBaseModel.getIsThu();
                        }
                        case FRI: {
                            return gameBaseModel.getIsFri();
                        }
                        case SAT: {
                            return gameBaseModel.getIsSat();
                        }
                    }
                }
            }
        }
        return false;
    }
    //endregion
}
