package app.navigation3;

/**
 * Staff payslip routes. value holds the route string.
 * Only PAYSLIP_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum PayslipRoutes {
    PAYSLIP_ROUTE("PAYSLIP"),
    PAYSLIP("Payslip"),
    VIEW_PAYSLIP("ViewPayslip");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    PayslipRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
