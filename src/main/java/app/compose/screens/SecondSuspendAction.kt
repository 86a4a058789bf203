package app.compose.screens

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

/**
 * Coroutine body that ignores its scope and only suspends on source.show().
 */
internal class SecondSuspendAction(private val source: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        source.show()
    }
}
