package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Each value is its constant's name in lower case.
 */
public enum SortOrder {
    POPULARITY("popularity"),
    NEWEST("newest"),
    RELEVANCE("relevance");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    SortOrder(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
