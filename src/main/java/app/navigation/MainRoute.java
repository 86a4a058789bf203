package app.navigation;

/**
 * The main screens, the ones the bottom bar and the side menu open. value holds the route
 * string; ROSTER_ROUTE names the roster graph, ROSTER its first screen.
 */
public enum MainRoute {
    HOME("Home"),
    PROFILE("Profile"),
    ROSTER_ROUTE("ROSTER"),
    ROSTER("Roster"),
    SWAP_SHIFT_REQUESTS("SwapShiftRequests"),
    WEEKLY_ROSTER("WeeklyRoster"),
    TIMESHEET("Timesheet"),
    LEAVE("Leave"),
    CLAIMS("Claims"),
    PAYSLIP("Payslip"),
    MY_WALLET("MyWallet"),
    FORMS("Forms"),
    OT_FORMS("OtForms"),
    APPRAISAL_FORMS("AppraisalForms"),
    TRAINING("Training"),
    ASSIGNMENTS("Assignments"),
    MY_STAFF("MyStaff"),
    NOTIFICATIONS("Notifications"),
    SETTINGS("Settings");

    private final String value;

    MainRoute(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * True when route is the route of one of the main screens; screens are matched by their
     * route alone, so a route with arguments ("Profile/{id}") is not a main one.
     */
    public static boolean matches(String route) {
        if (route == null) {
            return false;
        }
        for (MainRoute mainRoute : values()) {
            if (mainRoute.value.equals(route)) {
                return true;
            }
        }
        return false;
    }

    /** The same test as {@link #matches(String)}. */
    public static boolean hasRoute(String route) {
        return matches(route);
    }

    /** The same test as {@link #matches(String)}. */
    public static boolean isMainRoute(String route) {
        return matches(route);
    }
}
