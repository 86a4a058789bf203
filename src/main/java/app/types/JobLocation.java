package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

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

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    JobLocation(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
