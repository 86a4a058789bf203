package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Values are capitalized plurals, "Hours" and "Days".
 */
public enum DurationUnit {
    HOURS("Hours"),
    DAYS("Days");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    DurationUnit(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
