package leaveui

import androidx.compose.foundation.background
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
import app.leave.LeaveManagerViewModel
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Leave

/**
 * The manager's leave screen, the first destination of the manager graph's leave group: on entry
 * it asks [viewModel] for the manager's leaves, and it lists them by status, pending first, each
 * status with its count; a leave shows the staff member, its type, its dates and its days.
 */
@JvmName("LeaveManagerHome")
@Composable
fun LeaveManagerHome(viewModel: LeaveManagerViewModel) {
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val sections = listOf(
        R.string.pending to viewModel.pendingLeaves.value,
        R.string.approved to viewModel.approvedLeaves.value,
        R.string.rejected to viewModel.rejectedLeaves.value,
        R.string.leave_taken to viewModel.takenLeaves.value,
        R.string.leave_canceled to viewModel.canceledLeaves.value,
    )
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        sections.forEach { (title, state) ->
            item {
                Text(
                    "${stringResource(title)} (${state.data?.size ?: 0})",
                    Modifier.padding(vertical = 8.dp),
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

@Composable
private fun LeaveRow(leave: Leave) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(leave.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            Text(leave.leaveType, color = AppColors.textSecondary)
            Text("${leave.startDate} – ${leave.endDate} · ${leave.totalLeaveDays}", color = AppColors.textSecondary)
        }
    }
}
