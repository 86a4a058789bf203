/*
 * Two course types, internal and external, each returning a spaced label such as "Internal Course"
 * from getValue.
 */
package app.types;

public enum CourseType {
    INTERNAL_COURSE("Internal Course"),
    EXTERNAL_COURSE("External Course");

    /**
     * Shared list, with INTERNAL_COURSE first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    CourseType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
