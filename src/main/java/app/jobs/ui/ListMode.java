package app.jobs.ui;

import kotlin.enums.EnumEntries;

import I5.AppHelpers;

public enum ListMode {
    CATEGORIES,
    JOBS;

    /**
     * Built once from values(). getEntries returns this same instance on every call.
     */
    private static final EnumEntries<ListMode> $ENTRIES = AppHelpers.enumEntries(values());

    public static EnumEntries<ListMode> getEntries() {
        return $ENTRIES;
    }
}
