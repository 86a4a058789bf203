/*
 * Adds pull-to-refresh around the requests content. The refresh indicator follows
 * listUiState.isRefreshing, and a pull reloads the list through owner.viewModel. Every other
 * argument is handed unchanged to RequestsScreenContent.
 */
package app.fendaza.ui

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.FendaZa
import kotlinx.coroutines.CoroutineScope
import refresh.PullRefreshContainer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestsScreen(
    viewModel: FendaZaState,
    owner: FendaZaActions,
    date: String,
    type: String,
    isEnabled: Boolean,
    requests: List<FendaZa.RequestDetails>,
    scope: CoroutineScope,
    sink: SheetState,
    selected: MutableState<FendaZa.RequestDetails>,
    selectedRequests: ArrayList<FendaZa.RequestDetails>,
    context: Context,
    onRefresh: () -> Unit,
    onSetLoading: () -> Unit,
    isAcceptClicked: MutableState<Boolean>,
    isRejectClicked: MutableState<Boolean>,
    showReassignShiftSheet: MutableState<Boolean>,
    originalSwapState: MutableState<FendaZa.RequestDetails?>
) {
    // The indicator reads isRefreshing while the list body switches on isLoading in
    // RequestsScreenContent, so the two states can differ.
    PullRefreshContainer(
        refreshing = viewModel.listUiState.isRefreshing,
        onRefresh = {
            owner.viewModel.loadSwapRequests(date, type)
        },
        content = {
            RequestsScreenContent(
                viewModel = viewModel,
                isEnabled = isEnabled,
                date = date,
                type = type,
                requests = requests,
                owner = owner,
                scope = scope,
                sink = sink,
                selected = selected,
                isAcceptClicked = isAcceptClicked,
                isRejectClicked = isRejectClicked,
                showReassignShiftSheet = showReassignShiftSheet,
                context = context,
                selectedRequests = selectedRequests,
                onRefresh = onRefresh,
                onSetLoading = onSetLoading,
                originalSwapState = originalSwapState
            )
        }
    )
}
