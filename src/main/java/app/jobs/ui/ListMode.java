/*
 * Two display modes, with their entries list built once from values() and returned by getEntries
 * on every call.
 */
package app.jobs.ui;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ListMode {
    CATEGORIES,
    JOBS;

    private static final EnumEntries<ListMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ListMode> getEntries() {
        return $ENTRIES;
    }
}
