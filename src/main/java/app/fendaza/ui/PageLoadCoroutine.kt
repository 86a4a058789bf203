package app.fendaza.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Used as a coroutine block that suspends on the sheet state's hide() call.
 */
@OptIn(ExperimentalMaterialApi::class)
class PageLoadCoroutine(private val repository: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.repository.hide()
    }
}
