/*
 * Two review kinds with labels from getValue; THREE_SIXTY_REVIEW returns "360 Review", the only
 * label here that starts with a digit.
 */
package app.types;

public enum ReviewType {
    THREE_SIXTY_REVIEW("360 Review"),
    PERFORMANCE_MANAGEMENT("Performance Management");

    /**
     * Shared list in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ReviewType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
