package details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.leave2.LeaveResultHandler
import app.navigation3.NavigateAction2
import app.share.ContextTextAction
import com.lordazo.features.core.domain.model.Leave
import forms.FormNavigator
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.leave.ui3.StaffLeaveViewModel
import app.types.LeaveStatusFilter
import app.ui.callbacks.StaffProfileAction
import app.candidate.ui2.LeaveDetailScreen
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.staffleave.domain.model.LeaveRequest

/** The staff leave graph's leave details. */
object LeaveScreens {

    /**
     * One leave of the staff member, loaded from the server on its id (StaffProfileAction's leave
     * branch: the leave, its documents and its approvals), shown by the first commit's
     * app.candidate.ui2.LeaveDetailScreen with the leave's approval levels (its manager's actions
     * show only on a leave that waits for the manager, so none here). A pending leave is withdrawn through
     * StaffLeaveViewModel.cancelLeave; once the server takes it, the first commit's result handler
     * (app.leave2.LeaveResultHandler) says so and goes back through [onDone], where the leaves load again.
     */
    @JvmStatic
    @Composable
    fun DetailContent(context: Context, sessionStore: SessionStore, viewModel: StaffLeaveViewModel, leaveId: String, onDone: NavigateAction2) {
        LaunchedEffect(leaveId) { StaffProfileAction(false, viewModel, context, sessionStore, leaveId, 5).invoke() }
        val cancelState = viewModel.cancelLeaveState
        val loading = remember(context) { FormNavigator(context) }
        // The first commit's cancel result handler: the loading while it runs, then a message, the cancel's state reset and back.
        LeaveResultHandler(loading, ContextTextAction(context, 0), viewModel, onDone, 0)
            .invoke(cancelState.isLoading, cancelState.data as? Leave, currentComposer, 0)
        val leaveState = viewModel.leaveState
        val leave = leaveState.data
        Column(Modifier.fillMaxSize().background(AppColors.screenBackground).verticalScroll(rememberScrollState()).padding(16.dp)) {
            when {
                leaveState.hasError -> Text(leaveState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                leave == null -> CircularProgressIndicator(Modifier.padding(8.dp))
                else -> {
                    // The first commit's leave details: type, dates, duration, remarks, the decision, and the approval
                    // levels that StaffProfileAction loads (a loading mark while they load).
                    val approvals = viewModel.cancellationApprovalDetailsState
                    LeaveDetailScreen(Modifier.fillMaxWidth(), sessionStore, approvals.data.orEmpty(), approvals.isLoading, leave, {}, {}, {}, {})
                    if (leave.status.equals(LeaveStatusFilter.PENDING.value, ignoreCase = true)) {
                        if (cancelState.hasError) Text(cancelState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                        Button(
                            onClick = { viewModel.cancelLeave(LeaveRequest(leaveId = leave.id)) },
                            Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            enabled = !cancelState.isLoading,
                        ) { Text(stringResource(R.string.action_withdraw)) }
                    }
                }
            }
        }
    }
}
