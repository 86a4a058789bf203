package app.chat.ui

/** The action that follows a finished request: it loads the screen's data again. */
class RetryOrSettingsAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
