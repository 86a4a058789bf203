package chat.viewmodel

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NoOpCoroutine(
    private val scope: ModalBottomSheetState,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hides the sheet (scope) and then returns without changing anything else.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        scope.hide()
    }
}
