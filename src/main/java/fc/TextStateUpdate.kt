package fc

import androidx.compose.runtime.MutableState

/** A text field's change: the typed text goes into [state]. */
class TextStateUpdate(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
