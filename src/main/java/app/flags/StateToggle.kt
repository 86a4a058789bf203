package app.flags

import androidx.compose.runtime.MutableState

/** Flips a dialog's shown flag ([state], a Boolean): a dialog's dismiss (kind 21) puts it away. */
@Suppress("UNUSED_PARAMETER")
class StateToggle(private val state: MutableState<*>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Any?>
        flag.value = !(flag.value as Boolean)
    }
}
