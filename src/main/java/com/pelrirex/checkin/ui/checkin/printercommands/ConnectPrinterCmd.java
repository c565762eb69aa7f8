package com.pelrirex.checkin.ui.checkin.printercommands;

import com.pelrirex.checkin.ui.ICommand;

//show password dialog to connect to printer
public class ConnectPrinterCmd implements ICommand {

    public final DoPrinter doPrinter;

    /**
     * Initializes a new instance of the {@link ConnectPrinterCmd} class.
     *
     * @param model the {@link DoPrinter}
     */
    public ConnectPrinterCmd(final DoPrinter model) {
        this.doPrinter = model;
    }

    /**
     * Runs this operation.
     */
    @Override
    public void execute() {
        // Delegates entirely to DoPrinter; this command holds nothing but that reference.
        doPrinter.connectToPrinter();

    }
}
