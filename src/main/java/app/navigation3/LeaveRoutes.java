package app.navigation3;

/**
 * Staff leave routes. value holds the route string.
 * Only LEAVE_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum LeaveRoutes {
    LEAVE_ROUTE("LEAVE"),
    LEAVE("Leave"),
    ADD_EDIT_LEAVE("AddEditLeave"),
    VIEW_LEAVE("ViewLeave"),
    REVIEW_LEAVE("ReviewLeave"),
    NAME_DOCUMENT("NameDocument");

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
