/*
 * Builds and saves waiting-list check-ins, gathering every object to persist into a
 * caller-supplied list instead of writing them itself. createCheckIn makes a blank entry for a
 * customer. saveWaitingList either merges it into the customer's open entry, found by phone
 * number, or gives it a new wait number. It then appends an optional print-queue record and the
 * entry. When the company's check-in-issues-points-and-survey setting is on and no cached entry
 * shares the phone, it also queues a survey, updates visit and loyalty totals, and appends visit
 * and loyalty logs and the customer record. Shared state comes from the static POSApplication
 * lookup caches: channel, business day, profile, company, loyalty programs, scheduler and the
 * cached waiting list.
 */
package com.pelrirex.checkin.bl.foh;

import android.text.TextUtils;


import com.annimon.stream.Collectors;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.CommissionByType;
import com.pelrirex.checkin.model.CustomerInfoBaseModel;
import com.pelrirex.checkin.model.CustomerResponseStatus;
import com.pelrirex.checkin.model.DiscountMethod;
import com.pelrirex.checkin.model.LoyaltyIssuanceBaseModel;
import com.pelrirex.checkin.model.LoyaltyLogType;
import com.pelrirex.checkin.model.LoyaltyProgramBaseModel;
import com.pelrirex.checkin.model.PrintMethod;
import com.pelrirex.checkin.model.RefererOption;
import com.pelrirex.checkin.model.SendSurveyQueueBaseModel;
import com.pelrirex.checkin.model.ServiceStatus;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;
import com.pelrirex.checkin.model.SurveyRequestBaseModel;
import com.pelrirex.checkin.model.UserInfoBaseModel;
import com.pelrirex.checkin.model.VisitLogModel;
import com.pelrirex.checkin.model.WaitTotalBaseModel;
import com.pelrirex.checkin.model.WaitingListBaseModel;
import com.pelrirex.checkin.model.WaitingListCounterModel;
import com.pelrirex.checkin.model.WaitingListItemBaseModel;
import com.pelrirex.checkin.model.WaitingListPrintQueueModel;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IMiscRepository;
import com.pelrirex.checkin.repository.ISendSurveyQueueRepository;
import com.pelrirex.checkin.util.LocalStorage;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;
import com.pelrirex.checkin.util.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

public class WaitingListBl implements IWaitingListBl {
    /**
     * Collaborators supplied through the injected constructor: rules, DTO building, logging and
     * the three repositories that give counters, customers and survey queues.
     */
    public IRuleBl ruleBl;
    public IDtoMakerBl dtoMakerBl;
    public ILogBl logBl;
    public IMiscRepository miscRepository;
    public ICustomerDtoRepository customerDtoRepository;
    public ISendSurveyQueueRepository sendSurveyQueueRepository;

    @Inject
    public WaitingListBl(@Named("ruleBl") IRuleBl ruleBl,
                         @Named("dtoMakerBl") IDtoMakerBl dtoMakerBl,
                         @Named("logBl") ILogBl logBl,
                         @Named("miscRepository") IMiscRepository miscRepository,
                         @Named("customerDtoRepository") ICustomerDtoRepository customerDtoRepository,
                         @Named("sendSurveyQueueRepository") ISendSurveyQueueRepository sendSurveyQueueRepository) {
        this.ruleBl = ruleBl;
        this.dtoMakerBl = dtoMakerBl;
        this.logBl = logBl;
        this.miscRepository = miscRepository;
        this.customerDtoRepository = customerDtoRepository;
        this.sendSurveyQueueRepository = sendSurveyQueueRepository;
    }

