package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Values are capitalized plurals, "Hours" and "Days".
 */
public enum DurationUnit {
    HOURS("Hours"),
    DAYS("Days");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    DurationUnit(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
