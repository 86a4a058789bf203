/*
 * Renders the leave form screen: a scaffold with top bar, bottom bar and snackbar host, then an
 * error container wrapping the paged form, then whichever dialogs their boolean flags enable.
 * Error display is derived from the primary and assignment states, which decide whether an error
 * shows, whether it counts as unauthorized and which message appears. Dialog visibility lives
 * entirely in the caller's MutableState flags. The dialog callbacks route back into the view
 * model, the navigator or the caller's lambdas.
 */
package app.leave.ui3

import com.lordazo.R

import androidx.compose.material.SnackbarHostState as FormActions
import android.support.v4.media.session.SharedComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.pager.PagerState
import bars.FormBottomBar
import callbacks.BackCallback
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import datepicker.DateSelectionHandler
import dialogs.MessageDialog
import androidx.compose.ui.focus.FocusRequester as FieldFocus
import hosts.FormSnackbarHost
import items.LeaveSwipeItem2
import items.NavigatorTopBar
import layout.LeaveFormScaffold
import androidx.navigation.NavController as AppNavigator
import pages.LeaveFormPages
import app.ui.callbacks2.ConfirmDialog
import session.CurrentUser
import androidx.compose.material.ModalBottomSheetState as SheetController
import app.leave.ui3.LeaveSwipeItem

