/*
 * Five request states with lower-case values from getValue, declared open, submitted, processed,
 * approved, rejected.
 */
package app.types;

public enum RequestStatus2 {
    /**
     * The values "open" and "submitted" appear in no RequestFilter entry.
     */
    OPEN("open"),
    SUBMITTED("submitted"),
    PROCESSED("processed"),
    APPROVED("approved"),
    REJECTED("rejected");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    RequestStatus2(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
