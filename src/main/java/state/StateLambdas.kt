package state

import androidx.compose.runtime.MutableState

/**
 * Callbacks that write what they are given into state; kind picks the callback. Kind 16 stores a
 * typed search query.
 */
class StateLambdas(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            else -> state.value = value
        }
    }
}
