package app.reflect;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CallerLanguage {
    JAVA,
    KOTLIN;

    /**
     * Entries list built once from values(), in declaration order.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
