/*
 * Two sort orders, POPULAR then LATEST, with their entries list built once from values() and
 * returned on every call.
 */
package app.candidate.coroutines;

import kotlin.enums.EnumEntries;

public enum SortOrder {
    POPULAR,
    LATEST;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