    /**
     * Records one visit on the shared customer and appends the resulting logs to objects;
     * saveWaitingList calls it only for a check-in with no cached entry under the same phone.
     */
    private void addCustomerSpend(List<Object> objects, SharedCustomerBaseModel sharedCustomer, WaitingListBaseModel waitingList) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {
        boolean bIsNewCustomer = false;

        // A first-visit value equal to DateUtils.getDefaultDate() marks a customer never seen
        // before, so the first visit is stamped now and the visit log is flagged as new.
        if (sharedCustomer.getFirstVisit().equals(DateUtils.getDefaultDate())) {
            sharedCustomer.setFirstVisit(DateUtils.now());
            bIsNewCustomer = true;
        }

        ParmOut<Integer> parmOutPoints = new ParmOut<>();
        // Points are worked out before lastVisit and visitCount change, so the loyalty rules see
        // the customer as they were before this visit.
        getTotalSpentAndLoyaltyPoints(waitingList, sharedCustomer, parmOutPoints);

        int loyaltyPoint = parmOutPoints.getValue();


        sharedCustomer.setLastVisit(DateUtils.now());
        sharedCustomer.setVisitCount(sharedCustomer.getVisitCount() + 1);
        // Only earned points grow here: zero redeemed and the issued points, e.g. earned 40 plus
        // 10 gives earned 50.
        recalculatePoints(sharedCustomer, 0, loyaltyPoint);
        VisitLogModel visitLogModel = logBl.addCustomerVisitLog(sharedCustomer.getId(), waitingList.getId(), waitingList.getWaitListNum(), waitingList.getBusinessDate(), bIsNewCustomer);

        if (visitLogModel != null)
            objects.add(visitLogModel);

        // A loyalty issuance log is added only when this visit issued points; the visit log is
        // added whenever logBl returns one.
        if (loyaltyPoint != 0) {
            Object loyaltyLog =
                    logBl.addLoyaltyLog(sharedCustomer.getECorpCustomerId(), sharedCustomer.getCellPhone(),
                            waitingList.getId(), waitingList.getWaitListNum(), waitingList.getBusinessDate(),
                            loyaltyPoint, LoyaltyLogType.ISSUANCE);

            objects.add(loyaltyLog);
        }
    }

    /**
     * Copies the fields the station printer needs from an entry into a print-queue record;
     * updatePrinting decides whether it is used.
     */
    private WaitingListPrintQueueModel createWaitingListPrintQueue(WaitingListBaseModel waitingListBaseModel) {
        WaitingListPrintQueueModel waitingListPrintQueueModel = new WaitingListPrintQueueModel();

        String strBusinessDateNum = DateUtils.format(waitingListBaseModel.getBusinessDate(), "yyyy-MM-dd HH:mm:ss", Locale.US);
        waitingListPrintQueueModel.setBusinessDate(strBusinessDateNum);
        // Dates are stored twice, as yyyy-MM-dd HH:mm:ss text in Locale.US and as epoch
        // milliseconds in a double, the latter from Date.getTime().
        waitingListPrintQueueModel.setBusinessDateNum(Double.valueOf(waitingListBaseModel.getBusinessDate().getTime()));
        waitingListPrintQueueModel.setCreateTime(DateUtils.format(waitingListBaseModel.getCreateTime(), "yyyy-MM-dd HH:mm:ss", Locale.US));
        waitingListPrintQueueModel.setCreateDateNum(Double.valueOf(waitingListBaseModel.getCreateTime().getTime()));
        // The combined key is the formatted business date text followed directly by this tablet's
        // print profile id, with no separator.
        waitingListPrintQueueModel.setBusinessDateProfileId(String.format("%s%s", strBusinessDateNum, POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getPrintProfileId()));
        waitingListPrintQueueModel.setAppointmentId(waitingListBaseModel.getAppointmentId());
        waitingListPrintQueueModel.setWaitListNum(waitingListBaseModel.getWaitListNum());
        waitingListPrintQueueModel.setCustomerInfo(waitingListBaseModel.getCustomerInfo());
        waitingListPrintQueueModel.setIsSpin(waitingListBaseModel.getWaitTotal().getIsSpin());
        waitingListPrintQueueModel.setGameAmount(waitingListBaseModel.getWaitTotal().getGameAmount());
        waitingListPrintQueueModel.setDiscountMethod(waitingListBaseModel.getWaitTotal().getDiscountMethod());
        // Copies comes from the tablet's wait-slip count in the profile, not from the entry.
        waitingListPrintQueueModel.setCopies(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getWaitSlipNum());
        waitingListPrintQueueModel.setWaitingListItems(waitingListBaseModel.getWaitingListItems());
        return waitingListPrintQueueModel;
    }

