/*
 * Wraps a ModalBottomSheetState as a suspending block, so callers that launch a (CoroutineScope)
 * -> Unit can open the sheet.
 */
package app.features.common

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class DelayCoroutine(private val timer: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the sheet, suspending until its animation ends.
        this.timer.show()
    }
}