@Composable
internal fun FormScreenContent(
    navController: AppNavigator,
    onStepClick: (Int) -> Unit,
    viewModel: StaffLeaveViewModel,
    onDatePickerDismiss: () -> Unit,
    onErrorDismiss: () -> Unit,
    currentUser: CurrentUser,
    navigateToItem: () -> Unit,
    onCancelLeave: () -> Unit,
    formState: MutableState<UIState<*>>,
    onConfirmed: (Any?) -> Unit,
    formActions: FormActions,
    primaryErrorState: MutableState<UIState<*>>,
    assignmentState: MutableState<UIState<List<Assignment>>>,
    data: List<Any>,
    pagerState: PagerState,
    firstFieldFocus: FieldFocus,
    secondFieldFocus: FieldFocus,
    thirdFieldFocus: FieldFocus,
    fourthFieldFocus: FieldFocus,
    fifthFieldFocus: FieldFocus,
    sixthFieldFocus: FieldFocus,
    seventhFieldFocus: FieldFocus,
    primarySheet: SheetController,
    primarySheetState: MutableState<*>,
    assignmentSheet: SheetController,
    assignmentSheetState: MutableState<*>,
    startPickerState: MutableState<*>,
    endPickerState: MutableState<*>,
    dateErrorState: MutableState<Boolean>,
    showErrorDialog: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    showAssignment: MutableState<Boolean>,
    showRoleSection: MutableState<Boolean>,
) {
    val uIState = formState.value
    LeaveFormScaffold(
        uIState,
        { NavigatorTopBar(navController) },
        { FormBottomBar(onConfirmed, onErrorDismiss, viewModel) },
        { FormSnackbarHost(formActions, viewModel) },
    )
    // An error is shown when either the primary or the assignment state reports one.
    val hasError = util.ArrayUtils.anyTrue(
        booleanArrayOf(
            primaryErrorState.value.hasError,
            assignmentState.value.hasError
        )
    )
    // The screen is treated as unauthorized when either state's error code is 401.
    val isUnauthorized = 401 in intArrayOf(
        primaryErrorState.value.errorCode,
        assignmentState.value.errorCode
    )
    // The last non-null error message wins
    var message = ""
    // Checks primary then assignment, so when both are set the assignment message replaces the
    // primary one.
    for (stateMessage in arrayOf(primaryErrorState.value.errorMessage, assignmentState.value.errorMessage)) {
        if (stateMessage != null) {
            message = stateMessage
        }
    }
    // Any message containing "timeout" in any letter case, such as "Read Timeout", is replaced
    // with the fixed timeout hint; an empty result falls back to the generic text.
    if (message.isNotEmpty()) {
        if (K6.ScreenHelpers.containsIgnoringCase(message, "timeout")) {
            message = "Timeout due to internet loading speed. Please refresh and try again"
        }
    } else {
        message = "An error occurred. Please try again"
    }
    // Remembered with onStepClick as key, so the back callback is rebuilt only when that lambda
    // changes across recompositions.
    val onBack = remember(onStepClick) { BackCallback(onStepClick, 8) }
    // The paged form is passed as the container's trailing content lambda and receives the focus
    // requesters, sheets and picker states unchanged from the caller.
    SharedComposables.ErrorContainer(
        hasError,
        isUnauthorized,
        message,
        onBack,
        null,
        FormNavigationHandler(viewModel, 0)
    ) {
        LeaveFormPages(
            viewModel,
            data,
            onStepClick,
            assignmentState,
            primaryErrorState,
            pagerState,
            firstFieldFocus,
            secondFieldFocus,
            thirdFieldFocus,
            fourthFieldFocus,
            fifthFieldFocus,
            sixthFieldFocus,
            seventhFieldFocus,
            primarySheet,
            primarySheetState,
            assignmentSheet,
            onDatePickerDismiss,
            assignmentSheetState,
            startPickerState,
            endPickerState
        )
    }
    // The date picker appears only while dateErrorState is true and is given the view model's end
    // date; onDatePickerDismiss is passed both to the selection handler and as the dismiss action.
    if (dateErrorState.value) {
        SharedComposables.DatePickerDialog(
            viewModel.endDate,
            0,
            0,
            DateSelectionHandler(10, viewModel, onDatePickerDismiss),
            onDatePickerDismiss
        )
    }
    // Shows the current text of errorMessage with a warning icon, and confirming calls
    // onErrorDismiss.
    if (showErrorDialog.value) {
        MessageDialog(
            confirmText = stringResource(R.string.ok),
            errorMessage = errorMessage.value,
            onConfirm = onErrorDismiss,
            confirm = painterResource(R.drawable.ic_warning),
        )
    }
    // Lists each assignment's selection label, and with no loaded data the list is empty rather
    // than null. All three actions route through navigateToItem, the confirm action via a handler
    // bound to the view model and the assignment sheet.
    if (showAssignment.value) {
        ConfirmDialog(
            dialogTitle = stringResource(R.string.users),
            currentUserRole = currentUser.currentRole(),
            roleNames = assignmentState.value.data?.map { it.assignmentFormatForSelection }
                .orEmpty(),
            confirmText = stringResource(R.string.ok),
            errorMessage = stringResource(R.string.cancel).uppercase(),
            onConfirm = LeaveSwipeItem(viewModel, navigateToItem, assignmentSheet, 18),
            onConfirmationClick = navigateToItem,
            onAddClick = navigateToItem
        )
    }
    // Role names map to localized labels: Candidate and Manager get their own strings, and any
    // other role, including unknown values, gets the staff label.
    if (showRoleSection.value) {
        ConfirmDialog(
            dialogTitle = stringResource(R.string.role),
            currentUserRole = when (currentUser.currentRole()) {
                "Candidate" -> stringResource(R.string.candidate)
                "Manager" -> stringResource(R.string.manager)
                else -> stringResource(R.string.staff)
            },
            roleNames = zg.IterableCopies.toList(currentUser.availableRoles()).map {
                when (it) {
                    "Candidate" -> stringResource(R.string.candidate)
                    "Manager" -> stringResource(R.string.manager)
                    else -> stringResource(R.string.staff)
                }
            },
            confirmText = stringResource(R.string.confirm),
            errorMessage = stringResource(R.string.change),
            isShowCheckIcon = true,
            onConfirm = LeaveSwipeItem2(currentUser, navController, onCancelLeave, 6),
            onConfirmationClick = onCancelLeave,
            onAddClick = onCancelLeave
        )
    }

}