    /**
     * Returns the next wait number from the remote counter, falling back to a local counter when
     * the remote call throws.
     */
    private int getNextWaitingListNumber() {
        int number = 0;

        try {
            WaitingListCounterModel waitingListCounterModel = new WaitingListCounterModel();
            waitingListCounterModel.setTicketNum(1);
            // The counter document id is derived from the channel; the ModelHelper.escapeToFB
            // value set on the next line is the one passed to the repository.
            waitingListCounterModel.setId(POSApplication.lookupWrapper.getChannel().replace(".", "_"));
            waitingListCounterModel.setId(ModelHelper.escapeToFB(POSApplication.lookupWrapper.getChannel()));
            number = miscRepository.getNextWaitNumber(waitingListCounterModel, POSApplication.POSApp.getUid());
        } catch (Exception ex) {
            ToastService.postToastMessage("Your internet is down. Local Wait# is generated");

            // The local counter is keyed by the first cached business day's date and this
            // station's number, so two stations offline at once can hand out the same number.
            number = LocalStorage.getNextWaitNumber(POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().
                    get(0).getBusinessDate(), POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getStationNum());
        }

        return number;
    }

    /**
     * Fills the searchable services and technicians text by joining every item's name and
     * technician nickname with no separator, e.g. items "Manicure" and "Pedicure" give
     * "ManicurePedicure"; each item must carry a non-null user info.
     */
    private void getSearchableString(WaitingListBaseModel waitingListBaseModel) {
        StringBuilder sbServices = new StringBuilder();
        StringBuilder sbTechnicians = new StringBuilder();

        for (WaitingListItemBaseModel waitingListItem : waitingListBaseModel.getWaitingListItems()) {
            sbServices.append(waitingListItem.getItemName());
            sbTechnicians.append(waitingListItem.getUserInfo().getNickName());
        }

        waitingListBaseModel.setSearchableServices(sbServices.toString());
        waitingListBaseModel.setSearchableTechnicians(sbTechnicians.toString());
    }

