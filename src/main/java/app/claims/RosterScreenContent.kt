/*
 * Composes the roster screen. It starts with a state layout holding the top bar, body and bottom
 * bar, then an error container whose content is the paged roster lists, then up to four overlays,
 * each gated by its own boolean state. The four error states are merged into one error flag, one
 * unauthorized flag and one user-facing message. The date picker takes its initial value and
 * bounds from the view model, depending on which of six date fields dateTarget names. The role and
 * manager dialogs build their option lists from the session and from the fourth error state's
 * data.
 */
package app.claims

import android.support.v4.media.session.SharedComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.calendar.WalletUiHelpers
import app.ui3.ComposeHelpers
import app.wallet.ui2.WalletComposeKt
import app.ui.callbacks2.ConfirmDialog
import app.attachment.SessionStore
import app.ui.callbacks.ActionLambda
import app.ui.callbacks.DateSelectedAction
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.UIState
import pl.droidsonroids.gif.ReasonPickDialog

@Composable
fun RosterScreenContent(
    args: Any,
    viewModel: JaldeLioViewModel,
    onBack: () -> Unit,
    user: SessionStore,
    onRetry: () -> Unit,
    onAction: () -> Unit,
    onOpen: () -> Unit,
    uiState: MutableState<UIState>,
    header: Any,
    emptyMessage: MutableState<String>,
    filter: Any,
    footer: Any,
    primaryError: MutableState<UIState>,
    secondaryError: MutableState<UIState>,
    tertiaryError: MutableState<UIState>,
    quaternaryError: MutableState<UIState>,
    onSubmit: () -> Unit,
    tabState: MutableState<Any>,
    sheetState: Any,
    items: List<Any>,
    snackbarHost: Any,
    selectedIndex: Any,
    firstListState: Any,
    secondListState: Any,
    thirdListState: Any,
    scrollState: Any,
    dateTarget: MutableState<RosterDateField>,
    pageIndex: Int,
    showDatePicker: MutableState<Boolean>,
    showRoleSelector: MutableState<Boolean>,
    showEmptyState: MutableState<Boolean>,
    showManagerList: MutableState<Boolean>
) {
    // Reading uiState.value during composition makes this function recompose whenever that state
    // changes.
    ComposeHelpers.StateLayout(
        uiState.value,
        { RosterTopBar(header, args) },
        { RosterBody(header, onAction, viewModel, emptyMessage) },
        { RosterBottomBar(header, filter, viewModel, footer) }
    )

    // True if any of the four states reports an error.
    val hasError = booleanArrayOf(
        primaryError.value.hasError,
        secondaryError.value.hasError,
        tertiaryError.value.hasError,
        quaternaryError.value.hasError
    ).contains(true)
    // A 401 in any of the four error codes marks the session unauthorized, and ErrorContainer
    // receives this separately from hasError.
    val isUnauthorized = intArrayOf(
        primaryError.value.errorCode,
        secondaryError.value.errorCode,
        tertiaryError.value.errorCode,
        quaternaryError.value.errorCode
    ).contains(401)

    // The last non-null message wins.
    var errorMsg = listOf(
        primaryError.value.errorMessage,
        secondaryError.value.errorMessage,
        tertiaryError.value.errorMessage,
        quaternaryError.value.errorMessage
    ).lastOrNull { it != null } ?: ""
    // Example: a message containing the lowercase word timeout is replaced with the connection
    // hint. An empty string, including the case where all four messages are null, becomes the
    // generic message. Any other text is shown unchanged.
    errorMsg = if (errorMsg.isNotEmpty()) {
        if (errorMsg.contains("timeout")) {
            "Timeout due to internet loading speed. Please refresh and try again"
        } else errorMsg
    } else {
        "An error occurred. Please try again"
    }

    // The retry callback is a RetryAction built from onSubmit, the view model and tabState, not
    // the onRetry parameter.
    SharedComposables.ErrorContainer(
        hasError,
        isUnauthorized,
        errorMsg,
        args,
        onRetry = RetryAction(onSubmit, viewModel, tabState, 0),
        content = {
            RosterPages(
                primaryError, secondaryError, tertiaryError, quaternaryError,
                onSubmit, viewModel, tabState, sheetState, items, snackbarHost,
                selectedIndex, user, firstListState, secondListState, thirdListState,
                scrollState, onBack, dateTarget, pageIndex, onOpen
            )
        }
    )

    if (showDatePicker.value) {
        // End dates open on their own value when it is set, and otherwise on the matching start
        // date.
        val initialDate = when (dateTarget.value) {
            RosterDateField.FIRST_START_DATE -> viewModel.firstStartDate()
            RosterDateField.FIRST_END_DATE -> viewModel.firstEndDate.value ?: viewModel.firstStartDate()
            RosterDateField.SECOND_START_DATE -> viewModel.secondStartDate()
            RosterDateField.SECOND_END_DATE -> viewModel.secondEndDate.value ?: viewModel.secondStartDate()
            RosterDateField.THIRD_START_DATE -> viewModel.thirdStartDate()
            RosterDateField.THIRD_END_DATE -> viewModel.thirdEndDate.value ?: viewModel.thirdStartDate()
        }
        // Only end dates are bounded, counted from their start date.
        val maxDate = when (dateTarget.value) {
            RosterDateField.FIRST_START_DATE,
            RosterDateField.SECOND_START_DATE,
            RosterDateField.THIRD_START_DATE -> null
            // The first range's end is capped at its start plus maxRangeDays, or plus 90 days when
            // that is null. For example, a start on the 1st with no limit set allows an end up to
            // 90 days later.
            RosterDateField.FIRST_END_DATE ->
                viewModel.firstStartDate().plusDays(viewModel.maxRangeDays.value ?: 90L)
            // The second and third ranges use a fixed 45-day cap.
            RosterDateField.SECOND_END_DATE -> viewModel.secondStartDate().plusDays(45L)
            RosterDateField.THIRD_END_DATE -> viewModel.thirdStartDate().plusDays(45L)
        }
        // An end date cannot be earlier than its start date, and start dates have no lower bound.
        val minDate = when (dateTarget.value) {
            RosterDateField.FIRST_START_DATE,
            RosterDateField.SECOND_START_DATE,
            RosterDateField.THIRD_START_DATE -> null
            RosterDateField.FIRST_END_DATE -> viewModel.firstStartDate()
            RosterDateField.SECOND_END_DATE -> viewModel.secondStartDate()
            RosterDateField.THIRD_END_DATE -> viewModel.thirdStartDate()
        }
        WalletUiHelpers.showDatePickerDialog(
            initialDate = initialDate,
            maxDate = maxDate,
            minDate = minDate,
            onDateSelected = DateSelectedAction(viewModel, onBack, dateTarget, 3),
            onDismiss = onBack
        )
    }

    if (showRoleSelector.value) {
        val role = stringResource(2131953000)
        val activeRole = user.getActiveRole()
        // The active role and each entry from getRoles go through the same three-way mapping, so
        // any role other than Candidate or Manager gets the third label.
        val current = if (activeRole == "Candidate") {
            stringResource(2131951819)
        } else if (activeRole == "Manager") {
            stringResource(2131952508)
        } else {
            stringResource(2131953091)
        }
        val roles = user.getRoles().toList().map {
            when (it) {
                "Candidate" -> stringResource(2131951819)
                "Manager" -> stringResource(2131952508)
                else -> stringResource(2131953091)
            }
        }
        val negativeText = stringResource(2131952649)
        val positiveText = stringResource(2131953366)
        // After the RoleSelectedAction, onRetry is passed for both remaining callback slots.
        ConfirmDialog.show(
            role,
            current,
            roles,
            positiveText, negativeText,
            true, RoleSelectedAction(user, args, onRetry, 0), onRetry, onRetry
        )
    }

    // The empty state is wired to onAction, the same callback the body receives.
    if (showEmptyState.value) {
        WalletComposeKt.EmptyState(
            null, null, emptyMessage.value, 0, false,
            painterResource(2131231176), stringResource(2131952683),
            null, null, false, false, false, onAction, null, null
        )
    }

    if (showManagerList.value) {
        // Managers are read from the fourth error state's data, so null data gives an empty list
        // and a dialog with no names.
        val managers = (quaternaryError.value.data as List<Manager>?) ?: emptyList()
        val title = stringResource(2131952851)
        val subtitle = stringResource(2131952508)
        val names = managers.map { it.name }
        val searchHint = stringResource(2131952067)
        val emptyText = stringResource(2131952881)
        val buttonText = stringResource(2131951812)
        // onOpen goes both into the selection action and as the dialog's final callback.
        ReasonPickDialog.show(
            title, subtitle, names, false, null, searchHint, emptyText, buttonText,
            ActionLambda(managers, viewModel, onOpen, primaryError, 2), onOpen
        )
    }
}
