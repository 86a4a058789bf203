package chat.viewmodel

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class NoOpCoroutine(
    private val scope: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits for scope and then returns without changing anything.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        scope.hide()
    }
}
