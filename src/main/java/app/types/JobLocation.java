package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * NORTH_EAST gives "North-East" with a hyphen; MULTIPLE_LOCATIONS gives "Multiple Locations" with
 * a space.
 */
public enum JobLocation {
    CENTRAL("Central"),
    NORTH("North"),
    SOUTH("South"),
    EAST("East"),
    WEST("West"),
    NORTH_EAST("North-East"),
    REMOTE("Remote"),
    MULTIPLE_LOCATIONS("Multiple Locations"),
    OTHERS("Others");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    JobLocation(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
