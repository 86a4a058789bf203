/*
 * Composes the roster schedule screen. It draws two ErrorContent blocks for form selections, then
 * an error container around ScheduleTabsContent, then up to five dialogs, each shown while its own
 * Boolean state is true. All state is held by the caller's MutableState objects and
 * RosterViewModel. Before the container is drawn, errors from errorStateA and errorStateB are
 * merged into one flag, one 401 check and one message.
 */
package app.roster

import com.lordazo.R

import K6.ScreenHelpers
import android.content.Context
import android.support.v4.media.session.SharedComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.attachment.SessionStore
import app.attachments2.ActionLambda
import app.chat.ui.RetryOrSettingsAction
import app.claims.ComposableContentLambda
import app.claims.ItemSelectListener
import androidx.compose.foundation.pager.PagerState
import forms.FormNavigator
import app.navigation3.NavigationActions as NavRouteAction
import app.navigation2.RouteCallback
import app.roster.calendar.ComposeBlockLambda
import app.ui.callbacks2.ConfirmDialog
import app.ui.datepicker.showDatePickerDialog
import app.ui.handlers.ActionHandler
import app.ui.state.ErrorContent
import app.ui.dialog.SelectionAction
import app.wallet.ui2.AlertDialog
import com.lordazo.features.core.domain.model.UIState
import util.ArrayUtils
import zg.IterableCopies

