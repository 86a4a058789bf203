package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Each value is its constant's name in lower case.
 */
public enum ReadStatus {
    READ("read"),
    UNREAD("unread");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ReadStatus(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
