package app.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.fendaza.ListItemRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * A lazy list's rows; [kind] 9 the swap requests (FendaZaListContent): a row a request, drawn by
 * ListItemRenderer's mode 0 over the screen's snapshot and actions.
 */
class LazyItemsContent(
    private val items: List<*>,
    private val snapshot: Any?,
    private val actions: Any?,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val selection: MutableState<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        val renderer = ListItemRenderer(items, items, snapshot, actions, scope, sheetState, selection, 0)
        list.items(items.size) { index -> renderer.invoke(this, index) }
    }
}
