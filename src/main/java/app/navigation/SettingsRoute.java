/*
 * Names the settings navigation routes, from the graph route to the contact, FAQ and password
 * screens, each tied to the string returned by getValue.
 */
package app.navigation;

public enum SettingsRoute {
    SETTINGS_ROUTE("SETTINGS"),
    SETTINGS("Settings"),
    CONTACT_US("ContactUs"),
    FAQ("Faq"),
    FAQ_DETAIL("FaqDetail"),
    CHANGE_PASSWORD("ChangePassword");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    SettingsRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
