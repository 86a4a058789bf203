package app.navigation2;

/**
 * Manager weekly roster routes. value holds the route string.
 * Only WEEKLY_ROSTER_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum WeeklyRosterRoutes {
    WEEKLY_ROSTER_ROUTE("WEEKLY_ROSTER"),
    WEEKLY_ROSTER("WeeklyRoster"),
    VIEW_SHIFT("ViewShift");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    WeeklyRosterRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
