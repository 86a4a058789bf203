package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

/**
 * Values are display text with spaces and digits, for example "Past 24 Hours".
 */
public enum DateRangeFilter {
    PAST_TWENTY_FOUR_HOURS("Past 24 Hours"),
    PAST_WEEK("Past Week"),
    PAST_MONTH("Past Month"),
    ANY_TIME("Any Time");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    DateRangeFilter(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
