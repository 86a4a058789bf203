package timesheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.routes.NavActionHandler
import app.timesheet.ui2.PelviVanViewModel
import app.timesheet.ui5.StatusActionHandler
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * The manager's timesheets, the start of the manager graph's timesheet group (ComposeRouteLambda
 * kind 10 names it): on entry it asks [viewModel] for the timesheets by associate, and shows them in
 * the pending, approved and rejected tabs of the first commit's pager (TimesheetPagerContent), each
 * tab with its count. An associate opens its timesheets of the tab's status through
 * StatusActionHandler, which selects the associate and hands the status to [onOpenRequests]
 * (NavActionHandler kind 7, the requests route by associate).
 */
@Composable
fun TimesheetContent(viewModel: PelviVanViewModel, onOpenRequests: NavActionHandler) {
    LaunchedEffect(viewModel) { viewModel.loadTimesheetByAssociate() }
    var tab by rememberSaveable { mutableIntStateOf(0) }
    val tabs = listOf(
        R.string.pending to viewModel.pendingAssociateUiState.value,
        R.string.approved to viewModel.approvedAssociateUiState.value,
        R.string.rejected to viewModel.rejectedAssociateUiState.value,
    )
    val state = tabs[tab].second
    val associates = state.data.orEmpty()
    val open = StatusActionHandler(viewModel.onAssociateUpdated, onOpenRequests, tab)
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        TabRow(tab, backgroundColor = AppColors.screenBackground, contentColor = AppColors.primary) {
            tabs.forEachIndexed { index, (title, tabState) ->
                Tab(tab == index, { tab = index }, text = { Text("${stringResource(title)} (${tabState.data?.size ?: 0})") })
            }
        }
        val error = state.errorMessage
        when {
            state.isLoading -> CircularProgressIndicator(Modifier.padding(16.dp))
            error != null -> Text(error, Modifier.padding(16.dp), color = AppColors.textSecondary)
            associates.isEmpty() -> Text(stringResource(R.string.no_data), Modifier.padding(16.dp), color = AppColors.textSecondary)
            else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                items(associates) { associate ->
                    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { open(associate) }) {
                        Column(Modifier.padding(12.dp)) {
                            Text(associate.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                            Text(associate.role, color = AppColors.textSecondary)
                            Text("${associate.dates} · ${associate.timesheets.size}", color = AppColors.textSecondary)
                        }
                    }
                }
            }
        }
    }
}
