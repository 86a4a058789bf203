package app.navigation3;

/**
 * Staff assignments routes. value holds the route string.
 * Only ASSIGNMENTS_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum AssignmentRoutes {
    ASSIGNMENTS_ROUTE("ASSIGNMENTS"),
    ASSIGNMENTS("Assignments");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AssignmentRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
