/*
 * Five request filters with lower-case values; "approved", "processed" and "rejected" also appear
 * in RequestStatus2, but "pending" and "all" do not.
 */
package app.types;

public enum RequestFilter {
    ALL("all"),
    APPROVED("approved"),
    PROCESSED("processed"),
    PENDING("pending"),
    REJECTED("rejected");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    RequestFilter(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
