package app.types;

/**
 * getValue returns a string resource id, not a day number. SUNDAY must stay first, because
 * WeekdayCompanion moves the first entry to the end for Monday weeks.
 */
public enum Weekday {
    SUNDAY(R.string.sunday),
    MONDAY(R.string.monday),
    TUESDAY(R.string.tuesday),
    WEDNESDAY(R.string.wednesday),
    THURSDAY(R.string.thursday),
    FRIDAY(R.string.friday),
    SATURDAY(R.string.saturday);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    Weekday(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Shared instance reached through Weekday.Companion for ordering helpers.
     */
    public static final WeekdayCompanion Companion = new WeekdayCompanion();
}
