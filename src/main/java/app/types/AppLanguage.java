package app.types;

import kotlin.enums.EnumEntries;

import app.ui.common.AppHelpers;

public enum AppLanguage {
    ENGLISH("en"),
    JAPANESE("ja"),
    THAILAND("th"),
    /**
     * CHINESE_SIMPLIFIED and CHINESE_TRADITIONAL share "zh", so a lookup by value cannot tell them
     * apart.
     */
    CHINESE_SIMPLIFIED("zh"),
    CHINESE_TRADITIONAL("zh"),
    INDONESIAN("in"),
    KOREAN("ko");

    private static final EnumEntries $ENTRIES = AppHelpers.enumEntries(values());
    private final String value;

    AppLanguage(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
