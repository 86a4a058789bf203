package app.types;

public enum Language {
    /**
     * Two constants carry "zh", so getValue alone cannot tell the Chinese variants apart.
     */
    JAPANESE("ja"),
    THAILAND("th"),
    CHINESE_SIMPLIFIED("zh"),
    CHINESE_TRADITIONAL("zh"),
    KOREAN("ko");

    private static final Fg.a_2 $ENTRIES = I5.b_2.y(values());
    private final String value;

    Language(String value) {
        this.value = value;
    }

    public static Fg.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
