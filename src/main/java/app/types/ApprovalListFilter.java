package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

public enum ApprovalListFilter {
    /**
     * PENDING maps to "nextApprovers", not "pending", unlike the other two.
     */
    PENDING("nextApprovers"),
    APPROVED("approved"),
    REJECTED("rejected");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ApprovalListFilter(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
