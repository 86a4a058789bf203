@file:JvmMultifileClass
@file:JvmName("TimesheetUi")

package app.timesheet.ui

import com.lordazo.R

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.manager.menu.ManagerMenuAction
import app.navigation3.NavAction
import app.timesheet.ui2.PelviVanViewModel
import app.timesheet.ui3.PelviVanScreen2
import app.ui.handlers.ActionHandler
import com.lordazo.features.core.domain.model.Timesheet
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import forms.FormNavigator
import scaffold.AppScaffold

/*
 * The manager's approval screen of one associate's timesheets, moved here out of TimesheetUi.kt,
 * whose other functions can't compile yet. Its callers name the class TimesheetUi.
 */

@Composable
fun showTimesheetApprovalScreen(
    context: Context,
    sharedPrefs: SessionStore,
    actionHandlers: FormNavigator,
    hostState: ScaffoldState,
    timesheetVM: PelviVanViewModel,
    enabled: Boolean,
    name: String,
    menuAction: ManagerMenuAction,
    primaryContent: NavAction,
    secondaryContent: NavAction,
    subCategoryRenderer: () -> Unit,
    navigationContent: NavAction,
) {
    val toastMessage = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    // Shows the outcome message of the last decision, which its action keeps in error, as a short toast.
    val showError: () -> Unit = {
        Toast.makeText(context, error.value, Toast.LENGTH_SHORT).show()
    }
    val isFilterVisible = remember { mutableStateOf(false) }
    // Remembered so the same lambda survives recomposition. It flips the remembered flag rather
    // than a fresh one.
    val toggleFilter: () -> Unit = remember { { isFilterVisible.value = !isFilterVisible.value } }
    val showApprovalDialog = remember { mutableStateOf(false) }
    val toggleApprovalDialog: () -> Unit = remember { { showApprovalDialog.value = !showApprovalDialog.value } }
    val showRejectDialog = remember { mutableStateOf(false) }
    val toggleRejectDialog: () -> Unit = remember { { showRejectDialog.value = !showRejectDialog.value } }
    val approvalMessage = remember { mutableStateOf<String?>("") }
    val showCommentDialog = remember { mutableStateOf(false) }
    val toggleCommentDialog: () -> Unit = remember { { showCommentDialog.value = !showCommentDialog.value } }
    val selectedValue = remember { mutableStateOf<Timesheet?>(null) }
    val visible = remember { mutableStateOf(false) }
    val toggleVisible: () -> Unit = remember { { visible.value = !visible.value } }

    val uiState = timesheetVM.approvalUiState
    val approveState = timesheetVM.peersUiState
    val rejectState = timesheetVM.rerouteRequestUiState
    val bulkActionState = timesheetVM.rateUiState

    // Weeks of the month come out in ascending key order because of toSortedMap. Entries within a
    // week stay in clock-in order, since groupBy keeps the order of the sorted list. For example,
    // entries on the 9th (week 2) and the 2nd (week 1) give keys [1, 2]. A null associate gives an
    // empty map and no keys.
    // The associate (manager view) or the shift whose timesheets the screen shows
    val value = timesheetVM.selectedAssociate.value as TimesheetByAssociate?
    val groupedTimesheets = value?.timesheets
        ?.sortedBy { it.clockInTime }
        ?.groupBy { DateTimeUtils.getWeekOfMonth(it.clockInTime) }
        ?.toSortedMap()
    val assignedDate = groupedTimesheets ?: emptyMap()
    val keys = assignedDate.keys.toList()

    // Only entries that are both checked and still PENDING count; a null state counts as 0.
    val selectedItemsCount =
        value?.timesheets?.filter { it.isChecked && it.managerStatus == RequestStatus.PENDING.value }?.size
            ?: 0
    // Not remembered, so each recomposition captures the latest associate: ticks or unticks the
    // pending timesheets of a week.
    val onSelectAllByAssociate: (Int, Boolean) -> Unit = { week, checked -> timesheetVM.selectWeekByAssociate(value, week, checked) }

    val value1 = timesheetVM.selectedShift.value as TimesheetByShift?
    // Same rule as the approved count, but applied to the pending state.
    val selectedRejectCount =
        value1?.timesheets?.filter { it.isChecked && it.managerStatus == RequestStatus.PENDING.value }?.size
            ?: 0
    val onSelectAllByShift = ActionHandler(28, value1, timesheetVM)

    // pageCount is a lambda, so the pager reads keys.size each time and follows the grouped weeks.
    // With no data it has zero pages.
    val pagerState = rememberPagerState(pageCount = { keys.size })

    AppScaffold(
        scaffoldState = hostState,
        title = String.format(stringResource(R.string.timesheet_all), name),
        onNavigationClick = navigationContent,
        showBackButton = true,
    ) {
        // Arguments are positional, so their order must match PelviVanScreen2's parameter
        // list exactly.
        PelviVanScreen2(
            toggleRejectDialog,
            toggleVisible,
            toggleApprovalDialog,
            toggleCommentDialog,
            uiState,
            actionHandlers,
            subCategoryRenderer,
            timesheetVM,
            approvalMessage,
            showError,
            { menuAction() },
            enabled,
            value,
            toggleFilter,
            onSelectAllByAssociate,
            keys,
            pagerState,
            value1,
            onSelectAllByShift,
            toastMessage,
            isFilterVisible,
            rejectState,
            navigationContent,
            bulkActionState,
            context,
            error,
            sharedPrefs,
            assignedDate,
            name,
            selectedValue,
            primaryContent,
            secondaryContent,
            selectedItemsCount,
            selectedRejectCount,
            showRejectDialog,
            visible,
            showApprovalDialog,
            showCommentDialog,
            approveState,
        ).invoke(currentComposer, 0)
    }
}

/**
 * [showTimesheetApprovalScreen] called with an explicit composer: its JVM form
 * showTimesheetApprovalScreen(Context, SessionStore, FormNavigator, ScaffoldState,
 * PelviVanViewModel, boolean, String, ManagerMenuAction, NavAction, NavAction, Function0,
 * NavAction, Composer, int) is what claim.ui.ScreenContentInvoker (Java) calls (the composable's
 * own takes two change masks for its twelve parameters).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun showTimesheetApprovalScreen(
    context: Context,
    sharedPrefs: SessionStore,
    actionHandlers: FormNavigator,
    hostState: ScaffoldState,
    timesheetVM: PelviVanViewModel,
    enabled: Boolean,
    name: String,
    menuAction: ManagerMenuAction,
    primaryContent: NavAction,
    secondaryContent: NavAction,
    subCategoryRenderer: () -> Unit,
    navigationContent: NavAction,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        showTimesheetApprovalScreen(context, sharedPrefs, actionHandlers, hostState, timesheetVM, enabled, name,
            menuAction, primaryContent, secondaryContent, subCategoryRenderer, navigationContent)
    }
    (content as (Composer, Int) -> Unit)(composer, 1)
}
