package app.types;

/**
 * getValue returns a string resource id for the past-tense label, such as "clocked in", not an
 * action code.
 */
public enum ClockAction {
    CLOCK_IN(R.string.clocked_in),
    START_BREAK(R.string.started_break),
    END_BREAK(R.string.ended_break),
    CLOCK_OUT(R.string.clocked_out);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    ClockAction(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
