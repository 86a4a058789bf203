package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * OFF_IN_LIEU gives "off-in-lieu" with hyphens; the rest are single lower-case words.
 */
public enum LeaveType {
    MATERNITY("maternity"),
    ANNUAL("annual"),
    CHILDCARE("childcare"),
    COMPASSIONATE("compassionate"),
    HOSPITALIZATION("hospitalization"),
    MEDICAL("medical"),
    UNPAID("unpaid"),
    BIRTHDAY("birthday"),
    OFF_IN_LIEU("off-in-lieu");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    LeaveType(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
