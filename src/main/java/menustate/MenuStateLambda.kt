package menustate

import androidx.compose.runtime.MutableState

/** A menu's open state: kind 1 opens it (its anchor's click), kind 2 closes it (its dismiss). */
class MenuStateLambda(private val expanded: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = kind == 1
    }
}
