package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

public enum DayPeriod {
    AM("Am"),
    PM("Pm"),
    /**
     * BOTH has an empty value, unlike AM and PM.
     */
    BOTH("");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    DayPeriod(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
