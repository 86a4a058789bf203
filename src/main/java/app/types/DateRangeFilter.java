package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Values are display text with spaces and digits, for example "Past 24 Hours".
 */
public enum DateRangeFilter {
    PAST_TWENTY_FOUR_HOURS("Past 24 Hours"),
    PAST_WEEK("Past Week"),
    PAST_MONTH("Past Month"),
    ANY_TIME("Any Time");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    DateRangeFilter(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
