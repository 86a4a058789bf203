/*
 * Names the notifications navigation routes, each tied to the string returned by getValue, with
 * getEntries giving a list built once in declaration order.
 */
package app.navigation;

public enum NotificationsRoute {
    NOTIFICATIONS_ROUTE("NOTIFICATIONS"),
    NOTIFICATIONS("Notifications");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    NotificationsRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
