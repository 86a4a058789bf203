package app.navigation3;

/**
 * Staff training routes. value holds the route string.
 * Only TRAINING_ROUTE, the nested graph, is upper case; a main screen has its MainRoute
 * value and the others are CamelCase screen names.
 */
public enum TrainingRoutes {
    TRAINING_ROUTE("TRAINING"),
    TRAINING("Training"),
    COURSE("Course"),
    COURSE_EXTERNAL("CourseExternal"),
    QUIZ("Quiz");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    TrainingRoutes(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
