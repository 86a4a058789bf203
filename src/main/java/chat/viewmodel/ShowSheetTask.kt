/*
 * Coroutine body that turns the visibility flag on, so the sheet content renders its options
 * branch, and then suspends while the bottom sheet opens.
 */
package chat.viewmodel

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ShowSheetTask(
    val sheetState: ModalBottomSheetState,
    val visibleState: MutableState<Boolean>,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        
        visibleState.value = true
        
        sheetState.show()
    }
}
