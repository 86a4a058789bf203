package app.ui.callbacks

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The header's picture tap (kind 0): the sheet is to show the profile picture (0 in
 * [sheetContent]), and it opens.
 */
class SheetCallback(
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val sheetContent: MutableState<Any?>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        sheetContent.value = kind
        scope.launch { sheetState.show() }
    }
}
