package com.pelrirex.checkin.printer.starmicronic;

/**
 * How each Star model name is attached: a search on the network applies only to Lan models.
 */
public class PrinterSetting {
    public enum Type {Lan, Usb, Bluetooth}

    public enum InterfaceType {
        TSP100_LAN("TSP100", Type.Lan),
        TSP650II_LAN("TSP650II", Type.Lan),
        TSP700II_LAN("TSP700II", Type.Lan),
        TSP800II_LAN("TSP800II", Type.Lan),
        MC_PRINT3_LAN("mC-Print3", Type.Lan),
        MC_PRINT2_USB("mC-Print2", Type.Usb),
        SM_L200_BLUETOOTH("SM-L200", Type.Bluetooth);

        private final String modelName;
        private final Type type;

        InterfaceType(String modelName, Type type) {
            this.modelName = modelName;
            this.type = type;
        }

        public String getModelName() {
            return modelName;
        }

        public Type getType() {
            return type;
        }
    }
}
