/*
 * Composes one screen from eight UIState inputs and many caller-owned MutableState holders. Two
 * sections go through UiStateContent, an error container built from six of the states wraps the
 * body, and a loading overlay fades in on top. Up to five dialogs follow, each gated by its own
 * boolean holder, and they compose independently of each other. The holders also carry data
 * between parts: the ErrorDialogs selection writes selectedNameState and isSelectedState, and the
 * list alert reads them back.
 */
package app.clockin.actions

import android.content.Context
import android.support.v4.media.session.SharedComposables
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.activity.ActivityLauncher
import app.attachment.SessionStore
import app.navigation2.RouteCallback
import app.navigation3.NavAction
import app.navigation3.PageChangeAction
import app.paging.PageLoader
import app.ui.callbacks.ContentCallback
import app.ui.callbacks.NavGraphLambda
import app.ui.callbacks2.ConfirmDialog
import app.ui.components.AlertDialog
import app.ui.dialogs.ErrorDialogs
import app.ui.state.UiStateContent
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.CostCenter
import K6.V
import forms.FormNavigator
import androidx.compose.material.ModalBottomSheetState
import zg.w
import zg.z0

/**
 * Keeps no state of its own. Every flag, text and page value lives in holders the caller owns, so
 * writes made here are seen by the caller, and the caller's writes are seen here.
 */
