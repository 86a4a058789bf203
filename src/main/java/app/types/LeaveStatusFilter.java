package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * CANCELED gives "canceled" with one l; every value is lower case.
 */
public enum LeaveStatusFilter {
    ALL("all"),
    APPROVED("approved"),
    PENDING("pending"),
    REJECTED("rejected"),
    TAKEN("taken"),
    CANCELED("canceled");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    LeaveStatusFilter(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
