package app.navigation;

/**
 * File viewer routes. value holds the route string.
 * A main screen has its MainRoute value; the others are CamelCase screen names.
 */
public enum FileRoute {
    FILE_VIEWER("FileViewer");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    FileRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
