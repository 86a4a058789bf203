package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Range texts share endpoints: "1-3 years" and "3-5 years" both name 3.
 */
public enum ExperienceRange {
    LESS_THAN_A_YEAR("Less than a year"),
    ONE_TO_THREE_YEARS("1-3 years"),
    THREE_TO_FIVE_YEARS("3-5 years"),
    FIVE_TO_TEN_YEARS("5-10 years");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ExperienceRange(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