    /**
     * Sets point to the whole number of loyalty points to issue for this visit; it stays 0 when
     * the customer has no loyalty program id or no active program matches it.
     */
    private void getTotalSpentAndLoyaltyPoints(WaitingListBaseModel waitingList, SharedCustomerBaseModel customer, ParmOut<Integer> point) {
        double totalSpent = 0;
        point.setValue(0);

        if (!TextUtils.isEmpty(customer.getLoyaltyProgramId())) {
            // Only the first active program whose id equals the customer's program id is used.
            List<LoyaltyProgramBaseModel> loyaltyProgramBaseModels = RetroStream.getStream(
                    POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getLoyaltyProgramBaseModels())
                    .filter(program -> program.getId().equals(customer.getLoyaltyProgramId()))
                    .filter(LoyaltyProgramBaseModel::getIsActive)
                    .collect(Collectors.toList());

            if (loyaltyProgramBaseModels.size() > 0) {
                // The program type turns the running amount into points: DOLLAR divides by
                // dollarSpent and multiplies by dollarPoint once the amount reaches dollarSpent,
                // and otherwise gives 0. VISIT gives a fixed visitPoint. PRICE picks the points of
                // the first of five inclusive price bands that holds the amount and leaves it
                // unchanged if none does.
                switch (loyaltyProgramBaseModels.get(0).getProgramType()) {
                    case DOLLAR:
                        if (totalSpent >= loyaltyProgramBaseModels.get(0).getDollarSpent()) {
                            totalSpent = totalSpent / loyaltyProgramBaseModels.get(0).getDollarSpent();
                            totalSpent = totalSpent * loyaltyProgramBaseModels.get(0).getDollarPoint();
                        } else
                            totalSpent = 0;
                        break;
                    case VISIT:
                        totalSpent = loyaltyProgramBaseModels.get(0).getVisitPoint();
                        break;
                    case PRICE:
                        if (totalSpent >= loyaltyProgramBaseModels.get(0).getLevelFromPrice1() &&
                                totalSpent <= loyaltyProgramBaseModels.get(0).getLevelToPrice1()) {
                            totalSpent = loyaltyProgramBaseModels.get(0).getLevelPoint1();
                        } else if (totalSpent >= loyaltyProgramBaseModels.get(0).getLevelFromPrice2() &&
                                totalSpent <= loyaltyProgramBaseModels.get(0).getLevelToPrice2()) {
                            totalSpent = loyaltyProgramBaseModels.get(0).getLevelPoint2();
                        } else if (totalSpent >= loyaltyProgramBaseModels.get(0).getLevelFromPrice3() &&
                                totalSpent <= loyaltyProgramBaseModels.get(0).getLevelToPrice3()) {
                            totalSpent = loyaltyProgramBaseModels.get(0).getLevelPoint3();
                        } else if (totalSpent >= loyaltyProgramBaseModels.get(0).getLevelFromPrice4() &&
                                totalSpent <= loyaltyProgramBaseModels.get(0).getLevelToPrice4()) {
                            totalSpent = loyaltyProgramBaseModels.get(0).getLevelPoint4();
                        } else if (totalSpent >= loyaltyProgramBaseModels.get(0).getLevelFromPrice5() &&
                                totalSpent <= loyaltyProgramBaseModels.get(0).getLevelToPrice5()) {
                            totalSpent = loyaltyProgramBaseModels.get(0).getLevelPoint5();
                        }
                        break;
                }

                // For LOYALTY ISSUANCE RULE
                DateUtils.DayOfWeekCustom dayOfWeek = DateUtils.getDayOfWeek(waitingList.getBusinessDate(), 7);
                LoyaltyIssuanceBaseModel loyaltyIssuance = POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getLoyaltyIssuance();

                // For an enabled day the points are multiplied by that day's non-cash factor. With
                // a positive cash factor the cash part is multiplied by zero and only the sum is
                // rounded with Utilities.roundNumber. Example: VISIT with visitPoint 5 on a Monday
                // with monNonCash 2 gives 10.
                switch (dayOfWeek) {
                    case SUN:
                        if (loyaltyIssuance.getIsSun()) {
                            if (loyaltyIssuance.getSunCash() > 0) {
                                double cashValue = (totalSpent * 0) * loyaltyIssuance.getSunCash();

                                double nonCashValue = (totalSpent * 1) * loyaltyIssuance.getSunNonCash();

                                totalSpent = Utilities.roundNumber(cashValue + nonCashValue, 1);

                            } else
                                totalSpent = totalSpent * loyaltyIssuance.getSunNonCash();
                        }
                        break;
                    case MON:
                        if (loyaltyIssuance.getIsMon()) {
                            if (loyaltyIssuance.getMonCash() > 0) {
                                double cashValue = (totalSpent * 0) * loyaltyIssuance.getMonCash();

                                double nonCashValue = (totalSpent * 1) * loyaltyIssuance.getMonNonCash();

                                totalSpent = Utilities.roundNumber(cashValue + nonCashValue, 1);

                            } else
                                totalSpent = totalSpent * loyaltyIssuance.getMonNonCash();
                        }
                        break;
                    case TUE:
                        if (loyaltyIssuance.getIsTues()) {
                            if (loyaltyIssuance.getTuesCash() > 0) {
                                double cashValue = (totalSpent * 0) * loyaltyIssuance.getTuesCash();

                                double nonCashValue = (totalSpent * 1) * loyaltyIssuance.getTuesNonCash();

                                totalSpent = Utilities.roundNumber(cashValue + nonCashValue, 1);

                            } else
                                totalSpent = totalSpent * loyaltyIssuance.getTuesNonCash();
                        }
                        break;
                    case WED:
                        if (loyaltyIssuance.getIsWed()) {
                            if (loyaltyIssuance.getWedCash() > 0) {
                                double cashValue = (totalSpent * 0) * loyaltyIssuance.getWedCash();

                                double nonCashValue = (totalSpent * 1) * loyaltyIssuance.getWedNonCash();

                                totalSpent = Utilities.roundNumber(cashValue + nonCashValue, 1);

                            } else
                                totalSpent = totalSpent * loyaltyIssuance.getWedNonCash();
                        }
                        break;
                    case THU:
                        if (loyaltyIssuance.getIsThurs()) {
                            if (loyaltyIssuance.getThursCash() > 0) {
                                double cashValue = (totalSpent * 0) * loyaltyIssuance.getThursCash();

                                double nonCashValue = (totalSpent * 1) * loyaltyIssuance.getThursNonCash();

                                totalSpent = Utilities.roundNumber(cashValue + nonCashValue, 1);

                            } else
                                totalSpent = totalSpent * loyaltyIssuance.getThursNonCash();
                        }
                        break;
                    case FRI:
                        if (loyaltyIssuance.getIsFri()) {
                            if (loyaltyIssuance.getFriCash() > 0) {
                                double cashValue = (totalSpent * 0) * loyaltyIssuance.getFriCash();

                                double nonCashValue = (totalSpent * 1) * loyaltyIssuance.getFriNonCash();

                                totalSpent = Utilities.roundNumber(cashValue + nonCashValue, 1);

                            } else
                                totalSpent = totalSpent * loyaltyIssuance.getFriNonCash();
                        }
                        break;
                    case SAT:
                        if (loyaltyIssuance.getIsSat()) {
                            if (loyaltyIssuance.getSatCash() > 0) {
                                double cashValue = (totalSpent * 0) * loyaltyIssuance.getSatCash();

                                double nonCashValue = (totalSpent * 1) * loyaltyIssuance.getSatNonCash();

                                totalSpent = Utilities.roundNumber(cashValue + nonCashValue, 1);

                            } else
                                totalSpent = totalSpent * loyaltyIssuance.getSatNonCash();
                        }
                        break;
                }
            }
        }

        // intValue truncates toward zero, so a fractional result such as 7.5 becomes 7 points.
        point.setValue(new Double(totalSpent).intValue());
    }

