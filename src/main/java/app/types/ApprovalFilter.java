package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * NEXT_APPROVERS uses camel case "nextApprovers"; every other value is one lower-case word.
 */
public enum ApprovalFilter {
    ALL("all"),
    NEXT_APPROVERS("nextApprovers"),
    APPROVED("approved"),
    REJECTED("rejected");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ApprovalFilter(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
