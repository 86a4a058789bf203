/*
 * Two question types, short answer and multiple choice, each with a spaced, capitalised label from
 * getValue.
 */
package app.types;

public enum QuestionType {
    SHORT_ANSWER("Short Answer"),
    MULTIPLE_CHOICE("Multiple Choice");

    /**
     * Shared list, with SHORT_ANSWER first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    QuestionType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
