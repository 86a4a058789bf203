/*
 * Two peer selection modes, each storing a full descriptive sentence as its value. The two
 * sentences differ only in the bracketed part about manager approval.
 */
package app.types;

public enum PeerSelectionMode {
    WITHOUT_MANAGER_APPROVAL("Staff select their own peers (without manager approval)"),
    WITH_MANAGER_APPROVAL_AND_EDITS("Staff select their own peers (with manager approval and edits)");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    PeerSelectionMode(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
