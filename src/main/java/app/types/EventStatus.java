/*
 * Five event states, declared from pending registration through completed, each with a spaced,
 * capitalised label from getValue.
 */
package app.types;

public enum EventStatus {
    PENDING_REGISTRATION("Pending Registration"),
    PENDING_PAYMENT("Pending Payment"),
    /**
     * The Scheduled, Ongoing and Completed labels equal the three SessionStatus labels.
     */
    SCHEDULED("Scheduled"),
    ONGOING("Ongoing"),
    COMPLETED("Completed");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    EventStatus(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
