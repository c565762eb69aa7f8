/*
 * Builds the text of a wait-list slip for a thermal printer from a waiting-list entry, using the
 * ThermalBase helpers and the printer page width read on each call. The slip has a header with the
 * customer, check-in time and, on game days, the lucky-spin discount, then an appointment banner
 * if there is one. It continues with one row per service item with its staff nickname and a
 * configured number of blank blocks, each ending in a rule.
 */
package com.pelrirex.checkin.bl.foh;

import android.text.TextUtils;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.model.DiscountMethod;
import com.pelrirex.checkin.model.WaitingListBaseModel;
import com.pelrirex.checkin.model.WaitingListItemBaseModel;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

public class ThermalPrintBl extends ThermalBase implements IThermalPrintBl {

    public IRuleBl ruleBl;

    @Inject
    public ThermalPrintBl(@Named("ruleBl") IRuleBl ruleBl) {
        this.ruleBl = ruleBl;
    }

    @Override
    public String getWaitTicket(WaitingListBaseModel waitingListBaseModel) {
        // Stored in the inherited field before any row is built; each helper call also receives it
        // as an argument.
        pageWidth = POSApplication.printerWrapper.getPageWidth();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("%s\n", separatorLine(pageWidth)));
        stringBuilder.append("\n");
        // Only the first name decides; a customer with a last name but no first name prints N/A.
        if (!TextUtils.isEmpty(waitingListBaseModel.getCustomerInfo().getFirstName())) {
            stringBuilder.append(String.format("%s\n", formatRow(pageWidth, "CUSTOMER", String.format("%s %s", waitingListBaseModel.getCustomerInfo().getFirstName(), waitingListBaseModel.getCustomerInfo().getLastName()), 0)));
        } else {
            stringBuilder.append(String.format("%s\n", formatRow(pageWidth, "CUSTOMER", "N/A", 0)));
        }
        stringBuilder.append(String.format("%s\n", formatRow(pageWidth, "CHECK IN", DateUtils.format(waitingListBaseModel.getCreateTime(), "MM/dd/yyyy h:mm a", Locale.US), 0)));
        // The game-day test uses the first business day's date from the lookups, not the ticket's
        // create time, and is delegated to the injected rule logic.
        if (ruleBl.isPlayGameToday(POSApplication.lookupWrapper.getLookUpBusinessDay().getBusinessDayBaseModels().get(0).getBusinessDate())) {
            if (waitingListBaseModel.getWaitTotal().getIsSpin()) {
                String discountValue;

                // The %% writes a literal percent sign, so PERCENT gives "<amount> % OFF" and any
                // other method gives "$<amount> OFF".
                if (waitingListBaseModel.getWaitTotal().getDiscountMethod().equals(DiscountMethod.PERCENT)) {
                    discountValue = String.format("%s %% OFF", waitingListBaseModel.getWaitTotal().getGameAmount());
                } else {
                    discountValue = String.format("$%s OFF", waitingListBaseModel.getWaitTotal().getGameAmount());
                }

                stringBuilder.append(String.format("%s\n", formatRow(pageWidth, "LUCKY SPIN", discountValue, 0)));
            }
        }
        stringBuilder.append(String.format("%s\n", separatorLine(pageWidth)));
        stringBuilder.append("\n");

        if (!TextUtils.isEmpty(waitingListBaseModel.getAppointmentId())) {
            // Centred across the page width, with padding split on both sides.
            stringBuilder.append(String.format("%s\n", StringUtils.center("APPOINTMENT", pageWidth)));
            stringBuilder.append("\n");
        }

        for (WaitingListItemBaseModel model : waitingListBaseModel.getWaitingListItems()) {
            stringBuilder.append(String.format("%s\n", formatRow(pageWidth, model.getItemName(), model.getUserInfo().getNickName(), 0)));
        }

        // Read from the first company's salon print settings.
        int addOnLines = POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0).getCompanySalon().getPrintSetting().getAddOnLineNumWaitSlip();

        // Each add-on line adds three blank lines and a rule; a count of 0 or less adds nothing.
        for (int i = 0; i < addOnLines; i++) {
            stringBuilder.append(" \n");
            stringBuilder.append(" \n");
            stringBuilder.append(" \n");
            stringBuilder.append(String.format("%s\n", separatorLine(pageWidth)));
        }

        return stringBuilder.toString();
    }
}