    /**
     * Adds m to points redeemed and p to points earned, then sets the balance to the sum of the
     * two new totals. Example: earned 40, redeemed 0, m 0 and p 10 give earned 50 and balance 50.
     */
    private void recalculatePoints(SharedCustomerBaseModel sharedCustomer, int m, int p) {
        int temRedeemed = sharedCustomer.getPointsRedeemed() + m;
        int temIssuance = sharedCustomer.getPointsEarned() + p;

        sharedCustomer.setPointsRedeemed(temRedeemed);
        sharedCustomer.setPointsEarned(temIssuance);
        sharedCustomer.setPointsBalance(temIssuance + temRedeemed);
    }

    /**
     * Returns true when a survey-queue record was added to objects. A new record is created only
     * when none exists for this entry. An existing record is rescheduled only for table service,
     * which saveWaitingList never passes.
     */
    private boolean sendSurveyRequest(List<Object> objects, WaitingListBaseModel waitingList, boolean isTableService) throws InterruptedException, ExecutionException {
        boolean bReturn = false;
        // The lookup by waiting-list id needs the entry's final id, so this must run after
        // saveWaitingList has set it.
        List<SendSurveyQueueBaseModel> sendSurveyQueues = sendSurveyQueueRepository.getByWaitingListId(waitingList.getId(), POSApplication.POSApp.getUid());

        if (sendSurveyQueues.size() == 0) // Not in Send Survey Queue
        {
            SendSurveyQueueBaseModel sendSurveyQueue = new SendSurveyQueueBaseModel();
            sendSurveyQueue.setChannels(waitingList.getChannels());
            sendSurveyQueue.setUid(new ArrayList());
            sendSurveyQueue.getUid().add(POSApplication.POSApp.getUid());
            sendSurveyQueue.setBusinessDate(waitingList.getBusinessDate());
            sendSurveyQueue.setCreateTime(DateUtils.now());
            // The send time is now plus the minutes configured on the first scheduler record.
            sendSurveyQueue.setSendTime(DateUtils.add(DateUtils.now(), Calendar.MINUTE, POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().get(0).getSendSurveyMinutesAfterDone()));
            // A new queue record starts unsent, with an empty ticket id, and lists only this
            // device's uid.
            sendSurveyQueue.setTicketId("");
            sendSurveyQueue.setWaitingListId(waitingList.getId());
            sendSurveyQueue.setIsSent(false);
            sendSurveyQueue.setCustomerInfo(waitingList.getCustomerInfo());

            objects.add(sendSurveyQueue);
            bReturn = true;

            // The entry was already added to objects by reference, so marking its survey request
            // here changes the same object that will be saved.
            waitingList.getSurveyRequest().setIsRequested(true);
            waitingList.getSurveyRequest().setRequestTime(DateUtils.now());
        } else if (isTableService) {
            // Only the first matching queue record is rescheduled, marked unsent again and given
            // the current customer info.
            sendSurveyQueues.get(0).setSendTime(DateUtils.add(DateUtils.now(), Calendar.MINUTE, POSApplication.lookupWrapper.getLookUpScheduler().getSchedulerBaseModels().get(0).getSendSurveyMinutesAfterDone()));
            sendSurveyQueues.get(0).setIsSent(false);
            sendSurveyQueues.get(0).setCustomerInfo(waitingList.getCustomerInfo());
            objects.add(sendSurveyQueues.get(0));
            bReturn = true;

            waitingList.getSurveyRequest().setIsRequested(true);
            waitingList.getSurveyRequest().setRequestTime(DateUtils.now());
        }

        return bReturn;
    }

