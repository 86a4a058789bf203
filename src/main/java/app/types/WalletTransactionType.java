/*
 * Five wallet transaction kinds whose values differ from the constant names: EARNING gives
 * "credit", WITHDRAWAL gives "debit" and RECONCILE gives "month-end balance".
 */
package app.types;

public enum WalletTransactionType {
    /**
     * PAYMENT's value is a phrase, not a single word.
     */
    PAYMENT("payment for work done"),
    EARNING("credit"),
    WITHDRAWAL("debit"),
    RECONCILE("month-end balance"),
    CLAIMS("claims");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    WalletTransactionType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
