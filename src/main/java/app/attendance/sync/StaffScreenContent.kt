/*
 * Lays out the staff screen as a search row with a view-type menu, a divider and then the list
 * area, with a review sheet overlaid after the column. The list area is rebuilt inside a Crossfade
 * keyed on uiState.isLoading. Switching between loading and loaded therefore fades over 300 ms,
 * while AttachmentListContent receives the current flag. searchQuery, viewType and showFab are
 * shared mutable state: the text field writes searchQuery, the menu and the list both receive
 * viewType, and showFab toggles the sheet.
 */
package app.attendance.sync

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.components.SearchTextField
import app.staff.review.StaffReviewSheet
import app.staff.section.StickyHeaderState
import app.staff.section.ViewTypeMenu
import app.state.StateValueSetter
import app.ui5.StaffUi
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.A_2

class StaffScreenContent
    (
    private val uiState: UIState,
    private val isRefreshing: Boolean,
    private val searchQuery: MutableState<String>,
    private val viewOptions: List<*>,
    private val viewType: MutableIntState,
    private val items: ArrayList<*>,
    private val listState: LazyListState,
    private val groupedItems: LinkedHashMap<*, *>,
    private val stickyHeaderState: StickyHeaderState,
    private val session: SessionStore,
    private val onAssociateClick: (String) -> Unit,
    private val associateSelection: A_2,
    private val onSelect: Function1<*, *>,
    private val onRetry: () -> Unit,
    private val flatItems: ArrayList<*>,
    private val showFab: MutableState<Boolean>,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.padding(horizontal = 15.dp, vertical = 8.dp)) {
                // stringResource resolves the hint on each composition, so it follows the current
                // configuration.
                val hint = stringResource(2131952991)
                val query = searchQuery.value
                SearchTextField(
                    modifier = Modifier.height(30.dp).weight(1f),
                    placeholder = hint,
                    value = query,
                    leadingIcon = StaffSearchIcons.leading,
                    onValueChange = remember { StateValueSetter(searchQuery, 17) },
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The view-type menu appears only while isRefreshing is true, using
                // AnimatedVisibility's default enter and exit animations.
                AnimatedVisibility(
                    visible = isRefreshing,
                    modifier = Modifier.weight(1f),
                ) {
                    ViewTypeMenu(15, viewOptions, viewType)()
                }
            }
            StaffUi.Divider()
            Crossfade(
                targetState = uiState.isLoading,
                animationSpec = tween(durationMillis = 300),
            ) { isLoading ->
                val listContent = AttachmentListContent(
                    uiState,
                    items,
                    listState,
                    viewType,
                    groupedItems,
                    stickyHeaderState,
                    session,
                    onAssociateClick,
                    associateSelection,
                    onSelect,
                    onRetry,
                    flatItems,
                )
                with(listContent) { invoke(isLoading) }
            }
        }
        // Reading showFab.value here subscribes this composable to it, so a change recomposes the
        // screen and fades the sheet in or out over 100 ms.
        val showSheet = showFab.value
        AnimatedVisibility(
            visible = showSheet,
            enter = fadeIn(animationSpec = tween(durationMillis = 100)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100)),
        ) {
            // The sheet receives the same associateSelection, onSelect and onRetry references as
            // the list rows.
            StaffReviewSheet(associateSelection, onSelect, onRetry, 8)()
        }
    }
}
