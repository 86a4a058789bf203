package app.toggles

import androidx.compose.runtime.MutableState

/**
 * Flips a screen's dialog flag: the same setter opens the dialog (from the top bar or a button) and
 * closes it (its dismiss and cancel). Kind 15 is the forms screen's role switch dialog, kind 16 its
 * list of forms to fill in.
 */
class StateSetter(private val state: MutableState<*>, private val kind: Int) : () -> Unit {

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val flag = state as MutableState<Boolean>
        flag.value = !flag.value
    }
}
