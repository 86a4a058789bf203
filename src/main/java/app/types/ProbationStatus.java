/*
 * Six probation states, each with a capitalised label from getValue.
 */
package app.types;

public enum ProbationStatus {
    PENDING_STAFF("Pending Staff"),
    PENDING_MANAGER("Pending Manager"),
    REVIEW_COMPLETED("Review Completed"),
    FAIL_PROBATION("Fail Probation"),
    PASS_PROBATION("Pass Probation"),
    /**
     * DRAFT is declared last, after the pass and fail states, so sorting by ordinal puts it at the
     * end.
     */
    DRAFT("Draft");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ProbationStatus(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
