package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Same strings as ApprovalStatus, kept as a separate type.
 */
public enum RequestStatus {
    PENDING("Pending"),
    APPROVED("Approved"),
    REJECTED("Rejected");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    RequestStatus(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
