package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Values are capitalized display text, for example "Starting From".
 */
public enum SalaryType {
    UP_TO("Up to"),
    RANGE("Range"),
    STARTING_FROM("Starting From"),
    NEGOTIABLE("Negotiable");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    SalaryType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
