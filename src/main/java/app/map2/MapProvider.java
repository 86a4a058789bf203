/*
 * Lists three map providers. getEntries returns an EnumEntries view that is built once from
 * values() when the class loads.
 */
package app.map2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MapProvider {
    GOOGLE,
    OPEN_STREET,
    BAIDU;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
