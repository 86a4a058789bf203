package Ad

import androidx.compose.runtime.MutableState

/** A dialog's error: [message] is kept in [messageState] and [showError] shows the error dialog. */
class ErrorMessageHandler(private val showError: () -> Unit, private val messageState: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        messageState.value = message?.toString().orEmpty()
        showError()
    }
}
