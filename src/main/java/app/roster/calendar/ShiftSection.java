/*
 * Lists the three roster sections in a fixed order. getEntries returns one EnumEntries object
 * built from values() when the enum loads.
 */
package app.roster.calendar;

import kotlin.enums.EnumEntries;

public enum ShiftSection {
    SHIFT_AVAILABILITY,
    OPEN_SHIFTS,
    SHARED_ROSTER;

    private static final EnumEntries<ShiftSection> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    
    public static EnumEntries<ShiftSection> getEntries() {
        return $ENTRIES;
    }

}
