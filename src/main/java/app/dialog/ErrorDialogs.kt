package app.dialog

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The small state steps that the manager timesheet screen's callbacks share: an entered value
 * written to its state, and an error message shown through the screen's error state.
 */
object ErrorDialogs {

    /** Writes [value] to [state] and runs [onChanged]; [name] names the value that may not be null. */
    @JvmStatic
    fun <T> validate(value: T, name: String, state: MutableState<Any>, newValue: T, onChanged: () -> Unit) {
        requireNotNull(value) { "$name must not be null" }
        state.value = newValue as Any
        onChanged()
    }

    /** Puts the string [messageId] into [errorState] and runs [onShow], which shows it. */
    @JvmStatic
    fun showError(messageId: Int, errorState: MutableState<String?>, context: Context, onShow: () -> Unit) {
        errorState.value = context.getString(messageId)
        onShow()
    }
}
