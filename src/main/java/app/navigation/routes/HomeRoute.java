/*
 * Route names for the candidate home flow, each constant holding the string that getValue returns;
 * ENTRIES is built once from values() in the static initializer.
 */
package app.navigation.routes;

import kotlin.enums.EnumEntries;

public enum HomeRoute {
    HOME_ROUTE("CANDIDATE_HOME"),
    /**
     * Same value as CandidateRoute.HOME.
     */
    HOME("CandidateHome"),
    CAROUSEL_OVERVIEW("CandidateCarouselOverview"),
    SEARCH_RESULT("CandidateSearchResult");

    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        HomeRoute[] routes = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(routes);
    }

    private HomeRoute(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
