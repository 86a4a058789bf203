/*
 * Nine app feature modules, each with a capitalised label from getValue.
 */
package app.types;

public enum FeatureModule {
    TIMESHEET("Timesheet"),
    /**
     * CLAIMS and CLAIM are separate constants labelled "Claims" and "Claim", so matching by label
     * must use the exact form.
     */
    CLAIMS("Claims"),
    CLAIM("Claim"),
    LEAVE("Leave"),
    ROSTER("Roster"),
    PAYSLIP("Payslip"),
    ANNOUNCEMENT("Announcement"),
    FORM("Form"),
    CHAT("Chat");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    FeatureModule(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
