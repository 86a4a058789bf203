/*
 * Renders one row of the request list and drives paging from it. Each call shows a ButtonRow for
 * requests[index]. Edits made in the row are merged into allItems by id and sent to
 * owner.viewModel. Choosing details stores them in state and then opens the sheet. Under the row
 * whose index marks the end of allItems, a one-shot effect asks for the next page, and a footer
 * shows either a loading indicator or the no-data text, depending on listUiState.
 */
package app.fendaza.ui

import com.lordazo.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.types.ApprovalListFilter
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.FendaZa
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import requestrow.ButtonRow
import app.ui.theme.Typography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.RequestItemContent(
    index: Int,
    requests: List<FendaZa.RequestDetails>,
    isEnabled: Boolean,
    allItems: List<FendaZa.RequestDetails>,
    viewModel: FendaZaState,
    owner: FendaZaActions,
    scope: CoroutineScope,
    sink: SheetState,
    state: MutableState<FendaZa.RequestDetails>,
    date: String,
    type: String,
) {
    val authEvent = requests[index]

    // Get the state directly from the viewModel
    val uiState = viewModel.listUiState

    ButtonRow(
        request = authEvent,
        isEnabled = isEnabled,
        onRequestUpdated = { newItem ->
            // Replace the item with the same id and publish the updated list
            owner.viewModel.onRequestsUpdated(
                allItems.map { if (it.id == newItem.id) newItem else it }
            )
        },
    ) { details ->
        scope.launch {
            // The selection is written before show() so the sheet's content already sees the
            // chosen request when it opens. Both steps run in the caller's scope because show()
            // suspends.
            state.value = details
            sink.show()
        }
    }

    Spacer(modifier = Modifier.size(10.dp))

    // This compares against allItems, not requests, so the paging trigger and footer appear only
    // under the item whose index equals allItems.size - 1; with 20 items that is index 19.
    if (index == allItems.size - 1) {
        // Because the key is a constant, the effect runs once each time this item enters
        // composition, not on every recomposition. It rereads listUiState when it runs instead of
        // using the uiState captured above.
        LaunchedEffect(true) {
            if (viewModel.listUiState.canLoadMoreData) {
                // With pendingCount at 2 this gives page 3, which goes to onRefresh before
                // loadSwapRequests is called with the date and mapped filter.
                val nextPage = viewModel.pendingCount + 1
                // APPROVED maps to the APPROVED filter and REJECTED to REJECTED; any other type
                // value also falls back to APPROVED.
                val filter = when (type) {
                    RequestStatus.APPROVED.value -> ApprovalListFilter.APPROVED.value
                    RequestStatus.REJECTED.value -> ApprovalListFilter.REJECTED.value
                    else -> ApprovalListFilter.APPROVED.value // Default fallback
                }
                owner.viewModel.onRefresh(nextPage)
                owner.viewModel.loadSwapRequests(date, filter)
            }
        } // Load more when reaching the end

        // Show loading indicator when loading more data
        if (uiState.isLoadingMoreData) {
            LoadingMoreIndicator(
                Modifier.padding(16.dp).fillMaxWidth(),
                24,
                stringResource(R.string.loading_more)
            )
        }

        if (!uiState.isLoadingMoreData && !uiState.canLoadMoreData) {
            Text(
                text = stringResource(R.string.no_data),
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.textStyle14OnSurfaceBase(currentComposer),
            )
        }


    }
}
