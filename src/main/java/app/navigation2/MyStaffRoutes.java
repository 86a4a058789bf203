package app.navigation2;

/**
 * Manager my-staff routes. value holds the route string.
 * Only MY_STAFF_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum MyStaffRoutes {
    MY_STAFF_ROUTE("MY_STAFF"),
    MY_STAFF("MyStaff"),
    CREATE_NEW_STAFF("CreateNewStaff"),
    VIEW_STAFF_LEAVE_BALANCE("ViewStaffLeaveBalance"),
    COUNTRY_PHONE_CODE("CountryPhoneCode"),
    NAME_DOCUMENT("NameDocument");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    MyStaffRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