class CostCenterScreen(
    private val headerState: UIState,
    private val costCenterState: UIState,
    private val profileState: UIState,
    private val detailState: UIState,
    private val settingsState: UIState,
    private val listState: UIState,
    private val searchState: UIState,
    private val filterState: UIState,
    private val navController: Function0<Unit>,
    private val context: Context,
    private val activityLauncher: ActivityLauncher,
    private val queryState: MutableState<Boolean>,
    private val onRetry: () -> Unit,
    private val onConfirm: NavAction,
    private val onDismiss: () -> Unit,
    private val employeeInfo: SessionStore,
    private val viewModel: TimesheetViewModel,
    private val selectionHandler: NavGraphLambda,
    private val onAddClick: () -> Unit,
    private val onCancel: () -> Unit,
    private val onSubmit: () -> Unit,
    private val isVisible: MutableState<Boolean>,
    private val colorScheme: FormNavigator,
    private val selectedNameState: MutableState<String>,
    private val isSelectedState: MutableState<Boolean>,
    private val dialogState: ContentCallback,
    private val filterFlag: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val pageSize: MutableState<Int>,
    private val pager: PageLoader,
    private val sortOrder: MutableState<Int>,
    private val dataSource: ModalBottomSheetState,
    private val onItemClick: NavAction,
    private val itemsProvider: RouteCallback,
    private val onPageChange: PageChangeAction,
    private val headerItems: RouteCallback,
    private val footerItems: RouteCallback,
    private val onCostCenterClick: NavAction,
    private val onDeleteClick: NavAction,
    private val isDialogOpen: MutableState<Boolean>,
    private val dialogMessage: MutableState<String>,
    private val isErrorDialogOpen: MutableState<Boolean>,
    private val onErrorDismiss: () -> Unit,
    private val isListShown: MutableState<Boolean>,
    private val isCandidateShown: MutableState<Boolean>,
    private val isCostCenterShown: MutableState<Boolean>,
    private val costCenterSelector: SelectionAction,
    private val isManagerShown: MutableState<Boolean>,
) {
    // The order of the calls sets the stacking order: sections, then the error-wrapped body, then
    // the overlay, then whichever dialogs are open.
    @Composable
    fun Content() {
        // Unkeyed, so the lambda from the first composition is kept for later recompositions.
        val onBack = remember { { isVisible.value = false } }
        BackHandler(enabled = false, onBack = onBack)
        // The header and cost-center sections are each driven by their own state, independent of
        // the six states checked for errors below.
        UiStateContent(
            headerState,
            { HeaderTopBar(colorScheme, navController) },
            { HeaderContent(colorScheme, onDismiss, viewModel, selectedNameState, isSelectedState) },
            { HeaderActions(colorScheme, dialogState, viewModel) },
        )
        UiStateContent(
            costCenterState,
            { CostCenterTopBar(navController) },
            { CostCenterContent(onCancel, onDismiss, viewModel, selectedNameState, isSelectedState) },
            { CostCenterActions(onCancel, filterFlag) },
        )
        // These six states are the ones handed to CostCenterBody, so their errors guard exactly
        // the content the container wraps.
        val states = arrayOf(profileState, detailState, settingsState, listState, searchState, filterState)
        val hasError = BooleanArray(states.size) { states[it].hasError }.w()
        // True when any state failed with HTTP 401
        val errorCode = IntArray(states.size) { states[it].errorCode }.contains(401)
        // The order here differs from the states array above. Since the loop keeps the last
        // non-null entry, a filterState message wins over all others, and detailState beats the
        // first four.
        val errorMessage = arrayOf(
            profileState.errorMessage,
            settingsState.errorMessage,
            listState.errorMessage,
            searchState.errorMessage,
            detailState.errorMessage,
            filterState.errorMessage
        )
        var message = ""
        for (elem in errorMessage) {
            if (elem != null) message = elem
        }
        // With no message, the generic text is shown. When message.V("timeout") returns true, the
        // fixed timeout text replaces the raw message. Otherwise the message is shown as is.
        val showErrorMessage =
            if (message.isNotEmpty()) if (message.V("timeout")) "Timeout due to internet loading speed. Please refresh and try again" else message else "An error occurred. Please try again"
        // The container's retry calls viewModel.retry with context and employeeInfo. The
        // constructor's onRetry is passed only to ErrorDialogs.
        SharedComposables.ErrorContainer(
            hasError,
            errorCode,
            showErrorMessage,
            navController,
            onRetry = { viewModel.retry(context, employeeInfo) },
        ) {
            CostCenterBody(
                profileState,
                settingsState,
                listState,
                searchState,
                detailState,
                filterState,
                viewModel,
                context,
                employeeInfo,
                pageIndex,
                pageSize,
                isVisible,
                pager,
                sortOrder,
                dataSource,
                onAddClick,
                selectionHandler,
                onItemClick,
                itemsProvider,
                onPageChange,
                headerItems,
                footerItems,
                onCostCenterClick,
                onDeleteClick,
            )
        }
        // Driven by isVisible.value, with a 100 ms fade each way. The overlay receives the same
        // paging holders as the body.
        AnimatedVisibility(
            visible = isVisible.value,
            enter = fadeIn(tween(100)),
            exit = fadeOut(tween(100)),
        ) {
            LoadingOverlay(pageIndex, pageSize, isVisible)
        }
        // dialogMessage is read during composition, so a new value shows on the next recomposition
        // while the flag stays true.
        if (isDialogOpen.value) {
            val dialogText = dialogMessage.value
            // Keyed on the holder itself, so the lambda is rebuilt only when a different
            // MutableState is passed in.
            val onResult = remember(queryState) { { granted: Boolean -> queryState.value = granted } }
            // Stores the chosen name and marks it selected before calling onDismiss. These two
            // holders feed the isListShown alert below.
            val onSelected = remember {
                { result: String ->
                    selectedNameState.value = result
                    isSelectedState.value = true
                    onDismiss()
                }
            }
            ErrorDialogs.show(
                context,
                activityLauncher,
                false,
                dialogText,
                onResult,
                onRetry,
                onSelected
            )
        }
        // Both buttons end with onErrorDismiss. Confirm logs the session out first, while dismiss
        // only clears its error.
        if (isErrorDialogOpen.value) {
            AlertDialog(
                message = stringResource(2131952821),
                icon = painterResource(2131231151),
                confirmText = stringResource(2131953366),
                dismissText = stringResource(2131952649),
                onConfirm = {
                    employeeInfo.logout()
                    onErrorDismiss()
                },
                onDismiss = {
                    employeeInfo.clearError()
                    onErrorDismiss()
                },
            )
        }
        // The alert adapts to isSelectedState: once a name is selected, it switches icon and
        // confirm text and can no longer be cancelled.
        if (isListShown.value) {
            AlertDialog(
                message = selectedNameState.value,
                icon = painterResource(if (isSelectedState.value) 2131231176 else 2131231151),
                isCancelable = !isSelectedState.value,
                dismissText = stringResource(2131951812),
                confirmText = if (isSelectedState.value) stringResource(2131952683) else stringResource(2131951919),
                onConfirm = remember(onConfirm) {
                    {
                        // onDismiss runs before the caller's onConfirm action, so both run on
                        // every confirm, in this order.
                        onDismiss()
                        onConfirm()
                    }
                },
                onDismiss = onDismiss,
            )
        }
        // Every exit (confirm, cancel or dismiss) ends in onAddClick. Only confirm passes the
        // chosen entry to selectionHandler first.
        if (isCandidateShown.value) {
            ConfirmDialog.show(
                title = stringResource(2131953002),
                description = employeeInfo.currentRole(),
                list = viewModel.pages.value,
                confirmText = stringResource(2131951812).uppercase(),
                cancelText = stringResource(2131952683),
                onConfirm = remember(selectionHandler) {
                    { selected: String ->
                        selectionHandler(selected)
                        onAddClick()
                    }
                },
                onCancel = onAddClick,
                onDismiss = onAddClick,
            )
        }
        // The list comes from costCenterState.data cast to List<CostCenter>?. Null data gives an
        // empty list, and the current selection's name, possibly null, is the description.
        if (isCostCenterShown.value) {
            ConfirmDialog.show(
                title = stringResource(2131953004),
                description = viewModel.getSelectedCostCenter.value?.name,
                list = (costCenterState.data as List<CostCenter>?)?.map { it.name }
                    ?: emptyList(),
                confirmText = stringResource(2131951812).uppercase(),
                cancelText = stringResource(2131952683),
                onConfirm = { name: String ->
                    costCenterSelector.select(costCenterState, viewModel, name)
                    onCancel()
                },
                onCancel = onCancel,
                onDismiss = onCancel,
            )
        }
        // Role names are shown as resource strings: "Candidate" and "Manager" each get their own,
        // and any other role gets a shared third one. The list therefore holds these strings
        // rather than the raw names. All three exits end in onSubmit, and only confirm calls
        // switchRole first.
        if (isManagerShown.value) {
            ConfirmDialog.show(
                title = stringResource(2131953000),
                description = when (employeeInfo.currentRole()) {
                    "Candidate" -> stringResource(2131951819)
                    "Manager" -> stringResource(2131952508)
                    else -> stringResource(2131953091)
                },
                list = employeeInfo.availableRoles().z0()
                    .map { if (it == "Candidate") stringResource(2131951819) else if (it == "Manager") stringResource(2131952508) else stringResource(2131953091) },
                confirmText = stringResource(2131952649),
                cancelText = stringResource(2131953366),
                showCategoryInput = true,
                onConfirm = { selectedRole: String ->
                    employeeInfo.switchRole(selectedRole, navController)
                    onSubmit()
                },
                onCancel = onSubmit,
                onDismiss = onSubmit,
            )
        }
    }
}
