/*
 * Turns a list of Wi-Fi printers into search-menu SelectItems for a selection dialog, one item per
 * printer, in the same order.
 */
package com.pelrirex.checkin.ui.dialog;

import com.pelrirex.checkin.model.dto.PrinterWifiDto;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {
    public static List<SelectItem> getWiFiPrinters(List<PrinterWifiDto> printer) {
        List<SelectItem> items = new ArrayList<>();
        for (int i = 0; i < printer.size(); i++) {
            SelectItem item = new SelectItem();
            item.dialogType = SelectItem.DialogType.SEARCH_MENU;
            // The tag is the printer's index as text; for example, the third printer gets "2",
            // which maps a chosen item back to its printer.
            item.setTag(String.valueOf(i));
            item.setName(printer.get(i).getName());
            item.name2 = printer.get(i).getIpAddress();
            items.add(item);
        }

        return items;
    }
}
