package app.reflect;

import app.ui.common.AppHelpers;

import kotlin.enums.EnumEntries;

public enum CallerLanguage {
    JAVA,
    KOTLIN;

    /**
     * Entries list built once from values(), in declaration order.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
}
