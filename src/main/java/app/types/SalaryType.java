package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Values are capitalized display text, for example "Starting From".
 */
public enum SalaryType {
    UP_TO("Up to"),
    RANGE("Range"),
    STARTING_FROM("Starting From"),
    NEGOTIABLE("Negotiable");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    SalaryType(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
