/*
 * Composes the payslip screen from shared state: five UIState holders each go to
 * ComposeHelpers.ErrorContent with handlers chosen by a kind number, errorState drives an
 * ErrorContainer around the pager tabs, and three Boolean flags open a message dialog, a password
 * prompt and a role-switch dialog. ValueChangeHandler writes downloadState, and
 * PayslipListCallback sets the payslip or payroll list that the password prompt reads. Content
 * reads all of these states whenever it composes.
 */
package app.payslip.ui

import android.content.Context
import android.support.v4.media.session.SharedComposables.ErrorContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.callbacks2.ConfirmDialog
import app.payslip.ui.PayslipTabSelectAction as LaunchOnIndexAction
import app.chat2.ChatAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import app.util2.CommonHelpers
import androidx.compose.foundation.pager.PagerState
import forms.FormNavigator
import app.navigation3.NavigationActions
import app.timesheet.ui.showWithErrorHandling
import app.payslip.ui.PayrollDownloadHandler as ComposeBlockLambda
import app.roster.calendar.ShiftItemSelectAction
import app.attachment.SessionStore
import app.share.ContextTextAction
import app.timesheet.ui3.ValueUpdateHandler
import app.ui3.ComposeHelpers
import app.ui.util2.ComposeAndroidUtils
import app.wallet.ui2.AlertDialog

