/*
 * Names the top-level candidate routes, each constant holding the route string that getValue
 * returns; CandidateCompanion.matchesRoute compares a string against these values, ignoring case.
 */
package app.navigation.routes;

import kotlin.enums.EnumEntries;

public enum CandidateRoute {
    HOME("CandidateHome"),
    EXPLORE("CandidateExplore"),
    PROFILE("CandidateProfile"),
    MY_APPLICATIONS("CandidateMyApplications"),
    /**
     * Its value equals ZalreTixRoute.VOUCHER's value.
     */
    VOUCHER("ZalreTix"),
    SETTINGS("Settings");

    private static final EnumEntries ENTRIES;
    public static final CandidateCompanion Companion;
    private final String value;

    static {
        CandidateRoute[] routes = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(routes);
        Companion = new CandidateCompanion();
    }

    private CandidateRoute(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
