/*
 * Renders the feed body from values captured at construction, so changing any of them needs a new
 * instance. Each call to invoke reads only its show flag to pick a branch, and the two if checks
 * test opposite conditions, so exactly one branch runs per composition.
 */
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.leave.ui3.AttachmentActions
import app.leave.ui3.FormEventHandler
import com.lordazo.features.core.domain.model.UIState

// While loading, shows a header and placeholder rows; otherwise the empty state or the filter tabs and the item list.
internal class FeedContentLambda(
    private val uiState: UIState,
    private val items: List<TextId>,
    private val paddingDp: Dp,
    private val filters: List<DeviceContent>,
    private val selectedIndex: Int,
    private val listState: FormEventHandler,
    private val callbacks: AttachmentActions,
) {
    @Composable
    operator fun invoke(show: Boolean) {
        if (show) {
            Column {
                IconUtils.LabeledDivider(
                    Modifier.padding(horizontal = 15.dp, vertical = 8.dp),
                    paddingDp,
                    30,
                )
                LazyColumn {
                    loadingItems()
                }
            }
        }
        if (show.not()) {
            // Both conditions are needed: with no items during the initial load, neither the
            // message nor the list composes, leaving the area blank.
            if (uiState.isInitialLoad().not() && items.isEmpty()) {
                EmptyStateMessage(Modifier.fillMaxSize())
            }
            // The filter tabs live inside this branch, so they disappear whenever the list is
            // empty.
            if (items.isNotEmpty()) {
                Column(Modifier.fillMaxSize()) {
                    // Tab taps go to listState, and selectedIndex picks the highlighted entry
                    // among filters.
                    AttachmentList(
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 8.dp).fillMaxWidth(1f),
                        indicatorModifier = Modifier.fillMaxWidth(0.92f),
                        items = filters,
                        selectedIndex = selectedIndex,
                        onSelect = listState,
                    )
                    LazyColumn {
                        feedItems(items, uiState, callbacks)
                    }
                }
            }
        }
    }
}
