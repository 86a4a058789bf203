package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

public enum ApprovalListFilter {
    /**
     * PENDING maps to "nextApprovers", not "pending", unlike the other two.
     */
    PENDING("nextApprovers"),
    APPROVED("approved"),
    REJECTED("rejected");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    ApprovalListFilter(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
