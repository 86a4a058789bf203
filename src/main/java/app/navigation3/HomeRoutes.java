package app.navigation3;

/**
 * Staff home routes. value holds the route string.
 * Only HOME_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum HomeRoutes {
    HOME_ROUTE("HOME"),
    HOME("Home"),
    ANNOUNCEMENTS("Announcements"),
    VIEW_ANNOUNCEMENT("ViewAnnouncement"),
    DAILY_ATTENDANCE("DailyAttendance"),
    DAILY_ATTENDANCE_DETAILS("DailyAttendanceDetails"),
    PIN_LOCATION("PinLocation"),
    SCAN_QR("ScanQr"),
    TAKE_SELFIE("TakeSelfie"),
    REGISTER_BASE_SELFIE("RegisterBaseSelfie");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    HomeRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
