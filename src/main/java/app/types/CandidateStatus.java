/*
 * Eight candidate statuses, each with a capitalised label such as "Shortlisted" returned by
 * getValue.
 */
package app.types;

public enum CandidateStatus {
    /**
     * ALL is an entry like the rest, so lists built from getEntries include it first, before
     * DRAFT.
     */
    ALL("All"),
    DRAFT("Draft"),
    PENDING("Pending"),
    SHORTLISTED("Shortlisted"),
    INTERVIEWING("Interviewing"),
    OFFERED("Offered"),
    HIRED("Hired"),
    REJECTED("Rejected");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    CandidateStatus(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
