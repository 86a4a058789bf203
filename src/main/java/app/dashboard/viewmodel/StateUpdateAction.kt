package app.dashboard.viewmodel

import androidx.compose.runtime.MutableState

/** The contact-us form's attachment removed (its kind 20): [state] holds none. */
class StateUpdateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
