package app.payslip.ui

import android.content.Context
import android.support.v4.media.session.m
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.callbacks2.ConfirmDialog
import app.candidate.ui.LaunchOnIndexAction
import app.chat2.ChatAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import app.util2.CommonHelpers
import androidx.compose.foundation.pager.PagerState
import forms.FormNavigator
import app.navigation3.NavigationActions
import prompts.showWithErrorHandling
import app.roster.calendar.ComposableLambdaHolder
import app.roster.calendar.ComposeBlockLambda
import app.roster.calendar.ShiftItemSelectAction
import app.attachment.SessionStore
import app.share.ContextTextAction
import app.timesheet.ui3.ValueUpdateHandler
import app.ui3.ComposeHelpers
import app.ui.util2.ComposeAndroidUtils
import wallet.AlertDialog

class PayslipScreenContent(
    private val navigator: Function0<Unit>,
    private val onBack: () -> Unit,
    private val viewModel: PayslipViewModel,
    private val staffRole: SessionStore,
    private val onRetry: () -> Unit,
    private val payslipsState: MutableState<UIState>,
    private val formState: FormNavigator,
    private val onRefresh: () -> Unit,
    private val screenState: NavigationActions,
    private val secondaryState: MutableState<UIState>,
    private val appContext: Context,
    private val thirdState: MutableState<UIState>,
    private val fourthState: MutableState<UIState>,
    private val downloadState: MutableState<String>,
    private val passwordStore: ContextTextAction,
    private val loadingState: MutableState<UIState>,
    private val errorState: MutableState<UIState>,
    private val primaryErrorCode: MutableState<UIState>,
    private val secondaryErrorCode: MutableState<UIState>,
    private val pendingFiles: List<String>,
    private val repository: PagerState,
    private val analytics: LaunchOnIndexAction,
    private val showLoading: MutableState<Boolean>,
    private val showPasswordPrompt: MutableState<Boolean>,
    private val showStaffList: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each state slot gets its own set of handlers. The trailing number selects that handler's
        // variant and matches the slot's position.
        ComposeHelpers.ErrorContent(
            payslipsState.value,
            PayslipDialogButtons(formState, navigator, 0),
            ErrorClearHandler(formState, 0),
            PayslipPasswordCheck(formState, viewModel, onRefresh, screenState)
        )
        ComposeHelpers.ErrorContent(
            secondaryState.value,
            PayslipDialogButtons(formState, navigator, 1),
            ErrorClearHandler(formState, 1),
            PayslipShareHandler(formState, viewModel, onRefresh, appContext)
        )
        ComposeHelpers.ErrorContent(
            thirdState.value,
            PayslipDialogButtons(formState, navigator, 2),
            ErrorClearHandler(formState, 2),
            ComposeBlockLambda(formState, viewModel, screenState, 16)
        )
        // Kind 0 resets payslip state for this slot; kind 1 resets payroll state for the loading
        // slot below.
        ComposeHelpers.ErrorContent(
            fourthState.value,
            ComposableLambdaHolder(formState, navigator, 28),
            ValueChangeHandler(formState, onBack, viewModel, downloadState, 0),
            PayslipMessageNotifier(formState, passwordStore, viewModel, 0)
        )
        ComposeHelpers.ErrorContent(
            loadingState.value,
            ComposableLambdaHolder(formState, navigator, 29),
            ValueChangeHandler(formState, onBack, viewModel, downloadState, 1),
            PayslipMessageNotifier(formState, passwordStore, viewModel, 1)
        )
        // A 401 in any of these three codes sets is401Error, whichever state holds it.
        val errorCodes = intArrayOf(
            primaryErrorCode.value.errorCode,
            secondaryErrorCode.value.errorCode,
            errorState.value.errorCode
        )
        val shouldShowError = zg.n_2.w(booleanArrayOf(errorState.value.hasError))
        val error401 = errorCodes.contains(401)
        val rawMessage = errorState.value.errorMessage
        val errorMessage = rawMessage ?: ""
        // A null or empty message shows the generic text. A message matching "timeout" under
        // matchesIgnoreCase is replaced with the refresh hint. Any other message is shown
        // unchanged.
        val displayMessage = when {
            errorMessage.length > 0 -> {
                if (ComposeAndroidUtils.matchesIgnoreCase(errorMessage, "timeout"))
                    "Timeout due to internet loading speed. Please refresh and try again"
                else errorMessage
            }
            else -> "An error occurred. Please try again"
        }
        m(
            shouldShowError = shouldShowError,
            is401Error = error401,
            errorMessage = displayMessage,
            onBackPress = navigator,
            onAccessDenied = ManagerContent(viewModel, 0),
            content = PayslipTabsContent(
                pendingFiles, repository, analytics, viewModel,
                errorState, primaryErrorCode, appContext, onRefresh, secondaryErrorCode
            )
        )
        // The dialog shows the current downloadState text and uses onBack as its dismiss callback.
        if (showLoading.value) {
            AlertDialog(
                null, null, downloadState.value, 0, false,
                ComposeAndroidUtils.painterResource(2131231176),
                CommonHelpers.getStringResource(2131952683),
                null, null, false, false, false, onBack, null, null
            )
        }
        if (showPasswordPrompt.value) {
            // The payroll list takes precedence; the single payslip is used only when no list is set
            val passwordValue = if (viewModel.getPayrollList() != null) {
                // An empty payroll list gives an empty password; it does not fall back to the
                // single payslip.
                viewModel.getPayrollList()?.let { pdfResponse ->
                    (pdfResponse.firstOrNull() as Payslip.PayslipList?)?.payslipPassword
                } ?: ""
            } else {
                viewModel.getPayslip()?.payslipPassword ?: ""
            }
            // && binds tighter than ||, so this is true when either state has an error whose code
            // is not 401.
            val errorMsg = payslipsState.value.let { state ->
                state.hasError && state.errorCode != 401 ||
                        secondaryState.value.let { state2 ->
                            state2.hasError && state2.errorCode != 401
                        }
            }
            val onErrorCallback = ManagerContent(viewModel, 1)
            showWithErrorHandling(
                null, passwordValue, errorMsg, onErrorCallback,
                ChatAction(16, viewModel, onRefresh),
                DataState(viewModel, appContext, 0),
                remember { ValueUpdateHandler(onBack, downloadState, 3) }
            )
        }
        if (showStaffList.value) {
            val dialogTitle = CommonHelpers.getStringResource(2131953000)
            val activeRole = staffRole.getActiveRole()
            // "Candidate" and "Manager" get their own labels; any other role value gets the third
            // label.
            val activeRoleName = when {
                activeRole == "Candidate" -> CommonHelpers.getStringResource(2131951819)
                activeRole == "Manager" -> CommonHelpers.getStringResource(2131952508)
                else -> CommonHelpers.getStringResource(2131953091)
            }
            val availableRoles = zg.p_2.z0(staffRole.getAvailableRoles())
            val names = availableRoles.map { role ->
                when (role) {
                    "Candidate" -> CommonHelpers.getStringResource(2131951819)
                    "Manager" -> CommonHelpers.getStringResource(2131952508)
                    else -> CommonHelpers.getStringResource(2131953091)
                }
            }
            val closeLabel = CommonHelpers.getStringResource(2131952649)
            val switchLabel = CommonHelpers.getStringResource(2131953366)
            // onRetry is passed both to the selection action and to the two trailing callback
            // slots of ConfirmDialog.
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
