/*
 * Lists three amount range options, each carrying a fixed label string that getValue returns
 * unchanged.
 */
package app.types;

public enum AmountRangeType {
    ANY_AMOUNT("Any Amount"),
    TAGGED_TO_RATING("Tagged To Rating"),
    RANGE("Range");

    /**
     * Filled once from values(), so getEntries hands every caller the same list.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AmountRangeType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
