/*
 * Route names for the job detail and apply flow, each constant holding the string that getValue
 * returns; ENTRIES is built once from values() in the static initializer.
 */
package app.navigation.routes;

import kotlin.enums.EnumEntries;

public enum JobRoute {
    CANDIDATE_GENERAL_ROUTE("CANDIDATE_GENERAL"),
    CANDIDATE_GENERAL("CAndidateGeneral"),
    JOB_DETAILS("CandidateJobDetails"),
    JOB_APPLY("CandidateJobApply"),
    /**
     * Its value differs from ProfileRoute.NAME_DOCUMENT's, so the two naming routes keep separate
     * strings.
     */
    NAME_DOCUMENT("CandidateJobApplyNameDocument");

    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        JobRoute[] routes = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(routes);
    }

    private JobRoute(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
