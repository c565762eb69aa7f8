/*
 * Converts customer and queue records between model objects and pipe-delimited strings stored in
 * their DTOs. makeCustomerString packs a customer into one string of fields plus one string per
 * kit. parseCustomer reverses that by splitting on the escaped delimiter and reading each field by
 * fixed position. makeQueueBaseModel unpacks a queue's info string, and each ticket summary and
 * detail string, in the same way. Writer and reader must keep the same field order, because every
 * field is found by its index alone.
 */
package com.pelrirex.checkin.bl.foh;

import android.text.TextUtils;

import com.pelrirex.checkin.model.AttendanceInfoBaseModel;
import com.pelrirex.checkin.model.GenderType;
import com.pelrirex.checkin.model.ItemDetailBaseModel;
import com.pelrirex.checkin.model.KitBaseModel;
import com.pelrirex.checkin.model.QueueBaseModel;
import com.pelrirex.checkin.model.QueueInfoBaseModel;
import com.pelrirex.checkin.model.QueueModel;
import com.pelrirex.checkin.model.QueueTicketInfoBaseModel;
import com.pelrirex.checkin.model.RetentionType;
import com.pelrirex.checkin.model.ServiceStatus;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerDtoBaseModel;
import com.pelrirex.checkin.model.UserInfoBaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds no instance state; the only fields are the static delimiter strings shared by every pack
 * and unpack step.
 */
public class DtoMakerBl implements IDtoMakerBl {
    /**
     * Appended after every field, including the last, so each packed string ends with a trailing
     * delimiter.
     */
    public static String delimeter = "|";
    /**
     * Regex form of the delimiter used for splitting; an unescaped | would be read as an empty
     * alternation and would split between every character.
     */
    public static String delimeterSplit = "\\|";

    /**
     * Empty constructor marked for injection so the dependency graph can build this class; it
     * needs no collaborators.
     */
    @Inject
    public DtoMakerBl() {
    }

    /**
     * Writes 40 fields in a fixed order, each followed by the delimiter, and their indices 0 to 39
     * are exactly the positions parseCustomerString reads. Values go through string concatenation,
     * so a null text field becomes the word null, and a value containing | would shift every later
     * index. For example, a visit count of 3 is written as 3| at position 22. The four dates are
     * written as epoch milliseconds through getTime(), so none of them may be null.
     */
    private String getCustomerString(SharedCustomerBaseModel customer) {
        String customerString = "";
        customerString += customer.getLoyaltyProgramId() + delimeter;
        customerString += customer.getCellPhone() + delimeter;
        customerString += customer.getOtherPhone() + delimeter;
        customerString += customer.getEmail() + delimeter;
        customerString += customer.getIsEmail() + delimeter;
        customerString += customer.getIsCellPhone() + delimeter;
        customerString += customer.getIsReminderSms() + delimeter;
        customerString += customer.getIsReminderEmail() + delimeter;
        customerString += customer.getIsReminderCall() + delimeter;
        customerString += customer.getGender() + delimeter;
        customerString += customer.getRollUpAvgRating() + delimeter;
        customerString += customer.getMemberId() + delimeter;
        customerString += customer.getFirstName() + delimeter;
        customerString += customer.getLastName() + delimeter;
        customerString += customer.getDobMonth() + delimeter;
        customerString += customer.getDobDay() + delimeter;
        customerString += customer.getNotes() + delimeter;
        customerString += customer.getCreateFromStation() + delimeter;
        customerString += customer.getECorpCustomerId() + delimeter;
        customerString += customer.getCreateDate().getTime() + delimeter;
        customerString += customer.getFirstVisit().getTime() + delimeter;
        customerString += customer.getLastVisit().getTime() + delimeter;
        customerString += customer.getVisitCount() + delimeter;
        customerString += customer.getTotalSpent() + delimeter;
        customerString += customer.getPointsBalance() + delimeter;
        customerString += customer.getPointsEarned() + delimeter;
        customerString += customer.getPointsRedeemed() + delimeter;
        customerString += customer.getLastUsedPoints() + delimeter;
        customerString += customer.getIsEmailUnSubscribe() + delimeter;
        customerString += customer.getIsSMSUnSubscribe() + delimeter;
        customerString += customer.getLastFBCheckIn().getTime() + delimeter;
        customerString += customer.getIsActive() + delimeter;
        customerString += customer.getIsSelected() + delimeter;
        customerString += customer.getApptNoShowCount() + delimeter;
        customerString += customer.getApptCancelCount() + delimeter;
        // Read directly from the field rather than through a getter; parseCustomerString restores
        // it from index 35.
        customerString += customer.eCustomerAccountId + delimeter;
        customerString += customer.getLastSurveyVisitCount() + delimeter;
        // Positions 37 to 39 (unpaid flag, full name, undeliverable flag) are the ones
        // parseCustomerString treats as optional.
        customerString += customer.getIsUnpaid() + delimeter;
        customerString += customer.getFullName() + delimeter;
        customerString += customer.getIsUndeliverable() + delimeter;

        return customerString;
    }

