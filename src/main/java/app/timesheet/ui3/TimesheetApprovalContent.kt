package app.timesheet.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.manager.menu.ManagerMenuAction
import app.navigation3.NavAction
import app.timesheet.ui2.PelviVanViewModel
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import app.ui.handlers.ActionHandler
import app.ui.theme.AppColors
import app.ui5.StaffUi
import com.lordazo.R
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import forms.FormNavigator
import java.time.LocalDate
import kotlinx.coroutines.launch
import tabs.PagerTabs

/**
 * The body of the manager's timesheet approval screen (showTimesheetApprovalScreen hands it its
 * state, in this order). In the manager view (isManagerView) it shows the selected associate's
 * timesheets, a page a day (days, byDay); otherwise the selected shift's. A pending timesheet has a
 * check box; with some checked, Approve and Reject ask first (Reject takes a reason in
 * approvalMessage, which RejectTimesheetAction refuses when blank) and send the checked ones through
 * the view model's submitApprovalDecision, whose state (decisionState) shows a spinner while it
 * runs, its error through showError, and, once it went through, its answer through
 * ApproveAssociateTimesheetsAction, then goes back (onBack). The other arguments are the screen's
 * state that this body doesn't need.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PelviVanScreen(
    toggleRejectDialog: () -> Unit,
    toggleVisible: () -> Unit,
    toggleApprovalDialog: () -> Unit,
    toggleCommentDialog: () -> Unit,
    decisionState: MutableState<UIState<List<Timesheet>>>,
    actionHandlers: FormNavigator,
    subCategoryRenderer: () -> Unit,
    viewModel: PelviVanViewModel,
    approvalMessage: MutableState<String>,
    showError: (String) -> Unit,
    menuAction: ManagerMenuAction,
    isManagerView: Boolean,
    associate: TimesheetByAssociate?,
    toggleFilter: () -> Unit,
    onSelectAllByAssociate: () -> Unit,
    days: List<LocalDate>,
    pagerState: PagerState,
    shift: TimesheetByShift?,
    onSelectAllByShift: () -> Unit,
    toastMessage: MutableState<String>,
    isFilterVisible: MutableState<Boolean>,
    rejectState: MutableState<*>,
    onBack: NavAction,
    bulkActionState: MutableState<*>,
    context: Context,
    error: MutableState<String>,
    sharedPrefs: SessionStore,
    byDay: Map<LocalDate, List<Timesheet>>,
    name: String,
    selectedValue: MutableState<String?>,
    primaryContent: NavAction,
    secondaryContent: NavAction,
    associateCheckedCount: Int,
    shiftCheckedCount: Int,
    showRejectDialog: MutableState<Boolean>,
    visible: MutableState<Boolean>,
    showApprovalDialog: MutableState<Boolean>,
    showCommentDialog: MutableState<Boolean>,
    approveState: MutableState<*>,
) {
    val decision = decisionState.value
    val statusState = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val done = remember { mutableStateOf(false) }
    LaunchedEffect(decision) {
        if (decision.hasError) {
            showError(decision.errorMessage.orEmpty())
            viewModel.clearApprovalState()
        }
    }
    LaunchedEffect(done.value) { if (done.value) onBack() }
    // The first commit's handler of the decision's answer: the decided timesheets take their new
    // status in the associate (on the page's week) or the shift, a timesheet that failed is reported.
    ApproveAssociateTimesheetsAction(
        actionHandlers, { showError(errorMessage.value.orEmpty()) }, {}, { done.value = true }, isManagerView, viewModel, associate, {},
        { _, _ -> Unit }, days.map { DateTimeUtils.getWeekOfMonth(byDay.getValue(it).first().clockInTime) }, pagerState, shift,
        ActionHandler(28, shift, viewModel), errorMessage, statusState, remember { mutableStateOf(false) },
    )(decision.isLoading, decision.data, currentComposer, 0)
    val timesheets = (if (isManagerView) associate?.timesheets else shift?.timesheets).orEmpty()
    // A timesheet is put back into the associate or the shift with its box flipped.
    val onCheck = { timesheet: Timesheet ->
        val flipped = timesheets.map { if (it.id == timesheet.id) it.copy(isChecked = !it.isChecked) else it }
        if (isManagerView) viewModel.onSelectedAssociateChanged(associate?.copy(timesheets = flipped))
        else viewModel.onSelectedShiftChanged(shift?.copy(timesheets = flipped))
    }
    val checked = timesheets.filter { it.isChecked && it.managerStatus == RequestStatus.PENDING.value }
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        if (isManagerView && days.isNotEmpty()) {
            val scope = rememberCoroutineScope()
            PagerTabs(days.map { DateTimeUtils.formatDate("dd MMM yyyy", it) }, pagerState, true) {
                scope.launch { pagerState.animateScrollToPage(it) }
            }
            HorizontalPager(pagerState, Modifier.weight(1f)) { page -> TimesheetList(byDay[days[page]].orEmpty(), true, onCheck, viewModel.onTimesheetSelected) }
        } else if (timesheets.isEmpty()) {
            Text(stringResource(R.string.no_data), Modifier.padding(16.dp).weight(1f), color = AppColors.textSecondary)
        } else {
            Column(Modifier.weight(1f)) { TimesheetList(timesheets, isManagerView, onCheck, viewModel.onTimesheetSelected) }
        }
        if (timesheets.any { it.managerStatus == RequestStatus.PENDING.value }) {
            val count = if (isManagerView) associateCheckedCount else shiftCheckedCount
            val suffix = if (count > 0) "($count)" else ""
            Row(Modifier.fillMaxWidth().padding(15.dp, 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Button(onClick = toggleRejectDialog, Modifier.weight(1f), enabled = count > 0) {
                    Text(stringResource(R.string.action_reject_format, suffix).trim())
                }
                Button(onClick = toggleApprovalDialog, Modifier.weight(1f), enabled = count > 0) {
                    Text(stringResource(R.string.action_approve_format, suffix).trim())
                }
            }
        }
        if (decision.isLoading) CircularProgressIndicator(Modifier.padding(8.dp).align(Alignment.CenterHorizontally))
    }
    if (showApprovalDialog.value) {
        AlertDialog(
            onDismissRequest = toggleApprovalDialog,
            text = { Text(stringResource(R.string.confirm_approve_title)) },
            confirmButton = {
                TextButton(onClick = { toggleApprovalDialog(); statusState.value = RequestStatus.APPROVED.value; viewModel.submitApprovalDecision("", true, checked) }) {
                    Text(stringResource(R.string.action_yes))
                }
            },
            dismissButton = { TextButton(onClick = toggleApprovalDialog) { Text(stringResource(R.string.action_no)) } },
        )
    }
    if (showRejectDialog.value) {
        AlertDialog(
            onDismissRequest = toggleRejectDialog,
            title = { Text(stringResource(R.string.confirm_reject_title)) },
            text = {
                OutlinedTextField(approvalMessage.value, { approvalMessage.value = it }, label = { Text(stringResource(R.string.enter_reason)) })
            },
            confirmButton = {
                TextButton(onClick = {
                    toggleRejectDialog()
                    RejectTimesheetAction(context, {}, viewModel, isManagerView, associate, shift, {}, errorMessage, statusState, toastMessage)(approvalMessage.value)
                }) {
                    Text(stringResource(R.string.action_yes))
                }
            },
            dismissButton = { TextButton(onClick = toggleRejectDialog) { Text(stringResource(R.string.action_no)) } },
        )
    }
}

/**
 * The timesheets, each as the first commit's row ([TimesheetItem]), under its day ([showDate], an
 * associate's) or its associate (a shift's); a tap on a GPS timesheet, its
 * Edit and its Review select it in the view model (the screens they open aren't built yet).
 */
@Composable
private fun TimesheetList(timesheets: List<Timesheet>, showDate: Boolean, onCheck: (Timesheet) -> Unit, onSelect: (Timesheet) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(timesheets) { timesheet ->
            TimesheetItem(showDate, timesheet, onRowClick = onSelect, onGiveReview = onSelect, onEdit = onSelect, onToggleSelection = onCheck)
            StaffUi.Divider()
        }
    }
}
