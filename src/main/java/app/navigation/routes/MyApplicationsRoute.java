/*
 * Route names for the my-applications flow, each constant holding the string that getValue
 * returns; ENTRIES is built once from values() in the static initializer.
 */
package app.navigation.routes;

import kotlin.enums.EnumEntries;

public enum MyApplicationsRoute {
    MY_APPS_ROUTE("CANDIDATE_MY_APPLICATIONS"),
    /**
     * Same value as CandidateRoute.MY_APPLICATIONS.
     */
    MY_APPS("CandidateMyApplications");

    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        MyApplicationsRoute[] routes = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(routes);
    }

    private MyApplicationsRoute(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
