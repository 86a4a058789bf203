package app.attachments2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Drives the bottom sheet state [flow] from a coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
class InitCoroutine(
	private val flow: ModalBottomSheetState
) {
	/**
	 * Each invocation makes a single call on the sheet state.
	 */
	suspend operator fun invoke() {
		flow.hide()
	}
}
