package sheet

import androidx.compose.material.ModalBottomSheetState
import app.ui.compose3.SuspendCallCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A sheet's cancel action: hides sheetState in scope. kind tells the caller's uses apart; every
 * kind hides the sheet.
 */
class SheetStateAction(
    val kind: Int,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SuspendCallCoroutine(sheetState))
    }
}
