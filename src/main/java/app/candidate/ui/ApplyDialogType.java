package app.candidate.ui;

/**
 * Kinds of dialog on the apply screen. ERROR is the value JobApplicationScreen starts with.
 */
public enum ApplyDialogType {
    ERROR,
    EXIT_CONFIRM,
    WELCOME_DIALOG,
    EXIT_DIALOG;

    private static final Fg.a_2 $ENTRIES = I5.b_2.y(values());

    public static Fg.a_2 getEntries() {
        return $ENTRIES;
    }
}
