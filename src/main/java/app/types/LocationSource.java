package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Values differ in case: GPS is all capitals, MANUAL gives "Manual".
 */
public enum LocationSource {
    GPS("GPS"),
    MANUAL("Manual");

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    LocationSource(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
