package composition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import input.InputSource

/** A snapshot state that starts at the initial value, with the input source it follows. */
class ValueHolder(initial: Any?, @JvmField val source: InputSource?) : MutableState<Any?> by mutableStateOf(initial)
