/*
 * Two time tracking modes with capitalised labels, "Actual Time" and "Duration", returned by
 * getValue.
 */
package app.types;

public enum TimeTrackingMode {
    ACTUAL_TIME("Actual Time"),
    DURATION("Duration");

    /**
     * Shared list, with ACTUAL_TIME first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    TimeTrackingMode(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
