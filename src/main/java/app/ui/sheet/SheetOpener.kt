package app.ui.sheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A document row's view (kind 1): the sheet is to show the tapped attachment (in [content]; its
 * options, none, in [options]), and it opens.
 */
class SheetOpener(
    val kind: Int,
    val content: MutableState<Any?>,
    val options: MutableState<Any?>,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
) : Function1<Any?, Unit> {
    override fun invoke(attachment: Any?) {
        content.value = attachment
        options.value = null
        scope.launch { sheetState.show() }
    }
}
