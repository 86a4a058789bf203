/*
 * Five languages, each holding a two-letter language code from getValue.
 */
package app.types;

public enum Language {
    JAPANESE("ja"),
    THAILAND("th"),
    /**
     * Both Chinese entries return "zh", so the code alone cannot tell simplified from traditional.
     */
    CHINESE_SIMPLIFIED("zh"),
    CHINESE_TRADITIONAL("zh"),
    KOREAN("ko");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    Language(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
