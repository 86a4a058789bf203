package app.navigation2;

/**
 * Manager timesheet routes. value holds the route string.
 * A main screen has its MainRoute value; the others are CamelCase screen names.
 */
public enum TimesheetRoutes {
    TIMESHEET("Timesheet"),
    TIMESHEET_REQUESTS("TimesheetRequests");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    TimesheetRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
