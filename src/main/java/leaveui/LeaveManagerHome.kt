package leaveui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.datepicker.ui.LeavePagerContent
import app.navigation.routes.RouteNavigator
import app.ui.datepicker.DateSelectionDialog
import java.time.LocalDate
import kotlinx.coroutines.launch
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.leave.LeaveManagerViewModel
import app.types.LeaveStatusFilter
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState

/**
 * The manager's leave screen, the first destination of the manager graph's leave group: on entry
 * it asks [viewModel] for the manager's leaves, and it shows them by status, pending first, each
 * status a tab with its count over a page of the first commit's pager (LeavePagerContent: each
 * page a LeaveList of its leaves and its period). A leave's tap opens its status's requests
 * through [onOpenRequests] (LeaveStatusHandler hands it the status); a period's date opens a date
 * picker, and the picked date loads that status's leaves again.
 */
@JvmName("LeaveManagerHome")
@Composable
fun LeaveManagerHome(viewModel: LeaveManagerViewModel, onOpenRequests: RouteNavigator) {
    LaunchedEffect(viewModel) { viewModel.refresh() }
    // The pager's page order: LeaveStatusHandler's action for page n reports these statuses.
    val statuses = listOf(LeaveStatusFilter.PENDING, LeaveStatusFilter.APPROVED, LeaveStatusFilter.REJECTED, LeaveStatusFilter.TAKEN, LeaveStatusFilter.CANCELED)
    val starts = listOf(viewModel.pendingStartDate, viewModel.approvedStartDate, viewModel.rejectedStartDate, viewModel.takenStartDate, viewModel.canceledStartDate)
    val ends = listOf(viewModel.pendingEndDate, viewModel.approvedEndDate, viewModel.rejectedEndDate, viewModel.takenEndDate, viewModel.canceledEndDate)
    val states = statuses.map { leavesOf(viewModel, it.value).value }
    val lists = statuses.map { rememberLazyListState() }
    val pagerState = rememberPagerState { statuses.size }
    val scope = rememberCoroutineScope()
    // The date being picked: its key ("startDate" or "endDate") on the page shown.
    var picking by remember { mutableStateOf<String?>(null) }
    val page = pagerState.currentPage.coerceAtMost(statuses.size - 1)
    val content = LeavePagerContent(onOpenRequests,
        lists[0], states[0], starts[0].value, ends[0].value ?: LocalDate.now(), { picking = it },
        lists[1], states[1], starts[1].value, ends[1].value ?: LocalDate.now(),
        lists[2], states[2], starts[2].value, ends[2].value ?: LocalDate.now(),
        lists[3], states[3], starts[3].value, ends[3].value ?: LocalDate.now(),
        lists[4], states[4], starts[4].value, ends[4].value ?: LocalDate.now(),
        viewModel, true, { viewModel.refresh() }, onOpenRequests)
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        ScrollableTabRow(selectedTabIndex = page, backgroundColor = AppColors.screenBackground) {
            statuses.forEachIndexed { index, status ->
                Tab(selected = index == page, onClick = { scope.launch { pagerState.scrollToPage(index) } }) {
                    Text("${stringResource(statusTitle(status))} (${states[index].data?.size ?: 0})",
                        Modifier.padding(12.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle2)
                }
            }
        }
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { content(this, it) }
    }
    picking?.let { key ->
        val date = if (key == "endDate") ends[page] else null
        DateSelectionDialog(
            initialDate = date?.value ?: starts[page].value,
            onDateSelected = { picked ->
                if (key == "endDate") ends[page].value = picked else starts[page].value = picked
                viewModel.fetchLeaves(statuses[page], if (page > 2) "status:${statuses[page].value};" else null, leavesOf(viewModel, statuses[page].value))
                picking = null
            },
            onDismiss = { picking = null },
        )
    }
}

/** The title of a status's leaves. */
internal fun statusTitle(status: LeaveStatusFilter): Int = when (status) {
    LeaveStatusFilter.PENDING -> R.string.pending
    LeaveStatusFilter.APPROVED -> R.string.approved
    LeaveStatusFilter.REJECTED -> R.string.rejected
    LeaveStatusFilter.TAKEN -> R.string.leave_taken
    else -> R.string.leave_canceled
}

/** The view model's leaves of a status, by the status's value in any case (as the requests route carries it). */
internal fun leavesOf(viewModel: LeaveManagerViewModel, status: String?): MutableState<UIState<List<Leave>>> = when (status?.lowercase()) {
    LeaveStatusFilter.PENDING.value -> viewModel.pendingLeaves
    LeaveStatusFilter.APPROVED.value -> viewModel.approvedLeaves
    LeaveStatusFilter.REJECTED.value -> viewModel.rejectedLeaves
    LeaveStatusFilter.TAKEN.value -> viewModel.takenLeaves
    else -> viewModel.canceledLeaves
}

@Composable
internal fun LeaveRow(leave: Leave, actions: @Composable () -> Unit = {}) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(leave.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            Text(leave.leaveType, color = AppColors.textSecondary)
            Text("${leave.startDate} – ${leave.endDate} · ${leave.totalLeaveDays}", color = AppColors.textSecondary)
            actions()
        }
    }
}
