package staffleave

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.leave.ui4.handlePickedImage
import com.canhub.cropper.CropImageView
import crop.ActivityContract
import crop.CropImageContractOptions
import manager.dashboard.RosterActionLambda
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
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import app.leave.ui3.FormScreenContent
import com.lordazo.features.core.domain.model.UIState
import session.CurrentUser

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
     * The leave form of the selected assignment, in the first commit's frame
     * (app.leave.ui3.FormScreenContent: its bars, its page, LeaveFormPages, and its dialogs): a leave
     * type among its entitlements (and a sub type where the type has them), the start and end dates
     * (dd/MM/yyyy) and the remarks. A type loads its configuration (the first commit's
     * FormEventHandler, LeaveConfigApplyJob), which sets the sessions that a half day allows; the
     * dates ask the server for the leave's duration (LeaveDurationRequestJob); a supporting document
     * that the configuration asks for takes a picked file (a file that can't be read shows the
     * frame's message dialog). Submit posts the leave (the first commit's AttachmentActions kind 4);
     * once the server takes it, the first commit's result handler (app.leave.ui4.LeaveResultHandler)
     * says so, resets the submit and goes back through [onDone]; an error shows its message.
     */
    @JvmStatic
    @Composable
    fun ApplyLeaveScreen(viewModel: StaffLeaveViewModel, navController: NavController, sessionStore: SessionStore, onDone: NavigateAction2) {
        LaunchedEffect(viewModel) {
            if (viewModel.leaveEntitlements.isNotEmpty()) {
                viewModel.selectDefaultEntitlement()
                viewModel.loadLeaveConfiguration(false)
            }
        }
        LaunchedEffect(viewModel.startDateText, viewModel.endDateText, viewModel.agreed, viewModel.confirmed, viewModel.leaveConfigurationState) {
            if (viewModel.leaveConfigurationState.data != null) viewModel.loadLeaveDuration(false)
        }
        val context = LocalContext.current
        val loading = remember(context) { FormNavigator(context) }
        val scope = rememberCoroutineScope()
        val snackbar = remember { SnackbarHostState() }
        val pagerState = rememberPagerState { 1 }
        val focus = remember { List(7) { FocusRequester() } }
        val primarySheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val assignmentSheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // The document whose file is being picked.
        val documentName = remember { mutableStateOf("") }
        val showAssignments = remember { mutableStateOf(false) }
        val showEndPicker = remember { mutableStateOf(false) }
        val showStartPicker = remember { mutableStateOf(false) }
        val attachmentError = remember { mutableStateOf("") }
        val showAttachmentError = remember { mutableStateOf(false) }
        val showRoles = remember { mutableStateOf(false) }
        val upload: (Uri?) -> Unit = { uri ->
            if (uri != null) {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = AttachmentUploadCoroutine(context, uri, null, documentName, scope, viewModel, onDone,
                    attachmentError, showAttachmentError, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        // A picked image goes through the cropper first (the first commit's handlePickedImage);
        // the cropped file, or any other picked file, is uploaded.
        val cropper = rememberLauncherForActivityResult(ActivityContract(0)) { result ->
            (result as? CropImageView.CropResult)?.takeIf { it.isSuccessful }?.uriContent?.let(upload)
        }
        val fallbackUri = remember { mutableStateOf("") }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) scope.launch {
                @Suppress("UNCHECKED_CAST")
                handlePickedImage(result, context, cropper as ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
                    RosterActionLambda(upload), fallbackUri, documentName)
            }
        }
        // A document that Attach names on the page: its file is picked.
        val pickRequest = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(pickRequest.value) {
            pickRequest.value?.let { documentName.value = it; pickRequest.value = null; picker.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)) }
        }
        LeaveResultHandler(loading, ClickActionHandler(context, 0), viewModel, onDone, 1)
            .invoke(viewModel.submitLeaveState.isLoading, viewModel.submitLeaveState.data as? Leave, currentComposer, 0)
        @Suppress("UNCHECKED_CAST")
        Box(Modifier.fillMaxSize()) {
            FormScreenContent(
                navController = navController,
                // The form's one page; a step before it (-1, a refused session) leaves the form.
                onStepClick = { step -> if (step < 0) onDone() else scope.launch { pagerState.animateScrollToPage(step) } },
                viewModel = viewModel,
                onDatePickerDismiss = { showEndPicker.value = false },
                onErrorDismiss = { showAttachmentError.value = false },
                currentUser = remember(sessionStore) { CurrentUser(sessionStore) },
                navigateToItem = { showAssignments.value = false },
                onCancelLeave = { showRoles.value = false },
                formState = viewModel.submitState as MutableState<UIState<*>>,
                onConfirmed = { AttachmentActions(viewModel, 4).invoke() },
                formActions = snackbar,
                primaryErrorState = viewModel.configurationLoadState as MutableState<UIState<*>>,
                assignmentState = viewModel.assignmentsLoadState,
                data = viewModel.leaveEntitlements,
                pagerState = pagerState,
                firstFieldFocus = focus[0], secondFieldFocus = focus[1], thirdFieldFocus = focus[2], fourthFieldFocus = focus[3],
                fifthFieldFocus = focus[4], sixthFieldFocus = focus[5], seventhFieldFocus = focus[6],
                primarySheet = primarySheet,
                primarySheetState = pickRequest,
                assignmentSheet = assignmentSheet,
                assignmentSheetState = showAssignments,
                startPickerState = showStartPicker,
                endPickerState = showEndPicker,
                dateErrorState = showEndPicker,
                showErrorDialog = showAttachmentError,
                errorMessage = attachmentError,
                showAssignment = showAssignments,
                showRoleSection = showRoles,
            )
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
