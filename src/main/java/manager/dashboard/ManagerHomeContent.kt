package manager.dashboard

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ManagerViewModel
import app.leave.LeaveManagerViewModel
import app.types.CelebrationType
import app.types.LeaveStatusFilter
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.managercore.domain.model.StaffEvent
import types.TimesheetStatus
import java.time.format.DateTimeFormatter

/**
 * The manager's dashboard, the home graph's start: on entry it asks [viewModel] for the unread
 * counts, the manager's associates and their birthdays and work anniversaries, and [leaves] for the
 * manager's leaves. Its tiles show the counts and open my staff ([openMyStaff], with whether the
 * events tab comes first), the pending leave requests ([openLeaveRequests]) and the pending
 * timesheet requests ([openTimesheetRequests]), each with the status's value.
 */
@Composable
fun ManagerHomeContent(
    viewModel: ManagerViewModel,
    leaves: LeaveManagerViewModel,
    openMyStaff: (Any?) -> Unit,
    openLeaveRequests: (Any?) -> Unit,
    openTimesheetRequests: (Any?) -> Unit,
) {
    LaunchedEffect(viewModel) {
        viewModel.refresh()
        leaves.refresh()
    }
    val unread = viewModel.dashboardState.value.data as? UnreadItem
    val staffs = viewModel.managersState.value
    val events = viewModel.unreadState.value
    val pendingLeaves = leaves.pendingLeaves.value
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        item {
            Text("${stringResource(R.string.notifications)} (${unread?.totalUnreadNotifications ?: 0})", Modifier.padding(vertical = 8.dp), color = AppColors.textPrimary)
        }
        item { Tile(count(stringResource(R.string.my_staff), staffs)) { openMyStaff(false) } }
        item {
            Tile(count("${stringResource(R.string.leave)} · ${stringResource(R.string.pending)}", pendingLeaves)) {
                openLeaveRequests(LeaveStatusFilter.PENDING.value)
            }
        }
        item {
            Tile("${stringResource(R.string.timesheet)} · ${stringResource(R.string.pending)}") {
                openTimesheetRequests(TimesheetStatus.PENDING.value)
            }
        }
        item { Tile(stringResource(R.string.staff_events)) { openMyStaff(true) } }
        val upcoming = (events.data as? List<*>).orEmpty().filterIsInstance<StaffEvent>()
        when {
            events.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            events.hasError -> item { Text(events.errorMessage.orEmpty(), color = AppColors.textSecondary) }
            upcoming.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            else -> items(upcoming) { event ->
                Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(event.name, color = AppColors.textPrimary)
                    Text(
                        stringResource(if (event.type == CelebrationType.BIRTHDAY) R.string.birthday else R.string.work_anniversary) +
                            " " + event.dateWithCurrentYear.format(DateTimeFormatter.ofPattern("dd MMM")),
                        color = AppColors.textSecondary,
                    )
                }
            }
        }
    }
}

/** A title with the size of a loaded list, or the title alone while it loads or when it failed. */
private fun count(title: String, state: UIState<Any?>): String =
    (state.data as? List<*>)?.let { "$title (${it.size})" } ?: title

@Composable
private fun Tile(title: String, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Text(title, Modifier.padding(16.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
    }
}
