package app.navigation2;

/**
 * Manager leave routes. value holds the route string.
 * A main screen has its MainRoute value; the others are CamelCase screen names.
 */
public enum LeaveRoutes {
    LEAVE("Leave"),
    LEAVE_REQUESTS("LeaveRequests"),
    VIEW_LEAVE("ViewLeave");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    LeaveRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
