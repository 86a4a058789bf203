package routes;

/**
 * Forms routes. value holds the route string: FORMS_ROUTE names the nested forms graph and FORMS
 * its first screen, with the same value as MainRoute.FORMS.
 */
public enum Routes {
    FORMS_ROUTE("FORMS"),
    FORMS("Forms");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    Routes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
