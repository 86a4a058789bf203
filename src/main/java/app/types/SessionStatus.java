package app.types;

/**
 * Title-case labels, declared in the order a session moves through.
 */
public enum SessionStatus {
    SCHEDULED("Scheduled"),
    ONGOING("Ongoing"),
    COMPLETED("Completed");

    private static final kotlin.enums.EnumEntries $ENTRIES = I5.b_2.y(values());
    private final String value;

    SessionStatus(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
