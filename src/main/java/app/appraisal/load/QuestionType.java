/*
 * Lists the kinds of form question, each paired with a readable label, and caches the constants
 * once in declaration order.
 */
package app.appraisal.load;

import kotlin.enums.EnumEntries;

public enum QuestionType {
    INPUT_TEXT("Input Text"),
    INPUT_NUMBER("Input Number"),
    DATE("Date"),
    DATE_RANGE("Date Range"),
    MONTH("Month"),
    DROP_DOWN("Dropdown"),
    CHECK_BOX("Checkbox"),
    RADIO_BUTTON("Radio Button"),
    RATING_3_STARS("Rating (3 stars)"),
    RATING_5_STARS("Rating (5 stars)"),
    RATING_10_STARS("Rating (10 stars)"),
    ADD_BUTTON("Add Button"),
    RATING_SLIDER_10("Rating Slider 10");

    private final String value;
    private static final EnumEntries<QuestionType> entries = kotlin.enums.EnumEntriesKt.enumEntries(QuestionType.values());

    /**
     * Returns the label given at construction; for example, RATING_5_STARS yields "Rating (5
     * stars)".
     */
    public final String getValue() {
        return this.value;
    }

    QuestionType(String str) {
        this.value = str;
    }

    /**
     * Returns the same cached list on every call.
     */
    public static EnumEntries<QuestionType> getEntries() {
        return entries;
    }
}
