package staffleave

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.attachment.SessionStore
import app.leave.ui3.AttachmentActions
import app.leave.ui3.FormEventHandler
import app.leave.ui4.AttachmentUploadCoroutine
import app.leave.ui4.LeaveResultHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.leave.ui5.LeaveBalanceContent
import app.navigation3.NavigateAction2
import app.ui.callbacks.ClickActionHandler
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalContext
import com.lordazo.features.core.domain.model.Leave
import app.types.DayPeriod
import com.lordazo.features.staffleave.domain.model.LeaveDuration
import app.leave.ui3.LeaveSwipeItem
import app.leave.ui3.StaffLeaveViewModel
import app.ui.handlers.ActionHandler
import app.ui.theme.AppColors
import com.lordazo.R
import forms.FormNavigator

/** The staff leave screens. */
object StaffLeaveScreens {

    /**
     * The start of the staff leave graph: the staff member's assignments with the leave module
     * (more than one shows a choice), the leave balances of the selected one and its leaves. It
     * refreshes each time its owner starts (ActionHandler kind 9). A leave opens through
     * [onOpenLeave] with its id, Apply through [onApplyLeave]; the bell and the chat button call
     * [onNotifications] and [onChat].
     */
    @JvmStatic
    @Composable
    fun StaffLeaveScreen(
        context: Context,
        sessionStore: SessionStore,
        scaffoldState: ScaffoldState,
        formNavigator: FormNavigator,
        viewModel: StaffLeaveViewModel,
        onModule: (Any?) -> Unit,
        onOpenLeave: (Any?) -> Unit,
        onApplyLeave: (Any?) -> Unit,
        onNotifications: () -> Unit,
        onChat: () -> Unit,
        navigator: () -> Unit,
        analytics: () -> Unit,
    ) {
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner, viewModel) { ActionHandler(9, owner, viewModel).invoke(this) as DisposableEffectResult }
        val assignments = viewModel.assignmentsState.data.orEmpty()
        val selected = viewModel.selectedAssignment
        val leavesState = viewModel.leavesState
        val leaves = leavesState.data.orEmpty().filter { selected == null || it.assignmentId == selected.id }
        val showEndPeriod = remember { mutableStateOf<Any?>(false) }
        Column(Modifier.fillMaxSize().background(AppColors.screenBackground).padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.leave_balance_title), Modifier.weight(1f), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
                IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, contentDescription = null) }
                IconButton(onClick = onChat) { Icon(Icons.Filled.Email, contentDescription = null) }
            }
            // The first commit's balance section: a choice of the assignments where there are
            // several, and the selected one's entitlements (placeholder rows while they load).
            Box(Modifier.weight(1f)) {
                LeaveBalanceContent(
                    viewModel.assignmentsState.isLoading, ArrayList(assignments.map { it.assignmentFormatForSelection }),
                    LocalConfiguration.current.screenWidthDp * 0.5f, viewModel.assignmentIndex, viewModel.onAssignmentIndexChange,
                    showEndPeriod, viewModel.leaveEntitlements, assignments, true,
                ).invoke(viewModel.assignmentsState.isLoading, currentComposer, 0)
            }
            LazyColumn(Modifier.weight(1f)) {
                item {
                    Button(onClick = { onApplyLeave(false) }, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(stringResource(R.string.action_apply))
                    }
                }
                when {
                    leavesState.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                    leavesState.hasError -> item {
                        Column {
                            Text(leavesState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                            TextButton(onClick = { AttachmentActions(viewModel, 0).invoke() }) { Text(stringResource(R.string.retry)) }
                        }
                    }
                    leaves.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                    else -> items(leaves) { leave ->
                        // The first commit's leave card: the client's logo and name, the role, dates and
                        // duration, the submit time and the status badge; a tap opens the leave.
                        Row(Modifier.padding(vertical = 4.dp)) {
                            LeaveSwipeItem(
                                false, false, {}, { onOpenLeave(it.id) }, leave, statusColor(leave.status),
                                stringResource(R.string.view), leave.clientName, LocalConfiguration.current.screenWidthDp.dp,
                                "dd MMM yyyy, hh:mm a", leave.pendingApprovalManagerName, leave.status,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The leave form of the selected assignment: a leave type among its entitlements (and a sub
     * type where the type has them), the start and end dates (dd/MM/yyyy) and the remarks. A type
     * loads its configuration (the first commit's FormEventHandler, LeaveConfigApplyJob), which sets
     * the sessions that a half day allows; the dates ask the server for the leave's duration
     * (LeaveDurationRequestJob); a supporting document that the configuration asks for takes a
     * picked file. Submit posts the leave (StaffLeaveViewModel.submitLeave); once the
     * server takes it, the first commit's result handler (app.leave.ui4.LeaveResultHandler) says so,
     * resets the submit and goes back through [onDone]; an error shows its message.
     */
    @JvmStatic
    @Composable
    fun ApplyLeaveScreen(viewModel: StaffLeaveViewModel, onDone: NavigateAction2) {
        LaunchedEffect(viewModel) {
            if (viewModel.leaveEntitlements.isNotEmpty()) {
                viewModel.selectDefaultEntitlement()
                viewModel.loadLeaveConfiguration(false)
            }
        }
        LaunchedEffect(viewModel.startDateText, viewModel.endDateText, viewModel.agreed, viewModel.confirmed, viewModel.leaveConfigurationState) {
            if (viewModel.leaveConfigurationState.data != null) viewModel.loadLeaveDuration(false)
        }
        val submitState = viewModel.submitLeaveState
        val context = LocalContext.current
        val loading = remember(context) { FormNavigator(context) }
        val scope = rememberCoroutineScope()
        val documentName = remember { mutableStateOf("") }
        val attachmentError = remember { mutableStateOf("") }
        val showAttachmentError = remember { mutableStateOf(false) }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = AttachmentUploadCoroutine(context, uri, null, documentName, scope, viewModel, onDone,
                    attachmentError, showAttachmentError, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        LeaveResultHandler(loading, ClickActionHandler(context, 0), viewModel, onDone, 1)
            .invoke(submitState.isLoading, submitState.data as? Leave, currentComposer, 0)
        LazyColumn(
            Modifier.fillMaxSize().background(AppColors.screenBackground),
            contentPadding = PaddingValues(16.dp),
        ) {
            items(viewModel.leaveEntitlements.size) { index ->
                Choice(viewModel.leaveEntitlements[index].leaveType, index == viewModel.entitlementSelection) {
                    FormEventHandler(viewModel, 4).invoke(index)
                }
            }
            items(viewModel.leaveSubEntitlements.size) { index ->
                Choice(viewModel.leaveSubEntitlements[index].type, index == viewModel.subEntitlementSelection) {
                    FormEventHandler(viewModel, 2).invoke(index)
                }
            }
            item {
                OutlinedTextField(viewModel.startDateText, viewModel.onStartDateTextChange, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.start_date)) })
                OutlinedTextField(viewModel.endDateText, viewModel.onEndDateTextChange, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.end_date)) })
                // A half day: the start's and the end's session, where the configuration allows one.
                if (viewModel.leaveConfigurationState.data?.allowHalfDay == true) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.start_date), color = AppColors.textPrimary)
                        Choice(DayPeriod.AM.value, viewModel.agreed) { FormEventHandler(viewModel, 26).invoke(true) }
                        Choice(DayPeriod.PM.value, !viewModel.agreed) { FormEventHandler(viewModel, 26).invoke(false) }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.end_date), color = AppColors.textPrimary)
                        Choice(DayPeriod.AM.value, viewModel.confirmed) { FormEventHandler(viewModel, 29).invoke(true) }
                        Choice(DayPeriod.PM.value, !viewModel.confirmed) { FormEventHandler(viewModel, 29).invoke(false) }
                    }
                }
                (viewModel.durationState.data as? LeaveDuration)?.let {
                    Text(stringResource(R.string.duration) + ": " + it.duration, color = AppColors.textPrimary)
                }
                OutlinedTextField(viewModel.searchText, viewModel.onSearchTextChange, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.remarks)) })
                // The supporting documents that the type's configuration asks for (LeaveConfigApplyJob
                // lists them): a picked file takes its document's place (the first commit's
                // AttachmentUploadCoroutine), and Submit sends the attached ones.
                viewModel.attachments.forEach { attachment ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(attachment.name + if (attachment.isRequired) " *" else "", Modifier.weight(1f), color = AppColors.textPrimary)
                        if (attachment.file.file.isNotEmpty()) Text(stringResource(R.string.attached), color = AppColors.textSecondary)
                        TextButton(onClick = { documentName.value = attachment.name; picker.launch("*/*") }) { Text(stringResource(R.string.attach)) }
                    }
                }
                if (showAttachmentError.value) Text(attachmentError.value, color = AppColors.textSecondary)
                if (submitState.hasError) Text(submitState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                if (submitState.isLoading) CircularProgressIndicator(Modifier.padding(8.dp))
                Button(
                    // The first commit's form action: its default mode submits the leave, not as a draft.
                    onClick = { AttachmentActions(viewModel, 4).invoke() },
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    enabled = !submitState.isLoading && viewModel.leaveEntitlements.isNotEmpty(),
                ) { Text(stringResource(R.string.submit)) }
            }
        }
    }

    @Composable
    private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
        Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected, onClick)
            Text(label, color = AppColors.textPrimary)
        }
    }

    private fun statusColor(status: String): Color = when (status.lowercase()) {
        "pending" -> AppColors.pendingStatusColor
        "approved" -> AppColors.approvedStatusColor
        "rejected" -> AppColors.rejectedStatusColor
        else -> AppColors.processedBackground
    }
}
