package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Values differ in case: GPS is all capitals, MANUAL gives "Manual".
 */
public enum LocationSource {
    GPS("GPS"),
    MANUAL("Manual");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    LocationSource(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
