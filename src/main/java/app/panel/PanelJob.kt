/*
 * Runs as a coroutine block that closes a modal bottom sheet; the view model and both states are
 * held only as constructor fields.
 */
package app.panel

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** CapturedAction kind 14's coroutine: it closes the screen's bottom panel. */
@OptIn(ExperimentalMaterialApi::class)
class PanelJob(
    val viewModel: PanelViewModel,
    val panelState: ModalBottomSheetState,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the sheet's hide animation ends, so it must run inside a coroutine scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        panelState.hide()
    }
}
