package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * getValue returns capitalized strings, for example APPROVED gives "Approved".
 */
public enum ApprovalStatus {
    PENDING("Pending"),
    APPROVED("Approved"),
    REJECTED("Rejected");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    ApprovalStatus(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
