package manager.dashboard

import androidx.compose.material.ModalBottomSheetState

class ErrorStateObserver(
    private val errorRepository: ModalBottomSheetState
) {
    /**
     * Returns only after errorRepository.hide() returns; anything it throws reaches the caller.
     */
    suspend fun observe() {
        errorRepository.hide()
    }
}
