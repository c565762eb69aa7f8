/*
 * Maps the model name a Star printer reports to an index into the private Model list, and maps an
 * index back to that model's command emulation, so callers keep only an int. getModel and
 * getEmulation share the enum's order because an index is an ordinal. Reordering or inserting
 * constants therefore changes what any stored index means.
 */
package com.pelrirex.checkin.printer.starmicronic;

import com.starmicronics.starioextension.StarIoExt.Emulation;

/**
 * Star printer models by the name a printer reports (matched by prefix, ignoring case) and the command emulation
 * each one speaks. A model index is the position in this list; unknown names get NONE (Star Line mode).
 */
public final class ModelCapability {
    public static final int NONE = 0;

    /**
     * Order matters because getModel returns the first constant with a matching prefix. TSP100IV
     * sits above TSP100 because "TSP143IV" also starts with TSP100's "TSP143". NONE has no
     * prefixes and is reached only as the fallback.
     */
    private enum Model {
        NONE(Emulation.StarLine),
        MC_PRINT3(Emulation.StarPRNT, "MCP31", "MC-PRINT3"),
        MC_PRINT2(Emulation.StarPRNT, "MCP20", "MCP21", "MC-PRINT2"),
        MPOP(Emulation.StarPRNT, "POP10", "MPOP"),
        TSP100IV(Emulation.StarPRNT, "TSP143IV", "TSP100IV"),
        TSP100(Emulation.StarGraphic, "TSP113", "TSP143", "TSP100"),
        TSP650II(Emulation.StarLine, "TSP65"),
        TSP700II(Emulation.StarLine, "TSP7"),
        TSP800II(Emulation.StarLine, "TSP8"),
        FVP10(Emulation.StarLine, "FVP10"),
        SP700(Emulation.StarDotImpact, "SP7"),
        SM_S200(Emulation.EscPosMobile, "SM-S2"),
        SM_T300(Emulation.EscPosMobile, "SM-T3"),
        SM_T400(Emulation.EscPosMobile, "SM-T4"),
        SM_L200(Emulation.StarPRNT, "SM-L"),
        BSC10(Emulation.EscPos, "BSC10");

        final Emulation emulation;
        final String[] prefixes;

        Model(Emulation emulation, String... prefixes) {
            this.emulation = emulation;
            this.prefixes = prefixes;
        }
    }

    private ModelCapability() {
    }

    public static int getModel(String modelName) {
        if (modelName == null) {
            return NONE;
        }
        String name = modelName.trim().toUpperCase();
        for (Model model : Model.values()) {
            for (String prefix : model.prefixes) {
                if (name.startsWith(prefix)) {
                    return model.ordinal();
                }
            }
        }
        return NONE;
    }

    public static Emulation getEmulation(int modelIndex) {
        Model[] models = Model.values();
        // An index outside 0..length-1, such as -1, falls back to NONE's StarLine.
        return models[modelIndex >= 0 && modelIndex < models.length ? modelIndex : NONE].emulation;
    }
}