    /**
     * Adds a print-queue record only when the profile has a station printer and the tablet's print
     * method is TO_STATION; callers run it before adding the entry, so the print record comes
     * first in objects.
     */
    private void updatePrinting(List<Object> objects, WaitingListBaseModel waitingList) {
        if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getIsStationPrinter()) {
            if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getPrintMethod().equals(PrintMethod.TO_STATION)) {
                objects.add(createWaitingListPrintQueue(waitingList));
            }
        }
    }

    /**
     * Rebuilds the entry's user-id and item-id lists from its items, keeping each id once in
     * first-seen order, and clears each item's selection.
     */
    private void updateWaitingListIds(WaitingListBaseModel waitingList) {
        waitingList.setUserIds(new ArrayList<String>());
        waitingList.setItemIds(new ArrayList<String>());

        for (WaitingListItemBaseModel item : waitingList.getWaitingListItems()) {
            // Each item must have a user info, or getId fails here.
            if (!waitingList.getUserIds().contains(item.getUserInfo().getId()))
                waitingList.getUserIds().add(item.getUserInfo().getId());
            if (!waitingList.getItemIds().contains(item.getItemId()))
                waitingList.getItemIds().add(item.getItemId());
            item.setIsSelected(false);
        }
    }

    @Override
    public WaitingListBaseModel createCheckIn(SharedCustomerBaseModel sharedCustomer) {
        CustomerInfoBaseModel customerInfo = new CustomerInfoBaseModel();

        customerInfo.setId(sharedCustomer.getId());
        customerInfo.setFirstName(sharedCustomer.getFirstName());
        customerInfo.setLastName(sharedCustomer.getLastName());
        customerInfo.setPhone(sharedCustomer.getCellPhone());
        customerInfo.setEmail(sharedCustomer.getEmail());

        WaitingListBaseModel waitingList = new WaitingListBaseModel();
        // The entry is bound to the current channel, to this device's uid and to the first cached
        // business day.
        waitingList.setChannels(POSApplication.lookupWrapper.getChannel());
        waitingList.setUid(new ArrayList<String>());
        waitingList.getUid().add(POSApplication.POSApp.getUid());
        waitingList.setBusinessDate(POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate());
        waitingList.setCreateTime(DateUtils.now());
        // DateUtils.getDefaultDate() marks appointment, done and start times as not set yet.
        waitingList.setAppointmentTime(DateUtils.getDefaultDate());
        waitingList.setAppointmentId("");
        waitingList.setTicketId("");
        waitingList.setTicketNum(0);
        waitingList.setWaitListNum(0);
        waitingList.setWaitMinutes(0);
        waitingList.setDoneTime(DateUtils.getDefaultDate());
        waitingList.setUserIds(new ArrayList<String>());
        waitingList.setIsSentSms(false);
        waitingList.setCustomerResponseStatus(CustomerResponseStatus.NONE);
        waitingList.setServiceStatus(ServiceStatus.WAIT);
        waitingList.setCustomerInfo(customerInfo);
        UserInfoBaseModel closeUserInfo = new UserInfoBaseModel();
        closeUserInfo.setId("");
        closeUserInfo.setFirstName("");
        closeUserInfo.setLastName("");
        closeUserInfo.setNickName("");
        waitingList.setCloseUserInfo(closeUserInfo);
        waitingList.setCloseUserInfo(closeUserInfo);
        SurveyRequestBaseModel surveyRequest = new SurveyRequestBaseModel();
        surveyRequest.setRequestTime(DateUtils.getDefaultDate());
        surveyRequest.setIsRequested(false);
        surveyRequest.setRating(0.0);
        surveyRequest.setComment("");
        waitingList.setSurveyRequest(surveyRequest);
        waitingList.setStartTime(DateUtils.getDefaultDate());
        waitingList.setSearchableServices("");
        waitingList.setSearchableTechnicians("");
        waitingList.setRollUpAvgRating(sharedCustomer.getRollUpAvgRating());
        WaitTotalBaseModel waitTotal = new WaitTotalBaseModel();
        waitTotal.setIssuePoints(0);
        waitTotal.setRedeemPoints(0);
        waitTotal.setRedeemAmount(0.0);
        waitTotal.setPaymentTotal(0.0);
        waitTotal.setDiscountAmount(0.0);
        waitTotal.setGameAmount(0);
        waitTotal.setIsSpin(false);
        waitTotal.setDiscountMethod(DiscountMethod.AMOUNT);
        waitTotal.setCommissionByType(CommissionByType.ORIGINAL_PRICE);
        waitingList.setWaitTotal(waitTotal);
        waitingList.setItemIds(new ArrayList<String>());
        waitingList.setIsSelected(false);
        waitingList.setWaitingListItems(new ArrayList<WaitingListItemBaseModel>());
        waitingList.setColorCodes(new ArrayList<String>());
        waitingList.setDesignUrl("");
        waitingList.setRefererOption(RefererOption.NONE);
        // The id is never set here, so saveWaitingList treats the result as a new check-in.
        waitingList.setIsUnpaid(sharedCustomer.getIsUnpaid());

        return waitingList;
    }

    /**
     * Saves a check-in and returns its wait number. parmOutId receives the id of the entry that
     * was saved. parmOutBalance receives the customer's point balance, with any points issued now.
     */
    @Override
    public int saveWaitingList(List<Object> objects, WaitingListBaseModel waitingList, SharedCustomerBaseModel sharedCustomer, ParmOut<String> parmOutId, ParmOut<Integer> parmOutBalance) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {
        // Three cases: no id and an open entry with the same phone, where items merge into it; no
        // id and none found, which gets a new entry and number; or an id already set, which keeps
        // its number.
        int waitListNum = 0;
        // The balance defaults to the customer's stored balance, or 0 without a customer, and is
        // overwritten only if points are issued below.
        parmOutBalance.setValue(sharedCustomer != null ? sharedCustomer.getPointsBalance() : 0);
        if (TextUtils.isEmpty(waitingList.getId())) {
            // Any cached entry not DONE whose phone equals this one counts as the customer's open
            // entry; the phone values must not be null.
            List<WaitingListBaseModel> customers = RetroStream.getStream(
                    POSApplication.lookupWrapper.getLookUpWaitingList().getWaitingListBaseModels())
                    .filter(waitingListBaseModel -> (!(waitingListBaseModel.getServiceStatus().equals(ServiceStatus.DONE))))
                    .filter(waitingListBaseModel -> (waitingListBaseModel.getCustomerInfo().getPhone().equals(waitingList.getCustomerInfo().getPhone())))
                    .collect(Collectors.toList());

            if (customers.size() > 0) {
                // A check-in with an appointment id replaces the open entry's items instead of
                // adding to them.
                if (!TextUtils.isEmpty(waitingList.getAppointmentId())) {
                    customers.get(0).setWaitingListItems(new ArrayList<WaitingListItemBaseModel>());
                }
                for (WaitingListItemBaseModel item : waitingList.getWaitingListItems()) {
                    customers.get(0).getWaitingListItems().add(item);
                }
                // The merged entry keeps its existing wait number and id, and the incoming entry
                // itself is not added to objects.
                waitListNum = customers.get(0).getWaitListNum();
                getSearchableString(customers.get(0));
                parmOutId.setValue(customers.get(0).getId());
                customers.get(0).setAppointmentTime(waitingList.getAppointmentTime());
                customers.get(0).setAppointmentId(waitingList.getAppointmentId());
                customers.get(0).setRollUpAvgRating(waitingList.getRollUpAvgRating());
                customers.get(0).setIsSelected(false);
                customers.get(0).setIsUnpaid(waitingList.getIsUnpaid());

                // Spin, game, discount and commission values are copied only when the incoming
                // entry spun the game, so a later check-in without a spin keeps the earlier
                // result.
                if (waitingList.getWaitTotal().getIsSpin()) {
                    customers.get(0).getWaitTotal().setGameAmount(waitingList.getWaitTotal().getGameAmount());
                    customers.get(0).getWaitTotal().setDiscountAmount(waitingList.getWaitTotal().getDiscountAmount());
                    customers.get(0).getWaitTotal().setIsSpin(waitingList.getWaitTotal().getIsSpin());
                    customers.get(0).getWaitTotal().setDiscountMethod(waitingList.getWaitTotal().getDiscountMethod());
                    customers.get(0).getWaitTotal().setCommissionByType(waitingList.getWaitTotal().getCommissionByType());
                }

                updateWaitingListIds(customers.get(0));
                updatePrinting(objects, customers.get(0));
                objects.add(customers.get(0));

            } else {
                // A new entry takes the next wait number, which may come from the local fallback,
                // before its id is formatted from the channel.
                waitListNum = getNextWaitingListNumber();
                waitingList.setWaitListNum(waitListNum);
                getSearchableString(waitingList);
                waitingList.setId(ModelHelper.formatIdFs(waitingList.getId(), POSApplication.lookupWrapper.getChannel()));
                parmOutId.setValue(waitingList.getId());
                waitingList.setIsSelected(false);
                updateWaitingListIds(waitingList);
                updatePrinting(objects, waitingList);
                objects.add(waitingList);
            }
        } else {
            // An entry that already has an id is resaved as is, keeping its number.
            waitListNum = waitingList.getWaitListNum();
            getSearchableString(waitingList);
            waitingList.setIsSelected(false);
            parmOutId.setValue(waitingList.getId());
            updateWaitingListIds(waitingList);
            updatePrinting(objects, waitingList);
            objects.add(waitingList);
        }

        // Points and survey are handled only when the company's check-in-issue-point-survey
        // setting is on for the first company record.
        if (POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getCompanySalon().getWaitingListSetting().getIsCheckInIssuePointSurvey()) {
            // Unlike the earlier search this includes DONE entries, so a customer with any cached
            // entry under this phone gets no survey or points from this path.
            List<WaitingListBaseModel> customers = RetroStream.getStream(
                    POSApplication.lookupWrapper.getLookUpWaitingList().getWaitingListBaseModels())
                    .filter(waitingListBaseModel -> (waitingListBaseModel.getCustomerInfo().getPhone().equals(waitingList.getCustomerInfo().getPhone())))
                    .collect(Collectors.toList());

            if (customers.size() == 0) // New Waiting List
            {
                if (sharedCustomer == null) {
                    // Without a shared customer passed in, it is loaded by the entry's customer id
                    // and parsed; if none is found, the survey and points steps are skipped.
                    SharedCustomerDtoBaseModel customerDto = customerDtoRepository.findById(waitingList.getCustomerInfo().getId(), POSApplication.POSApp.getUid(), SharedCustomerDtoBaseModel.class);

                    if (customerDto != null) {
                        sharedCustomer = dtoMakerBl.parseCustomer(customerDto);
                    }
                }

                if (sharedCustomer != null) {
                    // An empty message from ruleBl means the survey is allowed; any text blocks it
                    // but still lets the visit and points be recorded.
                    String message = ruleBl.isAllowSendSurvey(sharedCustomer, false);

                    if (TextUtils.isEmpty(message)) {
                        if (sendSurveyRequest(objects, waitingList, false))
                            sharedCustomer.setLastSurveyVisitCount(sharedCustomer.getVisitCount() + 1);
                    }

                    addCustomerSpend(objects, sharedCustomer, waitingList);
                    // The customer record is added after addCustomerSpend so that it carries the
                    // new visit count and point totals.
                    objects.add(dtoMakerBl.makeCustomerString(sharedCustomer));
                    // The returned balance includes the points issued for this visit.
                    parmOutBalance.setValue(sharedCustomer.getPointsBalance());
                }
            }
        }

        return waitListNum;
    }
}
