package app.fendaza

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends for as long as source.hide() does, so it can only be called from a coroutine.
 */
suspend fun loadOnStart(source: ModalBottomSheetState) {
    source.hide()
}
