/*
 * Four exchange rate sources, each with a label from getValue; labels keep their own casing and
 * punctuation, such as "Oanda" and the hyphenated "Self-Defined".
 */
package app.types;

public enum ExchangeRateSource {
    XE("XE"),
    INTERNAL_SPOT_RATE("Internal Spot Rate"),
    OANDA("Oanda"),
    SELF_DEFINED("Self-Defined");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ExchangeRateSource(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
