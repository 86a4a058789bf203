package app.common.input

import androidx.compose.runtime.MutableState

/** A text field's change: the new text goes to [state] ([kind] tells the fields apart). */
class TextChangeAction(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
