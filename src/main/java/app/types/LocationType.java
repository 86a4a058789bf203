/*
 * A single location kind with no attached value; getEntries holds only LOCATION.
 */
package app.types;

public enum LocationType {
    LOCATION;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
