package app.types;

/**
 * "Self-Assessment" keeps its hyphen; compare values exactly rather than by constant name.
 */
public enum ReviewerType {
    SELF_ASSESSMENT("Self-Assessment"),
    PEERS("Peers");

    private static final kotlin.enums.EnumEntries $ENTRIES = I5.b_2.y(values());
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
