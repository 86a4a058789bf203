package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * ALLOW_USER_TO_SELECT gives "Allow User To Select"; the other two match their names.
 */
public enum SelectionMode {
    PS("PS"),
    PO("PO"),
    ALLOW_USER_TO_SELECT("Allow User To Select");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    SelectionMode(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
