package app.navigation;

/**
 * value holds the route string. NOTIFICATIONS_ROUTE and NOTIFICATIONS differ only in letter case.
 */
public enum NotificationsRoute {
    NOTIFICATIONS_ROUTE("NOTIFICATIONS"),
    NOTIFICATIONS("Notifications");

    private static final Fg.a_2 ENTRIES = I5.b_2.y(values());
    private final String value;

    NotificationsRoute(String value) {
        this.value = value;
    }

    public static Fg.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
