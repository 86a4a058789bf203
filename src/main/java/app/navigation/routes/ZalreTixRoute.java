/*
 * Route names for the voucher flow, each constant holding the string that getValue returns;
 * ENTRIES is built once from values() in the static initializer.
 */
package app.navigation.routes;

import kotlin.enums.EnumEntries;

public enum ZalreTixRoute {
    VOUCHER_ROUTE("CANDIDATE_VOUCHER_ROUTE"),
    /**
     * Same value as CandidateRoute.VOUCHER.
     */
    VOUCHER("ZalreTix"),
    ENTER_VOUCHER("CandidateEnterVoucher"),
    VOUCHER_DETAILS("ZalreTixDetails");

    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        ZalreTixRoute[] routes = values();
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(routes);
    }

    private ZalreTixRoute(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