class PayslipScreenContent(
    private val navigator: Function0<Unit>,
    private val onBack: () -> Unit,
    private val viewModel: PayslipViewModel,
    private val staffRole: SessionStore,
    private val onRetry: () -> Unit,
    private val payslipsState: MutableState<out UIState<*>>,
    private val formState: FormNavigator,
    private val onRefresh: () -> Unit,
    private val screenState: NavigationActions,
    private val secondaryState: MutableState<out UIState<*>>,
    private val appContext: Context,
    private val thirdState: MutableState<out UIState<*>>,
    private val fourthState: MutableState<out UIState<*>>,
    private val downloadState: MutableState<String>,
    private val passwordStore: ContextTextAction,
    private val loadingState: MutableState<out UIState<*>>,
    private val errorState: MutableState<out UIState<*>>,
    private val primaryErrorCode: MutableState<out UIState<*>>,
    private val secondaryErrorCode: MutableState<out UIState<*>>,
    private val pendingFiles: List<*>,
    private val repository: PagerState,
    private val analytics: LaunchOnIndexAction,
    private val showLoading: MutableState<Boolean>,
    private val showPasswordPrompt: MutableState<Boolean>,
    private val showStaffList: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }


    /**
     * Each handler class implements the compiled composable call shape, so it is cast to the
     * composable function type that ErrorContent expects; the casts are unchecked, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Each call pairs one state with a PayslipDialogButtons of its own kind, 0 to 4. The first
        // three calls use ErrorClearHandler, which only hides the form when given a string; the
        // last two store the string through ValueChangeHandler.
        ComposeHelpers.ErrorContent(
            payslipsState.value,
            PayslipDialogButtons(formState, navigator, 0) as @Composable (Boolean) -> Unit,
            ErrorClearHandler(formState, 0) as @Composable (String) -> Unit,
            PayslipPasswordCheck(formState, viewModel, onRefresh, screenState) as @Composable (Boolean, Any?) -> Unit
        )
        ComposeHelpers.ErrorContent(
            secondaryState.value,
            PayslipDialogButtons(formState, navigator, 1) as @Composable (Boolean) -> Unit,
            ErrorClearHandler(formState, 1) as @Composable (String) -> Unit,
            PayslipShareHandler(formState, viewModel, onRefresh, appContext) as @Composable (Boolean, Any?) -> Unit
        )
        ComposeHelpers.ErrorContent(
            thirdState.value,
            PayslipDialogButtons(formState, navigator, 2) as @Composable (Boolean) -> Unit,
            ErrorClearHandler(formState, 2) as @Composable (String) -> Unit,
            ComposeBlockLambda(formState, viewModel, screenState, 16) as @Composable (Boolean, Any?) -> Unit
        )
        // The fourth and fifth calls differ only in kind 0 or 1, which makes ValueChangeHandler
        // reset the payslip or the payroll email state.
        ComposeHelpers.ErrorContent(
            fourthState.value,
            PayslipDialogButtons(formState, navigator, 3) as @Composable (Boolean) -> Unit,
            ValueChangeHandler(formState, onBack, viewModel, downloadState, 0) as @Composable (String) -> Unit,
            PayslipMessageNotifier(formState, passwordStore, viewModel, 0) as @Composable (Boolean, Any?) -> Unit
        )
        ComposeHelpers.ErrorContent(
            loadingState.value,
            PayslipDialogButtons(formState, navigator, 4) as @Composable (Boolean) -> Unit,
            ValueChangeHandler(formState, onBack, viewModel, downloadState, 1) as @Composable (String) -> Unit,
            PayslipMessageNotifier(formState, passwordStore, viewModel, 1) as @Composable (Boolean, Any?) -> Unit
        )
        // isUnauthorized is true when any of the three codes is 401, even if errorState reports no
        // error; for example, codes 401, 0, 0 give true.
        val errorCodes = intArrayOf(
            primaryErrorCode.value.errorCode,
            secondaryErrorCode.value.errorCode,
            errorState.value.errorCode
        )
        // The one-element array reduces to errorState.value.hasError, so only errorState decides
        // whether the error is shown.
        val shouldShowError = booleanArrayOf(errorState.value.hasError).any { it }
        val error401 = errorCodes.contains(401)
        val rawMessage = errorState.value.errorMessage
        val errorMessage = rawMessage ?: ""
        // A null or empty message gives the generic text, a message that matchesIgnoreCase accepts
        // against "timeout" becomes the fixed timeout advice, and any other message is shown
        // unchanged.
        val displayMessage = when {
            errorMessage.length > 0 -> {
                if (ComposeAndroidUtils.matchesIgnoreCase(errorMessage, "timeout"))
                    "Timeout due to internet loading speed. Please refresh and try again"
                else errorMessage
            }
            else -> "An error occurred. Please try again"
        }
        // navigator is the unauthorized action, retries go to ManagerContent kind 0, and the
        // content is PayslipTabsContent built from pendingFiles, repository and the error states.
        ErrorContainer(
            hasError = shouldShowError,
            isUnauthorized = error401,
            message = displayMessage,
            onUnauthorized = navigator,
            onRetry = ManagerContent(viewModel, 0),
            content = PayslipTabsContent(
                pendingFiles, repository, analytics, viewModel,
                errorState, primaryErrorCode, appContext, onRefresh, secondaryErrorCode
            ) as @Composable () -> Unit
        )
        // The message is the downloadState text that ValueChangeHandler stored before calling
        // onBack, and confirming calls that same onBack.
        if (showLoading.value) {
            AlertDialog(
                message = downloadState.value,
                icon = ComposeAndroidUtils.painterResource(2131231176),
                positiveButtonLabel = CommonHelpers.getStringResource(2131952683),
                subtitle = null, onConfirm = onBack
            )
        }
        if (showPasswordPrompt.value) {
            // The payroll list takes precedence; the single payslip is used only when no list is set
            val passwordValue = if (viewModel.getPayrollList() != null) {
                // An empty payroll list or a null first item gives an empty title, as does the
                // case where neither list is set.
                viewModel.getPayrollList()?.let { pdfResponse ->
                    (pdfResponse.firstOrNull() as Payslip.PayslipList?)?.payslipPassword
                } ?: ""
            } else {
                viewModel.getPayslipList()?.payslipPassword ?: ""
            }
            // && binds tighter than ||, so this is true when payslipsState or secondaryState has
            // an error whose code is not 401. For example, payslipsState with code 500 gives true,
            // while with 401 the result rests on secondaryState.
            val errorMsg = payslipsState.value.let { state ->
                state.hasError && state.errorCode != 401 ||
                        secondaryState.value.let { state2 ->
                            state2.hasError && state2.errorCode != 401
                        }
            }
            val onErrorCallback = ManagerContent(viewModel, 1)
            // Each dismiss builds and runs a new ChatAction of kind 16. onError is remembered, so
            // one ValueUpdateHandler survives recomposition.
            showWithErrorHandling(
                title = passwordValue, enabled = errorMsg, node = onErrorCallback,
                dismissAction = { ChatAction(16, viewModel, onRefresh)() },
                dataState = DataState(viewModel, appContext, 0),
                onError = remember { ValueUpdateHandler(onBack, downloadState as MutableState<Any>, 3) }
            )
        }
        // The active role and each available role map to one of three strings, and anything other
        // than "Candidate" or "Manager" takes the third. onRetry fills both trailing callbacks and
        // goes into ShiftItemSelectAction.
        if (showStaffList.value) {
            val dialogTitle = CommonHelpers.getStringResource(2131953000)
            val activeRole = staffRole.activeRole
            val activeRoleName = when {
                activeRole == "Candidate" -> CommonHelpers.getStringResource(2131951819)
                activeRole == "Manager" -> CommonHelpers.getStringResource(2131952508)
                else -> CommonHelpers.getStringResource(2131953091)
            }
            val availableRoles = staffRole.availableRoles.toList()
            val names = availableRoles.map { role ->
                when (role) {
                    "Candidate" -> CommonHelpers.getStringResource(2131951819)
                    "Manager" -> CommonHelpers.getStringResource(2131952508)
                    else -> CommonHelpers.getStringResource(2131953091)
                }
            }
            val closeLabel = CommonHelpers.getStringResource(2131952649)
            val switchLabel = CommonHelpers.getStringResource(2131953366)
            val switchCallback = onRetry
            ConfirmDialog(
                dialogTitle, activeRoleName, names,
                switchLabel, closeLabel, true,
                ShiftItemSelectAction(staffRole, navigator, switchCallback, 8),
                switchCallback, switchCallback
            )
        }
    }
}