@Composable
fun ScheduleScreenContent(
    screenState: Function0<Unit>,
    user: SessionStore,
    onClose: () -> Unit,
    owner: RosterViewModel,
    employeeState: NavRouteAction,
    onEmployeeSelect: () -> Unit,
    dateSelectState: NavRouteAction,
    onDateRefresh: () -> Unit,
    onSubmit: () -> Unit,
    onShowError: () -> Unit,
    userState: MutableState<out UIState<*>>,
    dateState: MutableState<String>,
    errorState: MutableState<out UIState<*>>,
    viewModelState: FormNavigator,
    listState: RetryOrSettingsAction,
    errorStateA: MutableState<out UIState<*>>,
    errorStateB: MutableState<out UIState<*>>,
    tabs: List<String>,
    pagerState: PagerState,
    dateRange: MutableIntState,
    siteFilterState: MutableState<String>,
    onNavigate: RouteCallback,
    context: Context,
    shiftState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>,
    showAlertState: MutableState<Boolean>,
    showDatePickerState: MutableState<Boolean>,
    showInfoDialogState: MutableState<Boolean>,
    showMonthPickerState: MutableState<Boolean>
) {
    // A selection from this form goes through ShiftActionHandler kind 1, which stores it in
    // dateState, calls onSubmit and then resets the staff state.
    ErrorContent(
        uiState = userState.value,
        onError = ComposableContentLambda(viewModelState, screenState, 15),
        onLoading = ShiftActionHandler(viewModelState, onSubmit, owner, dateState, 1),
        listOnEmptyContent = SelectionAction.emptyContent
    )

    // Same flow for errorState, but kind 0 resets the shift-drop state instead. Both blocks write
    // the same dateState, so the last pick decides what the publish info dialog shows.
    ErrorContent(
        uiState = errorState.value,
        onError = ComposableContentLambda(viewModelState, screenState, 15),
        onLoading = ShiftActionHandler(viewModelState, onSubmit, owner, dateState, 0),
        listOnEmptyContent = ComposeBlockLambda(viewModelState, listState, owner, 8)
    )

    val isError = ArrayUtils.anyTrue(booleanArrayOf(errorStateA.value.hasError, errorStateB.value.hasError))
    // A 401 in either errorCode marks the whole screen unauthorized, even when the other state
    // failed for another reason.
    val isUnauthorized = intArrayOf(errorStateA.value.errorCode, errorStateB.value.errorCode).contains(401)
    // The last non-null error message wins
    val errorMsg = arrayOf(errorStateA.value.errorMessage, errorStateB.value.errorMessage)
        .filterNotNull()
        .lastOrNull()

    // Null or empty messages fall back to a generic text; when ScreenHelpers.containsIgnoringCase(errorMsg, "timeout") is true
    // the message is swapped for the refresh hint.
    val nonNullErrorMsg = if (!errorMsg.isNullOrEmpty()) {
        // Worked cases: A = "Server down" and B = null give "Server down". A = "x" and B = "" keep
        // "" as the last non-null message, so the generic text is shown instead.
        if (ScreenHelpers.containsIgnoringCase(errorMsg, "timeout")) {
            "Timeout due to internet loading speed. Please refresh and try again"
        } else {
            errorMsg
        }
    } else {
        "An error occurred. Please try again"
    }

    // The merged flag, the 401 check and the final message come first, then screenState and
    // RosterActionLambda kind 0 as callbacks. The trailing lambda supplies the tab content.
    SharedComposables.ErrorContainer(
        isError,
        isUnauthorized,
        nonNullErrorMsg,
        screenState,
        null,
        RosterActionLambda(owner, 0)
    ) {
        // Arguments are positional and renamed on the other side: errorStateA, errorStateB and
        // userState become shiftsState, dateState and monthState. dateRange becomes listState,
        // siteFilterState becomes selectedState, onShowError becomes onLogout and loadingState
        // becomes errorState.
        ScheduleTabsContent(
            errorStateA,
            errorStateB,
            userState,
            owner,
            tabs,
            pagerState,
            dateRange,
            onDateRefresh,
            siteFilterState,
            onNavigate,
            context,
            user,
            onShowError,
            shiftState,
            onEmployeeSelect,
            loadingState
        )
    }

    if (refreshState.value) {
        // "Candidate" and "Manager" get their own labels, and any other role name shares one
        // fallback string, both for the active role and for each available role.
        var roleTitle = stringResource(R.string.network_offline_title)
        val activeRole = user.activeRole
        val roleName = when (activeRole) {
            "Candidate" -> stringResource(R.string.permission_manager_msg_single)
            "Manager" -> stringResource(R.string.role_manager)
            else -> stringResource(R.string.permissions_denied_toast_msg)
        }
        val roleInitial =
            IterableCopies.toList(user.availableRoles).map { activeRol ->
                when (activeRol) {
                    "Candidate" -> stringResource(R.string.permission_manager_msg_single)
                    "Manager" -> stringResource(R.string.role_manager)
                    else -> stringResource(R.string.permissions_denied_toast_msg)
                }
            }
        val btnLoggingNo = stringResource(R.string.action_logout)
        val btnLoggingYes = stringResource(R.string.confirm_msg)

        // The confirm text is passed before the logout text. onClose fills both trailing
        // callbacks.
        ConfirmDialog(
            roleTitle,
            roleName,
            roleInitial,
            btnLoggingYes,
            btnLoggingNo,
            true,
            ItemSelectListener(user, screenState, onClose, 5),
            onClose,
            onClose
        )
    }

    // Show Alert Dialog with Assign, Shift Edit, All sites options
    if (showAlertState.value) {
        val title = stringResource(R.string.available_shift_warning)
        // With no selected site, siteName is null, which String.format prints as "null" for a %s
        // placeholder.
        val siteName = owner.selectedSiteState.value?.associateName
        val available = owner.getSearchQuery().lowercase()
        val message = String.format(title, siteName, available)
        val icWarning = painterResource(R.drawable.ic_loader_placeholder)
        val title1 = stringResource(R.string.schedule_assign_warning_assign_shift)
        val title2 = stringResource(R.string.all_sites)
        val title3 = stringResource(R.string.schedule_assign_warning_shift_edit)
        // Keyed on the route action, so each lambda is rebuilt only when its action changes. Kinds
        // 11 and 12 tell the two actions apart.
        val assignShift = remember(employeeState) { ActionLambda(11, onEmployeeSelect, employeeState) }
        val allSite = remember(dateSelectState) { ActionLambda(12, onEmployeeSelect, dateSelectState) }

        AlertDialog(
            {},
            null,
            message,
            0,
            false,
            icWarning,
            title1,
            title2,
            title3,
            false,
            true,
            false,
            assignShift,
            onEmployeeSelect,
            allSite
        )
    }

    // Show Date Picker Dialog
    if (showDatePickerState.value) {
        // "JobSites" opens the picker on getSelectedDate(). Any other filter value opens it on
        // getSecondDate().
        val sdfDate =
            if (siteFilterState.value == "JobSites") {
                owner.getSelectedDate()
            } else {
                owner.getSecondDate()
            }
        // Confirming goes through DateSelectionLambda kind 0 with the filter state. Cancelling
        // calls onDateRefresh directly.
        showDatePickerDialog(
            date = null,
            selectedDate = sdfDate,
            onDateSelected = null,
            stage = null,
            showDatePicker = false,
            title = null,
            onView = 0,
            onEdit = 0,
            onYes = DateSelectionLambda(owner, onDateRefresh, siteFilterState as MutableState<Any?>, 0),
            onNo = onDateRefresh
        )
    }

    if (showInfoDialogState.value) {
        // Shows the string ShiftActionHandler last wrote into dateState, with onSubmit as the
        // confirm callback.
        val message = dateState.value
        AlertDialog({}, null, message, 0, false, painterResource(R.drawable.ic_calendar), stringResource(R.string.schedule_des_title_publish), null, null, false, false, false, onSubmit, {}, {})
    }

    if (showMonthPickerState.value) {
        // Seeded from monthSelectionState, which ShiftStateUpdater kind 8 writes. Picks go to
        // ActionHandler kind 2.
        val sdfDate = owner.monthSelectionState.value
        SharedComposables.DatePickerDialog(sdfDate, 0, 0, ActionHandler(2, owner, onShowError), onShowError)
    }
}
