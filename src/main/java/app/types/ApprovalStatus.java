package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * getValue returns capitalized strings, for example APPROVED gives "Approved".
 */
public enum ApprovalStatus {
    PENDING("Pending"),
    APPROVED("Approved"),
    REJECTED("Rejected");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ApprovalStatus(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
