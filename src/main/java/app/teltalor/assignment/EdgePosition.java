/*
 * Two-value enum whose entries list is built once from values() and returned by getEntries.
 */
package app.teltalor.assignment;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum EdgePosition {
    START,
    END;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
