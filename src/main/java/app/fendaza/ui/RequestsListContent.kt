/*
 * Lays out the dated list area: a date header, then one of three bodies chosen from isRefreshing,
 * the initial-load flag and whether requests is empty. While refreshing, a placeholder list is
 * shown. After a finished load that returned no requests, the empty-state message appears.
 * Otherwise the real items are built by RequestItems, with the selection state, sheet and paging
 * inputs passed straight through.
 */
package app.fendaza.ui

import com.lordazo.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.FendaZa
import emptystate.EmptyStateMessage
import kotlinx.coroutines.CoroutineScope
import requestlist.RequestItems
import app.ui.theme.Typography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestsListContent(
    isRefreshing: Boolean,
    state: MutableState<FendaZa.RequestDetails>,
    date: String,
    type: String,
    requests: List<FendaZa.RequestDetails>,
    scope: CoroutineScope,
    owner: FendaZaActions,
    viewModel: FendaZaState,
    sink: SheetState,
    isEnabled: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = "${stringResource(R.string.date)}: $date",
            modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp),
            style = Typography.textStyle14PrimaryAltBase(currentComposer)
        )

        // Show loading placeholders while loading
        if (isRefreshing) {
            LazyColumn {
                requestPlaceholders()
            }
        }

        // The empty message is held back during the initial load. So if no refresh is running and
        // requests is still empty before the first result arrives, the area under the header stays
        // blank instead of reporting an empty list.
        if (!isRefreshing &&
            !viewModel.listUiState.isInitialLoad &&
            requests.isEmpty()
        ) EmptyStateMessage(modifier = Modifier.fillMaxSize())

        // Show list of requests
        if (requests.isNotEmpty() && !isRefreshing) {
            // weight(1f) gives the list the column height left under the header, so it scrolls
            // inside that space.
            LazyColumn(
                modifier = Modifier.weight(1f)
            ) {
                RequestItems(
                    viewModel = viewModel,
                    authEvents = requests,
                    owner = owner,
                    state = state,
                    sink = sink,
                    isEnabled = isEnabled,
                    scope = scope,
                    date = date,
                    type = type
                )
            }
        }
    }
}
