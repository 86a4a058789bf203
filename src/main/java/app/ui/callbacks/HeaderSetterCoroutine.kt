package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

class HeaderSetterCoroutine(
    val repository: ModalBottomSheetState,
    val headerState: MutableState<String>
) {
    suspend fun run() {
        // The header is set before the repository call, so it appears while show() runs.
        headerState.value = "ProfileHeader"
        repository.show()
    }
}
