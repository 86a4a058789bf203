/*
 * Three attendance outcomes, each holding a capitalised label such as "Absent" that getValue
 * returns.
 */
package app.types;

public enum AttendanceStatus {
    CONFIRMED("Confirmed"),
    ABSENT("Absent"),
    DROPPED("Dropped");

    /**
     * Shared list of all three constants in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AttendanceStatus(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
