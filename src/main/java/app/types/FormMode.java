package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Each value is its constant's name with only the first letter capitalized.
 */
public enum FormMode {
    ADD("Add"),
    EDIT("Edit"),
    VIEW("View"),
    SIGN("Sign");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    FormMode(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
