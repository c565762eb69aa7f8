package com.pelrirex.checkin.printer.starmicronic;

/**
 * The Star printer a connection found or was given: model index (ModelCapability), port name ("TCP:host",
 * "USB:..."), port settings and paper width in dots.
 */
public class PrinterSettings {
    private final int modelIndex;
    private final String portName;
    private final String portSettings;
    private final int paperSize;

    public PrinterSettings(int modelIndex, String portName, String portSettings, String macAddress, String modelName,
                           boolean cashDrawerOpenActiveHigh, int paperSize) {
        this.modelIndex = modelIndex;
        this.portName = portName;
        this.portSettings = portSettings;
        this.paperSize = paperSize;
    }

    public int getModelIndex() {
        return modelIndex;
    }

    public String getPortName() {
        return portName;
    }

    public String getPortSettings() {
        return portSettings;
    }

    public int getPaperSize() {
        return paperSize;
    }
}
