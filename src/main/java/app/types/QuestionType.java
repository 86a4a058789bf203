package app.types;

/**
 * Values are title-case with spaces; match "Multiple Choice" exactly.
 */
public enum QuestionType {
    SHORT_ANSWER("Short Answer"),
    MULTIPLE_CHOICE("Multiple Choice");

    private static final kotlin.enums.EnumEntries $ENTRIES = I5.b_2.y(values());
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