    /**
     * Packs a kit as id, name, description and number, each followed by the delimiter, matching
     * indices 0 to 3 in parseKit.
     */
    private String getKit(KitBaseModel kit) {
        String kitString = "";
        kitString += kit.getId() + delimeter;
        kitString += kit.getKitName() + delimeter;
        kitString += kit.getDescription() + delimeter;
        kitString += kit.getKitNumber() + delimeter;

        return kitString;
    }

    /**
     * Rebuilds a customer from a packed string plus the channels, id and uid list held beside it
     * in the DTO. TextUtils.split keeps empty entries, including the one after the trailing
     * delimiter, so a full 40-field string yields 41 entries. Boolean fields become false for any
     * text other than true. Numeric fields throw NumberFormatException on empty text or the word
     * null, so fields 0 to 36 must all be present and well formed.
     */
    private SharedCustomerBaseModel parseCustomerString(String customerItems, String channels, String id, List<String> uids) {
        SharedCustomerBaseModel customer = new SharedCustomerBaseModel();
        // Kits start empty here; parseCustomer fills them from the DTO's separate kit strings.
        customer.setKits(new ArrayList<KitBaseModel>());

        String[] customerItemFields = TextUtils.split(customerItems, delimeterSplit);

        customer.setChannels(channels);
        customer.setUid(uids);
        customer.setId(id);
        customer.setLoyaltyProgramId(customerItemFields[0]);
        customer.setCellPhone(customerItemFields[1]);
        customer.setOtherPhone(customerItemFields[2]);
        customer.setEmail(customerItemFields[3]);
        customer.setIsEmail(Boolean.parseBoolean(customerItemFields[4]));
        customer.setIsCellPhone(Boolean.parseBoolean(customerItemFields[5]));
        customer.setIsReminderSms(Boolean.parseBoolean(customerItemFields[6]));
        customer.setIsReminderEmail(Boolean.parseBoolean(customerItemFields[7]));
        customer.setIsReminderCall(Boolean.parseBoolean(customerItemFields[8]));
        customer.setGender(GenderType.fromValue(customerItemFields[9]));
        customer.setRollUpAvgRating(Double.parseDouble(customerItemFields[10]));
        customer.setMemberId(customerItemFields[11]);
        customer.setFirstName(customerItemFields[12]);
        customer.setLastName(customerItemFields[13]);
        customer.setDobMonth(Integer.parseInt(customerItemFields[14]));
        customer.setDobDay(Integer.parseInt(customerItemFields[15]));
        customer.setNotes(customerItemFields[16]);
        customer.setCreateFromStation(Integer.parseInt(customerItemFields[17]));
        customer.setECorpCustomerId(customerItemFields[18]);
        // Each date is rebuilt from the epoch milliseconds that getCustomerString wrote with
        // getTime().
        customer.setCreateDate(new Date(Long.parseLong(customerItemFields[19])));
        customer.setFirstVisit(new Date(Long.parseLong(customerItemFields[20])));
        customer.setLastVisit(new Date(Long.parseLong(customerItemFields[21])));
        customer.setVisitCount(Integer.parseInt(customerItemFields[22]));
        customer.setTotalSpent(Double.parseDouble(customerItemFields[23]));
        customer.setPointsBalance(Integer.parseInt(customerItemFields[24]));
        customer.setPointsEarned(Integer.parseInt(customerItemFields[25]));
        customer.setPointsRedeemed(Integer.parseInt(customerItemFields[26]));
        customer.setLastUsedPoints(Integer.parseInt(customerItemFields[27]));
        customer.setIsEmailUnSubscribe(Boolean.parseBoolean(customerItemFields[28]));
        customer.setIsSMSUnSubscribe(Boolean.parseBoolean(customerItemFields[29]));
        customer.setLastFBCheckIn(new Date(Long.parseLong(customerItemFields[30])));
        customer.setIsActive(Boolean.parseBoolean(customerItemFields[31]));
        customer.setIsSelected(Boolean.parseBoolean(customerItemFields[32]));
        customer.setApptNoShowCount(Integer.parseInt(customerItemFields[33]));
        customer.setApptCancelCount(Integer.parseInt(customerItemFields[34]));
        customer.setECustomerAccountId(customerItemFields[35]);
        customer.setLastSurveyVisitCount(Integer.parseInt(customerItemFields[36]));

        // Later fields are optional so older customer strings still parse
        if (customerItemFields.length > 38)
            customer.setIsUnpaid(Boolean.parseBoolean(customerItemFields[37]));
        else
            customer.setIsUnpaid(false);

        // The length thresholds count the trailing empty entry. A 38-field string (ending at the
        // unpaid flag) splits into 39 entries, so index 37 was read above, but this test fails and
        // fullName defaults to empty. A current 40-field string gives 41 entries and passes all
        // three tests.
        if (customerItemFields.length > 39)
            customer.setFullName(customerItemFields[38]);
        else
            customer.setFullName("");

        // Defaults to false when the string ends before this field, in the same way as the unpaid
        // flag above.
        if (customerItemFields.length > 40)
            customer.setIsUndeliverable(Boolean.parseBoolean(customerItemFields[39]));
        else
            customer.setIsUndeliverable(false);

        return customer;
    }

