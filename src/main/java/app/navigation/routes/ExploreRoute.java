/*
 * Route names for the explore flow, each constant holding the string that getValue returns;
 * ENTRIES is built once from values() in the static initializer.
 */
package app.navigation.routes;

import kotlin.enums.EnumEntries;

public enum ExploreRoute {
    EXPLORE_ROUTE("CANDIDATE_EXPLORE"),
    EXPLORE("CandidateExplore"),
    /**
     * Shares its value with HomeRoute.SEARCH_RESULT.
     */
    SEARCH_RESULT("CandidateSearchResult");

    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        ExploreRoute[] routes = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(routes);
    }

    private ExploreRoute(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
