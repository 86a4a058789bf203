/*
 * Names nine app screens, each with a spaced, title-case label from getValue; for example,
 * ADD_EDIT_LEAVE gives "Add Edit Leave".
 */
package app.types;

public enum AppScreen {
    STAFF_HOME("Staff Home"),
    TAKE_SELFIE("Take Selfie"),
    CANDIDATE_PROFILE("Candidate Profile"),
    ADD_EDIT_LEAVE("Add Edit Leave"),
    PIN_LOCATION("Pin Location"),
    ADD_EDIT_CLAIM("Add Edit Claim"),
    CREATE_NEW_STAFF("Create New Staff"),
    CANDIDATE_APPLY_JOB("Candidate Apply Job"),
    STAFF_PROFILE("Staff Profile");

    /**
     * Kept in declaration order and built once; getEntries shares this one list, while values()
     * makes a new array on each call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AppScreen(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
