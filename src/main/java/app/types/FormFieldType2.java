/*
 * Five form field kinds mapped to type keys. The keys mix styles: camelCase "dropDown" and
 * "countryDropdown" sit beside "radio button", which has a space.
 */
package app.types;

public enum FormFieldType2 {
    /**
     * MULTI_LINE_TEXT_FIELD's key is just "text".
     */
    MULTI_LINE_TEXT_FIELD("text"),
    DROPDOWN("dropDown"),
    DATE("date"),
    RADIO_BUTTON("radio button"),
    COUNTRY_DROPDOWN("countryDropdown");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    FormFieldType2(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
