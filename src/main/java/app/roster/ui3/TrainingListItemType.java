/*
 * Two list item kinds, with the entries list built once from values() and shared by every
 * getEntries call.
 */
package app.roster.ui3;

import kotlin.enums.EnumEntries;

public enum TrainingListItemType {
    HEADER,
    STATUS;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