    /**
     * Reads the four kit fields by position; a string with fewer than four entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private KitBaseModel parseKit(String item) {
        KitBaseModel kit = new KitBaseModel();

        String[] kitFields = TextUtils.split(item, delimeterSplit);

        kit.setId(kitFields[0]);
        kit.setKitName(kitFields[1]);
        kit.setDescription(kitFields[2]);
        kit.setKitNumber(kitFields[3]);

        return kit;
    }

    /**
     * Builds one ticket entry from a summary string of 13 positional fields: order, appointment
     * id, retention type, go-again flag, ticket id and number, count and totals, then start and
     * done times in epoch milliseconds. It then adds one item per string in the details list. Each
     * detail string carries six fields: ticket item id, turn level id, name, regular amount, bonus
     * amount and the not-count-turn flag.
     */
    private QueueTicketInfoBaseModel parseQueueTicketInfo(QueueInfoBaseModel queueInfoBaseModel) {
        QueueTicketInfoBaseModel queueTicketInfo = new QueueTicketInfoBaseModel();

        String[] queueTicketInfoFields = TextUtils.split(queueInfoBaseModel.getSummary(), delimeterSplit);

        queueTicketInfo.setOrder(Integer.parseInt(queueTicketInfoFields[0]));
        queueTicketInfo.setAppointmentId(queueTicketInfoFields[1]);
        queueTicketInfo.setRetentionType(RetentionType.fromValue(queueTicketInfoFields[2]));
        queueTicketInfo.setIsGoAgain(Boolean.parseBoolean(queueTicketInfoFields[3]));
        queueTicketInfo.setTicketId(queueTicketInfoFields[4]);
        queueTicketInfo.setTicketNum(Integer.parseInt(queueTicketInfoFields[5]));
        queueTicketInfo.setServiceCount(Double.parseDouble(queueTicketInfoFields[6]));
        queueTicketInfo.setTotalSale(Double.parseDouble(queueTicketInfoFields[7]));
        queueTicketInfo.setRegularItemTotal(Double.parseDouble(queueTicketInfoFields[8]));
        queueTicketInfo.setBonusItemTotal(Double.parseDouble(queueTicketInfoFields[9]));
        queueTicketInfo.setLeftOver(Double.parseDouble(queueTicketInfoFields[10]));
        queueTicketInfo.setStartTime(new Date(Long.parseLong(queueTicketInfoFields[11])));
        queueTicketInfo.setDoneTime(new Date(Long.parseLong(queueTicketInfoFields[12])));

        // Items are added in the same order as the details list; an empty details list leaves an
        // empty, non-null item list.
        queueTicketInfo.setItemDetails(new ArrayList<ItemDetailBaseModel>());
        for (String str : queueInfoBaseModel.getDetails()) {
            String[] itemDetailFields = TextUtils.split(str, delimeterSplit);

            ItemDetailBaseModel item = new ItemDetailBaseModel();
            item.setTicketItemId(itemDetailFields[0]);
            item.setTurnLevelId(itemDetailFields[1]);
            item.setItemName(itemDetailFields[2]);
            item.setRegularAmount(Double.parseDouble(itemDetailFields[3]));
            item.setBonusAmount(Double.parseDouble(itemDetailFields[4]));
            item.setIsNotCountTurn(Boolean.parseBoolean(itemDetailFields[5]));

            queueTicketInfo.getItemDetails().add(item);
        }

        return queueTicketInfo;
    }

