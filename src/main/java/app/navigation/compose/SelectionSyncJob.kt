/*
 * Runs one progress flow against the back stack. With at least two entries, it zeroes isLocked and
 * prepares the last two entries for a transition, then a kind-0 SelectionCollector publishes each
 * progress value. Normal completion clears selectionActive and pops the last entry; cancellation
 * only clears selectionActive and is not rethrown.
 */
package app.navigation.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import app.flow.Flow
import kotlinx.coroutines.CancellationException

class SelectionSyncJob(
    val owner: ComposeNavigator,
    val availableMenuItems: MutableState<List<NavBackStackEntry>>,
    val isLocked: MutableFloatState,
    val selectionActive: MutableState<Boolean>
) : suspend (Flow<Any?>) -> Unit {

    override suspend fun invoke(value: Flow<Any?>) {
        val selection: NavBackStackEntry?
        if (availableMenuItems.value.size > 1) {
            isLocked.floatValue = 0f
            selection = availableMenuItems.value.lastOrNull()
            owner.state.prepareForTransition(selection!!)
            val previousSelection = availableMenuItems.value[availableMenuItems.value.size - 2]
            owner.state.prepareForTransition(previousSelection)
        } else {
            selection = null
        }
        try {
            // Arguments typed as Any select the (source, target, extra, kind) constructor, so the
            // list becomes source, selectionActive becomes target and isLocked becomes extra.
            value.collect(
                SelectionCollector(
                    availableMenuItems as Any,
                    selectionActive as Any,
                    isLocked as Any,
                    0
                )
            )
            // The size is read again here, so the list's state after collection decides whether to
            // pop.
            if (availableMenuItems.value.size > 1) {
                selectionActive.value = false
                owner.popBackStack(selection!!, false)
            }
        } catch (ignored: CancellationException) {
            if (availableMenuItems.value.size > 1) {
                selectionActive.value = false
            }
        }
    }
}
