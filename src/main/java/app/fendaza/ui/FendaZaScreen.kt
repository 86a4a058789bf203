/*
 * Builds a request screen whose title depends on the status string, inside a scaffold with a back
 * action. Every flag, the sheet state, the selected request and the request-list holder are
 * created once in showFendaZaScreen and handed down as the same objects. A change made by any
 * sheet, dialog or callback is therefore seen by all of them. FendaZaContentBody draws the two
 * error/content blocks, then the bottom sheet, then up to three dialogs. Each dialog is gated by
 * its own Boolean holder, and each toggle lambda flips that holder.
 */
package app.fendaza.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import dialog.AlertDialog
import input.TextInputDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.navigation3.NavigationActions as NavRouteAction
import reject.RejectConfirmAction
import app.chat.ui.RetryOrSettingsAction
import scaffold.AppScaffold
import screen.ScreenContext
import selection.ManagerSelectionAction
import app.types.RequestStatus
import uistate.ErrorContent

/**
 * The state argument is a snapshot of the view model taken when it was built, so what is shown
 * here changes only when the caller passes a new FendaZaState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showFendaZaScreen(
    title: String?,
    status: String?,
    managers: List<Manager>?,
    params: ScreenContext,
    state: FendaZaState,
    actions: FendaZaActions,
    nav: NavRouteAction
) {
    val context = LocalContext.current
    val remarkTitle = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Unlike the remembered values around it, this action object is built again on every
    // recomposition, but it is given the same remembered remarkTitle holder each time.
    val onRetry = RetryOrSettingsAction(
        context,
        remarkTitle,
        10
    )

    val showSent = remember { mutableStateOf(false) }
    val showRemark = remember { mutableStateOf(false) }
    // The lambda is remembered so the same instance is passed on each recomposition. Each call
    // reads the current value and inverts it, so two calls in one event leave the dialog as it
    // was.
    val toggleRemark = remember { { showRemark.value = !showRemark.value } }
    val showManagerDialog = remember { mutableStateOf(false) }
    val toggleManagerDialog = remember { { showManagerDialog.value = !showManagerDialog.value } }
    val pendingItem = remember { mutableStateOf(false) }
    // Shared by reference with the nested content, which may replace the list
    val requests = remember { Ref.ObjectRef<List<FendaZaRequest>>() }
    // The holder is remembered and starts with an empty list only on first composition.
    if (requests.element == null) requests.element = emptyList()
    val showAccept = remember { mutableStateOf(false) }
    val toggleAccept = remember { { showAccept.value = !showAccept.value } }
    val remark = remember { mutableStateOf("") }
    val pendingCount = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Referential equality makes assigning a different but equal FendaZaRequest instance count as
    // a change and trigger recomposition. Reassigning the same instance does not.
    val detailSelected = remember { mutableStateOf<FendaZaRequest?>(null, referentialEqualityPolicy()) }
    // For example, APPROVED picks swap_shift_title_history and REJECTED picks
    // swap_shift_title_sent. A null status or any other value falls back to swap_shift_title.
    val titpe = if (status == RequestStatus.APPROVED.value)
        stringResource(R.string.swap_shift_title_history)
    else if (status == RequestStatus.REJECTED.value)
        stringResource(R.string.swap_shift_title_sent)
    else
        stringResource(R.string.swap_shift_title)
    // The same nav object serves as the back handler here and is also forwarded into the content
    // body.
    AppScaffold(
        params,
        title = titpe,
        onNavBack = nav,
        showBackButton = true,
        content = {
            FendaZaContentBody(
                state, status, title, sheetState, toggleAccept, toggleRemark, managers,
                toggleManagerDialog, actions, pendingCount, remark, onRetry, nav, requests, detailSelected,
                context, scope, remarkTitle, showSent, pendingItem, showAccept, showRemark, showManagerDialog
            )
        },
    )
}

/**
 * The call in showFendaZaScreen passes every argument by position, and several parameters share
 * the type MutableState<Boolean>. Reordering them would compile but silently swap which flag each
 * dialog or sheet uses.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FendaZaContentBody(
    state: FendaZaState,
    status: String?,
    title: String?,
    sheetState: ModalBottomSheetState,
    toggleAccept: () -> Unit,
    toggleRemark: () -> Unit,
    managers: List<Manager>?,
    toggleManagerDialog: () -> Unit,
    actions: FendaZaActions,
    pendingCount: MutableState<Boolean>,
    remark: MutableState<String>,
    onRetry: RetryOrSettingsAction,
    nav: NavRouteAction,
    requests: Ref.ObjectRef<List<FendaZaRequest>>,
    detailSelected: MutableState<FendaZaRequest?>,
    context: Context,
    scope: CoroutineScope,
    remarkTitle: MutableState<String>,
    showSent: MutableState<Boolean>,
    pendingItem: MutableState<Boolean>,
    showAccept: MutableState<Boolean>,
    showRemark: MutableState<Boolean>,
    showManagerDialog: MutableState<Boolean>
) {
    // The two ErrorContent blocks differ in the UI state they render, the index given to their
    // factories and their third factory. Only the second block receives the shared requests
    // holder.
    ErrorContent(
        state.detailUiState,
        ChatUseCaseFactory(actions, 0),
        StateErrorContent(actions, toggleAccept, pendingCount, remark, 0),
        ChatBotAndFormUseCaseFactory(
            actions,
            state,
            onRetry,
            nav
        )
    )
    ErrorContent(
        state.requestUiState,
        ChatUseCaseFactory(
            actions,
            1
        ),
        StateErrorContent(actions, toggleAccept, pendingCount, remark, 1),
        SettingsUseCaseFactory(
            actions,
            state,
            onRetry,
            nav,
            requests
        )
    )

    // With a null status or title, neither the sheet nor its list content is composed, but the
    // dialogs below still can be.
    if (status != null && title != null) {
        val isPending = status == RequestStatus.PENDING.value
        // Null list data becomes an empty list, so the filter below yields an empty result instead
        // of failing. For three items of which two have isChecked set, checkedItems holds those
        // two.
        val data = state.listUiState.data as List<FendaZa.RequestDetails>? ?: emptyList()
        val checkedItems = data.filter { it.isChecked }
        // Sheet content and body are built from the same holders and sheetState, so a request
        // selected in the body is the one the sheet content works on.
        ModalBottomSheetLayout(
            sheetContent = FendaZaSheetContent(
                isPending,
                detailSelected,
                context,
                actions,
                scope,
                remarkTitle,
                sheetState,
                toggleRemark,
                showSent,
                requests,
                toggleManagerDialog,
                pendingItem
            ),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp
            ),
            content = FendaZaSheetBody(
                detailSelected,
                showSent,
                remarkTitle,
                pendingItem,
                context,
                title,
                status,
                checkedItems,
                data,
                scope,
                toggleRemark,
                toggleManagerDialog,
                requests,
                actions,
                state,
                sheetState,
                isPending
            )
        )
    }

    // The remark text is the message. When pendingCount is true, the filled icon is shown and the
    // dismiss button is hidden. Confirm and dismiss both call toggleAccept, so either one just
    // closes the dialog.
    if (showAccept.value) {
        val remark_ = remark.value
        val bgImage = if (pendingCount.value) painterResource(R.drawable.approve_fill) else painterResource(R.drawable.approve_bg)
        val showDismissButton = !pendingCount.value
        val confirmText = stringResource(R.string.dialog_select)
        AlertDialog(
            message = remark_,
            icon = bgImage,
            dismissText = stringResource(R.string.apply_cancel),
            confirmText = confirmText,
            showDismissButton = showDismissButton,
            onConfirm = toggleAccept,
            onDismiss = toggleAccept,
        )
    }

    // Entering a remark is required before confirm can proceed. The confirm work is delegated to
    // RejectConfirmAction, which receives the same holders the sheet uses.
    if (showRemark.value) {
        val rejectTitle = stringResource(R.string.swap_shift_reject_dialog_title)
        val requiredMessage = stringResource(R.string.remark_required)
        TextInputDialog(
            title = rejectTitle,
            isRequired = true,
            errorMessage = requiredMessage,
            onConfirm = RejectConfirmAction(
                context,
                toggleAccept,
                state,
                actions,
                toggleRemark,
                scope,
                pendingCount,
                remark,
                showSent,
                detailSelected,
                sheetState,
                7
            ),
            onDismiss = toggleRemark
        )
    }

    // If the flag is set while managers is null, nothing is shown and the flag stays true until
    // toggled again.
    if (showManagerDialog.value && managers != null) {
        val managerDialogTitle = stringResource(R.string.swap_shift_manager_dialog_title)
        val filterPlaceholder = stringResource(R.string.filters_select_manager)
        // Options follow the order of managers, and duplicate names appear once per manager.
        // ManagerSelectionAction receives the same list.
        val managerNames = managers.map { it.name }
        val searchPlaceholder = stringResource(R.string.search)
        val okLabel = stringResource(R.string.ok)
        val cancelLabel = stringResource(R.string.cancel)
        val applyCallback =
            ManagerSelectionAction(managers, state, actions, toggleManagerDialog, pendingItem, detailSelected)
        pl.droidsonroids.gif.ReasonPickDialog.show(
            title = managerDialogTitle,
            label = filterPlaceholder,
            options = managerNames,
            searchHint = searchPlaceholder,
            confirmText = okLabel,
            dismissText = cancelLabel,
            onConfirm = applyCallback,
            onDismiss = toggleManagerDialog
        )
    }
}
