package app.navigation2;

/**
 * Manager claims routes. value holds the route string.
 * A main screen has its MainRoute value; the others are CamelCase screen names.
 */
public enum ClaimsRoutes {
    CLAIMS("Claims"),
    CLAIM_REQUESTS("ClaimRequests");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ClaimsRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
