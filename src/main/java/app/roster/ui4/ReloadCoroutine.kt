/*
 * Refreshes the roster in a set order: it asks the view model to refresh with a null argument,
 * runs the start callback, waits 500 ms, then clears focus.
 */
package app.roster.ui4

import app.home.RefreshAction
import app.roster.RosterViewModel
import androidx.compose.ui.focus.FocusManager as FocusHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ReloadCoroutine(
    val viewModel: RosterViewModel,
    val onStart: RefreshAction,
    val scrollState: FocusHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onRefresh(null)
        onStart()
        delay(500L)
        scrollState.clearFocus()
    }
}