    @Override
    public SharedCustomerDtoBaseModel makeCustomerString(SharedCustomerBaseModel customer) {
        SharedCustomerDtoBaseModel customerDtoBaseModel = new SharedCustomerDtoBaseModel();

        customerDtoBaseModel.setUid(customer.getUid());
        customerDtoBaseModel.setChannels(customer.getChannels());
        customerDtoBaseModel.setId(customer.getId());
        customerDtoBaseModel.setCellPhone(customer.getCellPhone());
        customerDtoBaseModel.setOtherPhone(customer.getOtherPhone());
        customerDtoBaseModel.setEmail(customer.getEmail());
        customerDtoBaseModel.setFirstName(customer.getFirstName());
        customerDtoBaseModel.setLastName(customer.getLastName());
        customerDtoBaseModel.setFullName(customer.getFullName());
        customerDtoBaseModel.setIsActive(customer.getIsActive());
        customerDtoBaseModel.setDeleted(customer.isDeleted());
        customerDtoBaseModel.setIsUndeliverable(customer.getIsUndeliverable());

        customerDtoBaseModel.setCustomerItem(getCustomerString(customer));

        customerDtoBaseModel.setKits(new ArrayList<String>());
        for (KitBaseModel kit : customer.getKits()) {
            customerDtoBaseModel.getKits().add(getKit(kit));
        }

        return customerDtoBaseModel;
    }

