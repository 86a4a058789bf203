package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

public enum DayPeriod {
    AM("Am"),
    PM("Pm"),
    /**
     * BOTH has an empty value, unlike AM and PM.
     */
    BOTH("");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    DayPeriod(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
