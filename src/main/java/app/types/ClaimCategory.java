/*
 * Eleven claim categories, each holding a lower-case string from getValue; some contain spaces or
 * a slash, such as "membership fee" and "stamp taxes/duty".
 */
package app.types;

public enum ClaimCategory {
    FLEXI("flexi"),
    MEAL("meal"),
    MOBILE("mobile"),
    TRANSPORT("transport"),
    MISCELLANEOUS("miscellaneous"),
    MEMBERSHIP_FEE("membership fee"),
    QUARTERLY_WELFARE("quarterly welfare"),
    STAMP_TAXES_DUTY("stamp taxes/duty"),
    SUNDRY("sundry"),
    COMPANY_EVENTS("company events"),
    MEDICAL("medical");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ClaimCategory(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the text exactly as declared, with no case change or trimming.
     */
    public final String getValue() {
        return value;
    }
}