    @Override
    public QueueBaseModel makeQueueBaseModel(QueueModel queue, String channels, String uid) {
        QueueBaseModel queueBaseModel = new QueueBaseModel();

        queueBaseModel.setChannels(channels);
        // A new list that holds only the one uid the caller passed.
        queueBaseModel.setUid(new ArrayList<String>());
        queueBaseModel.getUid().add(uid);
        queueBaseModel.setId(queue.getId());
        queueBaseModel.setGroupId(queue.getQueueGroupId());
        queueBaseModel.setTurnLevelId(queue.getTurnLevelId());
        queueBaseModel.setIsWorking(queue.getIsWorking());

        // The stored business date is a number of epoch milliseconds; longValue drops any
        // fractional part before the Date is built.
        queueBaseModel.setBusinessDate(new Date(queue.getBusinessDateNum().longValue()));

        String[] queueInfoFields = TextUtils.split(queue.getInfo(), delimeterSplit);

        queueBaseModel.setCustomerFacingName(queueInfoFields[0]);
        queueBaseModel.setBackColor(Integer.parseInt(queueInfoFields[1]));
        queueBaseModel.setForeColor(Integer.parseInt(queueInfoFields[2]));
        queueBaseModel.setPhoto(queueInfoFields[3]);
        queueBaseModel.setGroupName(queueInfoFields[4]);
        queueBaseModel.setIsDefaultForAppointment(Boolean.parseBoolean(queueInfoFields[5]));
        queueBaseModel.setIsAddToQueue(Boolean.parseBoolean(queueInfoFields[6]));
        queueBaseModel.setIsPerformService(Boolean.parseBoolean(queueInfoFields[7]));
        queueBaseModel.setIsSellProduct(Boolean.parseBoolean(queueInfoFields[8]));
        queueBaseModel.setIsGoAgain(Boolean.parseBoolean(queueInfoFields[9]));
        queueBaseModel.setPosition(Integer.parseInt(queueInfoFields[10]));
        queueBaseModel.setLastServiceAmount(Double.parseDouble(queueInfoFields[11]));
        queueBaseModel.setLastDoneTime(new Date(Long.parseLong(queueInfoFields[12])));
        queueBaseModel.setRollUpServiceCount(Double.parseDouble(queueInfoFields[13]));
        queueBaseModel.setRollUpTotalSale(Double.valueOf(queueInfoFields[14]));
        queueBaseModel.setServiceStatus(ServiceStatus.fromValue(queueInfoFields[15]));
        queueBaseModel.setIsFirstRound(Boolean.parseBoolean(queueInfoFields[16]));
        queueBaseModel.setMvoveToPos(Integer.parseInt(queueInfoFields[17]));
        queueBaseModel.setIsCollapse(Boolean.parseBoolean(queueInfoFields[18]));

        // The attendance and user sub-objects are created new on each call and filled from fixed
        // positions in the same info string.
        queueBaseModel.setAttendanceInfo(new AttendanceInfoBaseModel());
        queueBaseModel.getAttendanceInfo().setId(queueInfoFields[19]);
        queueBaseModel.getAttendanceInfo().setClockInTime(new Date(Long.parseLong(queueInfoFields[20])));
        queueBaseModel.getAttendanceInfo().setJobTitle(queueInfoFields[21]);
        queueBaseModel.getAttendanceInfo().setQueueGroupId(queueInfoFields[22]);

        queueBaseModel.setUserInfo(new UserInfoBaseModel());
        queueBaseModel.getUserInfo().setId(queueInfoFields[23]);
        queueBaseModel.getUserInfo().setFirstName(queueInfoFields[24]);
        queueBaseModel.getUserInfo().setLastName(queueInfoFields[25]);
        queueBaseModel.getUserInfo().setNickName(queueInfoFields[26]);

        // Penalty and regular ticket entries are parsed in the same way and appended in source
        // order to the model's own lists.
        for (QueueInfoBaseModel queueInfoBaseModel : queue.getPenaltyTicketInfo()) {
            QueueTicketInfoBaseModel queueTicketInfo = parseQueueTicketInfo(queueInfoBaseModel);

            queueBaseModel.getPenaltyTicketInfo().add(queueTicketInfo);
        }
        for (QueueInfoBaseModel queueInfoBaseModel : queue.getQueueTicketInfo()) {
            QueueTicketInfoBaseModel queueTicketInfo = parseQueueTicketInfo(queueInfoBaseModel);

            queueBaseModel.getQueueTicketInfo().add(queueTicketInfo);
        }

        return queueBaseModel;
    }

    @Override
    public SharedCustomerBaseModel parseCustomer(SharedCustomerDtoBaseModel customerDtoBaseModel) {
        SharedCustomerBaseModel customerBaseModel = parseCustomerString(customerDtoBaseModel.getCustomerItem(), customerDtoBaseModel.getChannels(), customerDtoBaseModel.getId(), customerDtoBaseModel.getUid());

        // Replaces the list that parseCustomerString created, so kits come only from the DTO's kit
        // strings; an empty kit list leaves an empty, non-null list.
        customerBaseModel.setKits(new ArrayList<KitBaseModel>());

        if (customerDtoBaseModel.getKits().size() > 0) {
            for (String item : customerDtoBaseModel.getKits()) {
                KitBaseModel kitBaseModel = parseKit(item);

                customerBaseModel.getKits().add(kitBaseModel);
            }
        }

        return customerBaseModel;
    }
}
