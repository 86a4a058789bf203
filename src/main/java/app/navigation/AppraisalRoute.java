/*
 * Names the appraisal navigation routes. Each constant maps to the string given in its
 * constructor, which getValue returns, and getEntries returns an entries list built once from
 * values() in declaration order.
 */
package app.navigation;

public enum AppraisalRoute {
    APPRAISAL_FORMS_ROUTE("APPRAISAL"),
    APPRAISAL_FORMS("Appraisal"),
    VIEW_THREE_SIXTY_APPRAISAL("View Three Sixty Appraisal"),
    VIEW_PERFORMANCE_APPRAISAL("View Performance Appraisal");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AppraisalRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
