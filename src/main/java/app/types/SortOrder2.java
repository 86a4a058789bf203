/*
 * Two sort directions mapped to the short codes "asc" and "desc", which getValue returns instead
 * of the constant names.
 */
package app.types;

public enum SortOrder2 {
    ASCENDING("asc"),
    DESCENDING("desc");

    /**
     * Shared list, with ASCENDING first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    SortOrder2(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
