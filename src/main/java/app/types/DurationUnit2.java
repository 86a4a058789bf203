/*
 * Three duration units with capitalised labels, declared HOURS, MINUTES, DAYS, so ordinal order
 * does not run from smallest unit to largest.
 */
package app.types;

public enum DurationUnit2 {
    HOURS("Hours"),
    MINUTES("Minutes"),
    DAYS("Days");

    /**
     * Shared list in that same order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    DurationUnit2(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
