/*
 * Lists three ways to lay out a list. It caches them as EnumEntries, built once from values() when
 * the class loads, so getEntries never rebuilds them.
 */
package app.serialization;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum XmlListMode {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT;

    private static final EnumEntries<XmlListMode> ENTRIES;

    public static EnumEntries<XmlListMode> getEntries() {
        return ENTRIES;
    }

    static {
        XmlListMode[] xmlListModeArrValues = values();
        ENTRIES = EnumEntriesKt.enumEntries(xmlListModeArrValues);
    }
}
