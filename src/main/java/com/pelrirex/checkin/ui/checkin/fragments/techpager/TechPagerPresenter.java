/*
 * Builds the list of technicians a customer can pick for a check-in, then writes the chosen
 * technician into each service item of the check-in record. When the view attaches, the presenter
 * stores it, sets the screen timeout and calls loadWaitQueue. That method filters today's working
 * queue entries down to staff allowed for the first service's category and marks each one
 * available or not. It then puts a next-available entry first and hands the list to the view.
 * selectTech and onNext read the same selectTechDtos list and the shared checkInDto, and pass the
 * record on through the CallBackListener. Lookup data comes from the static
 * POSApplication.lookupWrapper, and caught exceptions are shown as an error dialog.
 */
package com.pelrirex.checkin.ui.checkin.fragments.techpager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.AppointmentStatus;
import com.pelrirex.checkin.model.CategoryBaseModel;
import com.pelrirex.checkin.model.QueueBaseModel;
import com.pelrirex.checkin.model.ServiceStatus;
import com.pelrirex.checkin.model.UserInfoBaseModel;
import com.pelrirex.checkin.model.WaitingListItemBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.SelectTechDto;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.ui.helpers.PFTiPresenter;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.grandcentrix.thirtyinch.TiView;

public class TechPagerPresenter extends PFTiPresenter {
    /**
     * Check-in record shared with the parent flow; selectTech writes technician assignments into
     * its waiting-list items in place.
     */
    public CheckInDto checkInDto;
    /**
     * Rebuilt by loadWaitQueue each time the view attaches, and null before that.
     */
    public List<SelectTechDto> selectTechDtos;
    public Context context;
    public TechPagerView view;
    /**
     * Assigned from the CheckInPresenter argument, so that class implements this interface; it
     * receives the record once a technician is chosen.
     */
    public CallBackListener checkInPresenter;

    public TechPagerPresenter(CheckInPresenter checkInPresenter, Context context, CheckInDto checkInDto) {
        this.checkInPresenter = checkInPresenter;
        this.context = context;
        this.checkInDto = checkInDto;
        POSApplication.ServicesComponent.inject(this);
    }

