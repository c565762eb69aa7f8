package com.pelrirex.checkin.ui.checkin.printercommands;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.PrinterBrand;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.ui.dialog.DialogKeyPad;
import com.pelrirex.checkin.util.ToastService;
import com.pelrirex.checkin.util.UiUtilities;

/**
 * Keypad callback that unlocks printer setup and chooses how to reach the printer from the saved
 * profile.
 */
public class DoPrinter$1 implements DialogKeyPad.IDialogKeyPadCallback {
  public final  DoPrinter  printer;
    public DoPrinter$1(DoPrinter printer){
        this.printer = printer;
    }

    @Override
    public void onOkClicked(String value) {
        // Only an exact match continues. Any other value, including an empty one, only shows a
        // wrong-password toast.
        if (value.equals("2468")) {
            // USB printers and the ZOTA brand skip network search, and the printer wrapper is
            // rebuilt straight from the saved option.
            if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getPrinterConnType().equals(PrinterConnType.USB) || POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getPrinterBrand().equals(PrinterBrand.ZOTA)) {
                POSApplication.printerWrapper = new PrinterWrapper();
                POSApplication.printerWrapper.getPrinterDevice(printer.context);
            } else {
                switch (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getPrinterBrand()) {
                    case SAM_4_S:
                        DoPrinter.startSamSearch(printer);
                        break;
                    case STARMICRONICS:
                        DoPrinter.startStarSearch(printer);
                        break;
                    case EPSON:
                        DoPrinter.startEpsonSearch(printer);
                        break;
                    case SNBC:
                        DoPrinter.startSnbcSearch(printer);
                        break;
                    // Any brand not listed falls through to an unsupported message, and nothing is
                    // searched.
                    default:
                        UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "This printer type is not supported", printer.context);
                }
            }
        } else {
            ToastService.postToastMessage("Wrong password");
        }
    }

    @Override
    public void onCancelClicked() {

    }
}
