package app.clockin.actions

import androidx.compose.material.ModalBottomSheetState

class StateRefreshJob(
    private val repository: ModalBottomSheetState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * Awaits the state's suspending call.
     */
    suspend operator fun invoke() {
        // Any exception thrown by hide() propagates to the caller unchanged.
        repository.hide()
    }
}
