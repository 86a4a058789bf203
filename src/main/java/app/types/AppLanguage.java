package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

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

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    AppLanguage(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