    /**
     * Joins item names with a newline after each one, then cuts off the final newline; for
     * example, items A and B give "A\nB". An empty item list returns an empty string, so substring
     * never receives -1.
     */
    private String getSelectedServices() {
        if (checkInDto.getWaitingListRec().getWaitingListItems().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (WaitingListItemBaseModel item : checkInDto.getWaitingListRec().getWaitingListItems()) {
                sb.append(String.format("%s\n", item.getItemName()));
            }

            return sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Returns true when this staff member has a NEW appointment on the business date that starts
     * within plus or minus the check-appointment threshold, in minutes, of the current time. A
     * threshold of 0 turns the check off. Example: a threshold of 15 at 10:00 gives a window of
     * 9:45 to 10:15, with both ends included.
     */
    private boolean isAppointmentConflict(String userID) {
        boolean isConflict = false;
        try {
            if (POSApplication.lookupWrapper.getLookUpCompany()
                    .getCompanyBaseModels().get(0).getCompanySalon().getApptSetting().getCheckApptThreshold() != 0) {
                // The window's centre, built from the business date and DateUtils.now().
                Date currentDateTime = DateUtils.concatenateDateTime(
                        POSApplication.lookupWrapper.getLookUpBusinessDay()
                                .getBusinessDayBaseModels().get(0).getBusinessDate(),
                        DateUtils.now());
                Date fromDateTime = DateUtils.add(currentDateTime, Calendar.MINUTE,
                        POSApplication.lookupWrapper.getLookUpCompany()
                                .getCompanyBaseModels().get(0).getCompanySalon().getApptSetting()
                                .getCheckApptThreshold() * -1);
                Date toDateTime = DateUtils.add(currentDateTime, Calendar.MINUTE,
                        POSApplication.lookupWrapper.getLookUpCompany()
                                .getCompanyBaseModels().get(0).getCompanySalon().getApptSetting()
                                .getCheckApptThreshold());

                List<AppointmentServiceModel> filterList = RetroStream.getStream(POSApplication.lookupWrapper.getLookUpAppointmentService()
                        .getAppointmentServiceModels())
                        .filter(f -> f.getUserInfo().getId().equals(userID))
                        .filter(f -> f.getAppointmentStatus().equals(AppointmentStatus.NEW))
                        .filter(f -> f.getAppointmentDateNum().doubleValue() == POSApplication
                                .lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate().getTime())
                        .filter(f -> f.getServiceStartTimeNum() >= fromDateTime.getTime())
                        .filter(f -> f.getServiceStartTimeNum() <= toDateTime.getTime())
                        .sortBy(s -> s.getServiceStartTimeNum())
                        .collect(Collectors.toList());
                if (filterList.size() > 0) {
                    isConflict = true;
                }
            }
        } catch (Exception ex) {
            // After the dialog the method returns false, so a failed check does not by itself mark
            // the technician unavailable.
            view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
        }

        return isConflict;
    }

    /**
     * The category comes only from the first waiting-list item. An empty item list throws and ends
     * in the error dialog, and an unknown category leaves the view without a list.
     */
    private void loadWaitQueue() {
        try {

            List<String> staffList = new ArrayList<>();
            selectTechDtos = new ArrayList<>();
            CategoryBaseModel categoryBaseModel = POSApplication.lookupWrapper.getLookUpCategory()
                    .getItem(this.checkInDto.getWaitingListRec().getWaitingListItems().get(0).getItemId());

            if (categoryBaseModel != null) {
                // Keeps queue entries that are added to the queue, perform services, are working
                // and carry the current business date, then groups them by user id.
                List<Map.Entry<String, List<QueueBaseModel>>> queueGroupBy = RetroStream.getStream(POSApplication.lookupWrapper.getLookupQueue()
                        .getQueueBaseModels())
                        .filter(QueueBaseModel::getIsAddToQueue)
                        .filter(QueueBaseModel::getIsPerformService)
                        .filter(f -> f.getIsWorking() == true)
                        .filter(f -> f.getBusinessDate().equals(POSApplication.lookupWrapper.getLookUpBusinessDay()
                                .getBusinessDayBaseModels().get(0).getBusinessDate()))
                        .groupBy(g -> g.getUserInfo().getId())
                        .collect(Collectors.toList());

                for (Map.Entry<String, List<QueueBaseModel>> qm : queueGroupBy) {
                    // Criteria
                    // 1. Staff Serviceable Category
                    List<QueueBaseModel> qbmList = qm.getValue();
                    // Only the first queue entry of each group supplies the staff member's details
                    // and service status.
                    if (categoryBaseModel.getAllowedEmployees().contains(qbmList.get(0).getUserInfo().getId())) {
                        // 2. No duplicate staff
                        if (!staffList.contains(qbmList.get(0).getUserInfo().getId())) {
                            QueueBaseModel queueBaseModel = qbmList.get(0);
                            SelectTechDto selectTechDto = new SelectTechDto();
                            selectTechDto.setUserInfo(new UserInfoBaseModel());
                            selectTechDto.getUserInfo().setId(queueBaseModel.getUserInfo().getId());
                            selectTechDto.getUserInfo().setFirstName(queueBaseModel.getUserInfo().getFirstName());
                            selectTechDto.getUserInfo().setLastName(queueBaseModel.getUserInfo().getLastName());
                            selectTechDto.getUserInfo().setNickName(queueBaseModel.getUserInfo().getNickName());
                            selectTechDto.setPhoto(queueBaseModel.getPhoto());
                            selectTechDto.setIsSelected(false);

                            // A technician is available only when their service status is DONE and
                            // no appointment falls inside the threshold window; any other status
                            // makes them unavailable.
                            if (queueBaseModel.getServiceStatus().equals(ServiceStatus.DONE)) {
                                if (isAppointmentConflict(queueBaseModel.getUserInfo().getId())) {
                                    selectTechDto.setIsAvailable(false);
                                } else {
                                    selectTechDto.setIsAvailable(true);
                                }
                            } else {
                                selectTechDto.setIsAvailable(false);
                            }

                            selectTechDto.setCustomerFacingName(queueBaseModel.getCustomerFacingName());

                            // With hide-unavailable on, unavailable technicians are left out of
                            // the list; otherwise they stay in it with isAvailable false.
                            if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsHideUnavailableTech()) {
                                if (selectTechDto.getIsAvailable()) {
                                    selectTechDtos.add(selectTechDto);
                                }
                            } else {
                                selectTechDtos.add(selectTechDto);
                            }

                            // The id is recorded even when the entry was hidden, so later groups
                            // for the same staff member are skipped.
                            staffList.add(qbmList.get(0).getUserInfo().getId());
                        }
                    }
                }

                // Sort by Technician Nick Name
                Collections.sort(selectTechDtos, (p1, p2) -> p1.getUserInfo().getNickName()
                        .compareTo(p2.getUserInfo().getNickName()));

                // Add Next Available Technician
                SelectTechDto selectTechDto = new SelectTechDto();
                // The next-available entry has an empty id and is inserted at index 0 after
                // sorting, so it stays first; it is added even when no technician qualifies.
                UserInfoBaseModel userInfoBaseModel = new UserInfoBaseModel();
                userInfoBaseModel.setId("");
                userInfoBaseModel.setFirstName("");
                userInfoBaseModel.setLastName("");
                userInfoBaseModel.setNickName(context.getString(R.string.next_available));
                selectTechDto.setUserInfo(userInfoBaseModel);
                selectTechDto.setPhoto("");
                selectTechDto.setIsAvailable(true);
                selectTechDto.setCustomerFacingName(context.getString(R.string.next_available));
                selectTechDto.setIsSelected(false);
                selectTechDtos.add(0, selectTechDto);

                // Display
                view.loadWaitQueue(selectTechDtos, getSelectedServices(),
                        this.checkInDto.getWaitingListRec().getWaitingListItems().size(),
                        POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsSelectMultiTech(),
                        Utilities.getCheckInContainerHeight(context));
            }
        } catch (Exception ex) {
            view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
        }
    }

    /**
     * The attached view is cast, so it must implement TechPagerView. It is stored before
     * loadWaitQueue runs because that method calls it.
     */
    @Override
    public void onAttachView(@NonNull TiView view) {
        this.view = (TechPagerView) view;
        super.onAttachView(view);
        this.view.initialize(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile()
                .getCheckInTablet().getScreenTimeOut());
        loadWaitQueue();
    }

    /**
     * Moves on only if at least one entry in selectTechDtos has isSelected set; otherwise it shows
     * a prompt and stays on this step.
     */
    public void onNext() {
        if (RetroStream.getStream(selectTechDtos).filter(SelectTechDto::getIsSelected).count() > 0) {
            this.checkInPresenter.techSelected(this.checkInDto);
        } else {
            this.view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "Please select a technician for your services");
        }
    }

