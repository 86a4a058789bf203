/*
 * Lets a coroutine hide the given modal bottom sheet; run suspends until hiding finishes.
 */
package app.features.common

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class DelayedSyncAction(
    private val coordinateState: ModalBottomSheetState
) {
    suspend fun run() {
        coordinateState.hide()
    }
}
