/*
 * Defines two roster modes and exposes them as Kotlin EnumEntries, built once from values().
 */
package app.roster;

public enum RosterMode {

    ROSTER, ROSTER_DETAIL;

    private static final kotlin.enums.EnumEntries $ENTRIES;

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
