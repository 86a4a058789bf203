package app.ui.compose3

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

/**
 * The scope argument is unused. The body only calls dataSource.hide().
 */
class SuspendCallCoroutine(
    private val dataSource: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.hide()
    }
}
