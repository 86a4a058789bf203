package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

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

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    LeaveStatusFilter(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
