package app.navigation3;

/**
 * Staff claims routes. value holds the route string.
 * Only CLAIMS_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum ClaimRoutes {
    CLAIMS_ROUTE("CLAIMS"),
    CLAIMS("Claims"),
    ADD_EDIT_CLAIM("AddEditClaim"),
    VIEW_CLAIM("ViewClaim"),
    REVIEW_CLAIM("ReviewClaim"),
    COUNTRY_CURRENCY("CountryCurrency"),
    CURRENCY_CONVERSION("CurrencyConversion"),
    DOWNLOAD_CLAIM_REPORT("DownloadClaimReport");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ClaimRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
