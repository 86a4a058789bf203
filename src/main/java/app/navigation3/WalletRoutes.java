package app.navigation3;

/**
 * Staff wallet routes. value holds the route string.
 * Only MY_WALLET_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum WalletRoutes {
    MY_WALLET_ROUTE("MY_WALLET"),
    MY_WALLET("MyWallet"),
    MY_DASHBOARD("MyDashboard"),
    MY_TRANSACTIONS("MyTransactions"),
    VIEW_TRANSACTION("ViewTransaction"),
    VIEW_INSTANT_REPORT("ViewInstantReport");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    WalletRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
