/*
 * A coroutine body that opens the given modal bottom sheet; the suspending show call returns once
 * the sheet's show animation ends or is interrupted.
 */
package app.compose.screens

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

internal class StateObserver(
    private val observable: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope,
    ) {
        observable.show()
    }
}
