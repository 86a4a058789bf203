package app.dialog2

/** The button of a message dialog that the user tapped. */
enum class DialogAction {
    PRIMARY,
    NEGATIVE,
    DISMISS,
}
