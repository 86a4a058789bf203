/*
 * Three time display modes, each returning a lower-case spaced phrase such as "by minutes" from
 * getValue.
 */
package app.types;

public enum TimeDisplayMode {
    BY_MINUTES("by minutes"),
    BY_TIME("by time"),
    DO_NOT_SHOW("do not show");

    /**
     * Shared list in declaration order, with BY_MINUTES first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    TimeDisplayMode(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
