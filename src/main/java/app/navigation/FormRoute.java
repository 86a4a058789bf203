package app.navigation;

/**
 * Forms routes. value holds the route string.
 * A main screen has its MainRoute value; the others are CamelCase screen names.
 */
public enum FormRoute {
    FORMS("Forms"),
    OT_FORMS("OtForms"),
    ADD_EDIT_FORM("AddEditForm");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    FormRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
