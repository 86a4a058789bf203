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
 * it asks [viewModel] for the manager's leaves, and it lists them by status, pending first, each
 * status with its count; a status's title opens its requests through [onOpenRequests] (with the
 * status's value). A leave shows the staff member, its type, its dates and its days.
 */
@JvmName("LeaveManagerHome")
@Composable
fun LeaveManagerHome(viewModel: LeaveManagerViewModel, onOpenRequests: (Any?) -> Unit) {
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val sections = LeaveStatusFilter.entries.filter { it != LeaveStatusFilter.ALL }
        .sortedBy { it != LeaveStatusFilter.PENDING }
        .map { Triple(it, statusTitle(it), leavesOf(viewModel, it.value).value) }
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        sections.forEach { (status, title, state) ->
            item {
                Text(
                    "${stringResource(title)} (${state.data?.size ?: 0})",
                    Modifier.fillMaxWidth().clickable { onOpenRequests(status.value) }.padding(vertical = 8.dp),
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.h6,
                )
            }
            val leaves = state.data.orEmpty()
            when {
                state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                leaves.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> items(leaves) { LeaveRow(it) }
            }
        }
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

/** The view model's leaves of a status, by the status's value (as the requests route carries it). */
internal fun leavesOf(viewModel: LeaveManagerViewModel, status: String?): MutableState<UIState<List<Leave>>> = when (status) {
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
