/*
 * Names the kinds of dialog the apply screen switches between; getEntries returns one list built
 * once from values().
 */
package app.candidate.ui;

public enum ApplyDialogType {
    ERROR,
    EXIT_CONFIRM,
    WELCOME_DIALOG,
    EXIT_DIALOG;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
