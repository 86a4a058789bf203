package app.navigation3;

/**
 * Staff roster routes. value holds the route string.
 * Only ROSTER_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum RosterRoutes {
    ROSTER_ROUTE("ROSTER"),
    ROSTER("Roster"),
    VIEW_SHIFT("ViewShift"),
    SWAP_SHIFT("SwapShift");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    RosterRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
