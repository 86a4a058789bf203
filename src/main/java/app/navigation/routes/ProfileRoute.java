/*
 * Route names for the candidate profile flow, each constant holding the string that getValue
 * returns; ENTRIES is built once from values() in the static initializer.
 */
package app.navigation.routes;

import kotlin.enums.EnumEntries;

public enum ProfileRoute {
    PROFILE_ROUTE("CANDIDATE_PROFILE"),
    PROFILE("CandidateProfile"),
    SELECT_PHONE_CODE("CandidateProfileSelectPhoneCode"),
    NAME_DOCUMENT("CandidateProfileNameDocument"),
    /**
     * Unlike the other constants after the first, its value has no Candidate prefix.
     */
    DRAW_SIGNATURE("DrawSignature");

    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        ProfileRoute[] routes = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(routes);
    }

    private ProfileRoute(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