    /**
     * In multi-tech mode with more than one service, item i gets the i-th selected technician in
     * list order, and items past the selected count get the tapped technician. For example, 3
     * items with X and Y selected give X, Y, tapped. This path leaves the listener to onNext;
     * single selection calls techSelected right away.
     */
    public void selectTech(SelectTechDto selectTechDto) {
        try {
            if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getCheckInTablet().getIsSelectMultiTech() &&
                    this.checkInDto.getWaitingListRec().getWaitingListItems().size() > 1) {
                // Multiple Selection
                List<SelectTechDto> list = RetroStream.getStream(selectTechDtos).filter(SelectTechDto::getIsSelected).collect(Collectors.toList());

                for (int i = 0; i < this.checkInDto.getWaitingListRec().getWaitingListItems().size(); i++) {
                    UserInfoBaseModel userInfoBaseModel;
                    if (list.size() >= (i + 1)) {
                        userInfoBaseModel = new UserInfoBaseModel();
                        userInfoBaseModel.setId(list.get(i).getUserInfo().getId());
                        userInfoBaseModel.setFirstName(list.get(i).getUserInfo().getFirstName());
                        userInfoBaseModel.setLastName(list.get(i).getUserInfo().getLastName());
                        userInfoBaseModel.setNickName(list.get(i).getUserInfo().getNickName());
                        this.checkInDto.getWaitingListRec().getWaitingListItems().get(i).setUserInfo(userInfoBaseModel);
                    } else {
                        userInfoBaseModel = new UserInfoBaseModel();
                        userInfoBaseModel.setId(selectTechDto.getUserInfo().getId());
                        userInfoBaseModel.setFirstName(selectTechDto.getUserInfo().getFirstName());
                        userInfoBaseModel.setLastName(selectTechDto.getUserInfo().getLastName());
                        userInfoBaseModel.setNickName(selectTechDto.getUserInfo().getNickName());
                    }

                    this.checkInDto.getWaitingListRec().getWaitingListItems().get(i).setUserInfo(userInfoBaseModel);
                }
            } else {
                // Single Selection
                UserInfoBaseModel userInfoBaseModel = new UserInfoBaseModel();
                userInfoBaseModel.setId(selectTechDto.getUserInfo().getId());
                userInfoBaseModel.setFirstName(selectTechDto.getUserInfo().getFirstName());
                userInfoBaseModel.setLastName(selectTechDto.getUserInfo().getLastName());
                userInfoBaseModel.setNickName(selectTechDto.getUserInfo().getNickName());
                for (WaitingListItemBaseModel waitingListItemBaseModel : this.checkInDto.getWaitingListRec().getWaitingListItems()) {
                    waitingListItemBaseModel.setUserInfo(userInfoBaseModel);
                }

                this.checkInPresenter.techSelected(this.checkInDto);
            }
        } catch (Exception ex) {
            this.view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
        }
    }

    /**
     * Callbacks to the owning check-in flow; this presenter invokes only techSelected.
     */
    public interface CallBackListener {
        void techSelected(CheckInDto checkInDto);

        void techBack(CheckInDto checkInDto);

        void techDone(CheckInDto checkInDto);
    }
}
