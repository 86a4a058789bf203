package app.attachments2

/**
 * The callback that the candidate profile screens hand a changed value to: the edited profile, or
 * the phone field whose dialling code is to be picked.
 */
fun interface ChatActionHandler {
    operator fun invoke(value: Any?)
}
