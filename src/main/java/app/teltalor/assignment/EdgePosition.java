package app.teltalor.assignment;

import enums.EnumEntries;

import app.ui.common.AppHelpers;

public enum EdgePosition {
    START,
    END;

    /**
     * Built once from values(), so the entries keep declaration order: START, END.
     */
    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
