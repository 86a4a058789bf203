package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * NEXT_APPROVERS uses camel case "nextApprovers"; every other value is one lower-case word.
 */
public enum ApprovalFilter {
    ALL("all"),
    NEXT_APPROVERS("nextApprovers"),
    APPROVED("approved"),
    REJECTED("rejected");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    ApprovalFilter(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
