/*
 * Two reviewer kinds, each with a label from getValue; SELF_ASSESSMENT gives the hyphenated
 * "Self-Assessment".
 */
package app.types;

public enum ReviewerType {
    SELF_ASSESSMENT("Self-Assessment"),
    PEERS("Peers");

    /**
     * Shared list, SELF_ASSESSMENT first, then PEERS.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ReviewerType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
