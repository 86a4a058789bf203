/*
 * Two celebration kinds with no attached value; only the constant names and their order tell them
 * apart.
 */
package app.types;

public enum CelebrationType {
    BIRTHDAY,
    WORK_ANNIVERSARY;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
