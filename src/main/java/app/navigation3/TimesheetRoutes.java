package app.navigation3;

/**
 * Staff timesheet routes. value holds the route string.
 * Only TIMESHEET_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum TimesheetRoutes {
    TIMESHEET_ROUTE("TIMESHEET"),
    TIMESHEET("Timesheet"),
    ADD_EDIT_TIMESHEET("AddEditTimesheet"),
    VIEW_TIMESHEET_LOCATION("ViewTimesheetLocation");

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
