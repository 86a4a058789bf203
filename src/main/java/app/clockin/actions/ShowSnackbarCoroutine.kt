package app.clockin.actions

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspending block that calls [ModalBottomSheetState.show] on the given state.
 */
class ShowSnackbarCoroutine(
    private val bitmapState: ModalBottomSheetState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; only show() on the state runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        bitmapState.show()
    }
}
