/*
 * Draws the staff list area inside a column. It shows a placeholder list, an empty view, a grouped
 * list with a section index, or a flat list. The loading flag passed to invoke drives the
 * placeholder, while uiState, the items size and viewType pick among the others. The grouped and
 * flat lists share one listState.
 */
package app.attendance.sync

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.attachment.SessionStore
import app.empty.EmptyListView
import app.layout.fillRemaining
import app.staff.flat.StaffListContent
import app.staff.grouped.GroupedStaffListContent
import app.staff.index.SectionIndexBar
import app.staff.loading.PlaceholderListContent
import app.staff.section.StickyHeaderState
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.A_2

class AttachmentListContent
    (
    private val uiState: UIState,
    private val items: ArrayList<*>,
    private val listState: LazyListState,
    private val viewType: MutableIntState,
    private val groupedItems: LinkedHashMap<*, *>,
    private val stickyHeaderState: StickyHeaderState,
    private val session: SessionStore,
    private val onAssociateClick: (String) -> Unit,
    private val associateSelection: A_2,
    private val onSelect: Function1<*, *>,
    private val onRetry: () -> Unit,
    private val flatItems: ArrayList<*>,
) {

    @Composable
    operator fun ColumnScope.invoke(isLoading: Boolean) {
        if (isLoading) {
            LazyColumn(
                modifier = fillRemaining(Modifier).fillMaxWidth(),
                content = remember { PlaceholderListContent(24) },
            )
        }
        // The empty view waits until the first load has finished, so an empty items list during
        // the initial load shows nothing at all.
        if (!isLoading && !uiState.isInitialLoad && items.isEmpty()) {
            EmptyListView(Modifier.fillMaxSize())
        }
        // items only decides whether a real list shows. The rows themselves come from groupedItems
        // or flatItems.
        if (!isLoading && !items.isEmpty()) {
            // viewType 0 selects the grouped layout, and any other value selects the flat one.
            if (viewType.intValue == 0) {
                // Grouped list with a section index beside it.
                Row(modifier = Modifier.fillMaxWidth()) {
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = listState,
                        content = GroupedStaffListContent(
                            groupedItems, session, onAssociateClick, associateSelection, onSelect, onRetry, 15
                        ),
                    )
                    // The index bar lists the group keys in the map's insertion order, so sections
                    // appear in the order groupedItems was filled.
                    SectionIndexBar(groupedItems.keys.toList(), stickyHeaderState, stickyHeaderState)
                }
            } else {
                LazyColumn(
                    modifier = fillRemaining(Modifier),
                    state = listState,
                    content = StaffListContent(flatItems, session, onAssociateClick, 7),
                )
            }
        }
    }
}
