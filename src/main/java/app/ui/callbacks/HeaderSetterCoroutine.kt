package app.ui.callbacks

import androidx.compose.runtime.MutableState
import z0.z1_2

class HeaderSetterCoroutine(
    val repository: z1_2,
    val headerState: MutableState<String>
) {
    suspend fun run() {
        // The header is set before the repository call, so it appears while c() runs.
        headerState.value = "ProfileHeader"
        repository.c()
    }
}
