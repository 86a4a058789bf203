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
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.manager.menu.ManagerMenuAction
import app.navigation3.NavAction
import app.timesheet.ui2.PelviVanViewModel
import app.timesheet.ui3.PelviVanScreen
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
    // Keeps the message in error state for the screen and also shows it as a short toast.
    val showError: (String) -> Unit = { message ->
        error.value = message
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    val isFilterVisible = remember { mutableStateOf(false) }
    // Remembered so the same lambda survives recomposition. It flips the remembered flag rather
    // than a fresh one.
    val toggleFilter: () -> Unit = remember { { isFilterVisible.value = !isFilterVisible.value } }
    val showApprovalDialog = remember { mutableStateOf(false) }
    val toggleApprovalDialog: () -> Unit = remember { { showApprovalDialog.value = !showApprovalDialog.value } }
    val showRejectDialog = remember { mutableStateOf(false) }
    val toggleRejectDialog: () -> Unit = remember { { showRejectDialog.value = !showRejectDialog.value } }
    val approvalMessage = remember { mutableStateOf("") }
    val showCommentDialog = remember { mutableStateOf(false) }
    val toggleCommentDialog: () -> Unit = remember { { showCommentDialog.value = !showCommentDialog.value } }
    val selectedValue = remember { mutableStateOf<String?>(null) }
    val visible = remember { mutableStateOf(false) }
    val toggleVisible: () -> Unit = remember { { visible.value = !visible.value } }

    val uiState = timesheetVM.approvalUiState
    val approveState = timesheetVM.rateUiState
    val rejectState = timesheetVM.rerouteRequestUiState
    val bulkActionState = timesheetVM.peersUiState

    // Days come out in ascending key order because of toSortedMap. Entries within a day stay in
    // clock-in order, since groupBy keeps the order of the sorted list. For example, entries at
    // 09:00 on day 2 and 08:00 on day 1 give keys [day 1, day 2]. A null approved state gives an
    // empty map and no keys.
    // The associate (manager view) or the shift whose timesheets the screen shows
    val value = timesheetVM.selectedAssociate.value as TimesheetByAssociate?
    val groupedTimesheets = value?.timesheets
        ?.sortedBy { it.clockInTime }
        ?.groupBy { DateTimeUtils.dayKey(it.clockInTime) }
        ?.toSortedMap()
    val assignedDate = groupedTimesheets ?: emptyMap()
    val keys = assignedDate.keys.toList()

    // Only entries that are both checked and still PENDING count; a null state counts as 0.
    val selectedItemsCount =
        value?.timesheets?.filter { it.isChecked && it.managerStatus == RequestStatus.PENDING.value }?.size
            ?: 0
    // Not remembered, so each recomposition captures the latest approved state value.
    val onSelectAllByAssociate: () -> Unit = { timesheetVM.selectAllByAssociate(value) }

    val value1 = timesheetVM.selectedShift.value as TimesheetByShift?
    // Same rule as the approved count, but applied to the pending state.
    val selectedRejectCount =
        value1?.timesheets?.filter { it.isChecked && it.managerStatus == RequestStatus.PENDING.value }?.size
            ?: 0
    val onSelectAllByShift: () -> Unit = { timesheetVM.selectAllByShift(value1) }

    // pageCount is a lambda, so the pager reads keys.size each time and follows the grouped days.
    // With no data it has zero pages.
    val pagerState = rememberPagerState(pageCount = { keys.size })

    AppScaffold(
        scaffoldState = hostState,
        title = String.format(stringResource(R.string.timesheet_all), name),
        onNavigationClick = navigationContent,
        showBackButton = true,
    ) {
        // Arguments are positional, so their order must match PelviVanScreen's parameter
        // list exactly.
        PelviVanScreen(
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
            menuAction,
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
        )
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
