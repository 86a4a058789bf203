/*
 * Builds the managers screen as a composable lambda behind Function2, so invoke runs it on the
 * caller's composer. The content renders two ErrorContent sections, one driven by uiState and one
 * by managersState, then one ErrorContent per entry of states. After those comes a pull-to-refresh
 * container whose refreshing flag is read from the last entry of states. The showError, showDialog
 * and showManagers flags each add a dialog when true, and because they are Compose state, changing
 * one recomposes the content. Most constructor values are not used here and are passed on into
 * callback objects.
 */
package app.candidate.ui2

import com.lordazo.R

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.candidate.model.ManagerItems
import app.chat.ui.ChatItemRenderer
import app.chat.ui.RetryOrSettingsAction
import app.chat.ui.SwitchContentLambda
import app.claims.ComposableContentLambda
import app.form.FormNavigator
import app.home.ui.PullRefreshContainer
import app.leave.ErrorStateLambda
import app.leave.LeaveManagerViewModel
import app.manager.menu.ManagerMenuAction
import app.navigation.NavigationClickAction
import app.jaldelio.viewmodel.ComposeContentLambda
import app.ui.callbacks.DispatchingFunction
import app.ui.callbacks.ActionLambda
import app.ui.callbacks.NavGraphLambda
import app.ui.callbacks.UiActionLambda
import app.wallet.ui2.AlertDialog
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.A_2
import pl.droidsonroids.gif.a

/**
 * Content for the managers screen, written as a Function2<Composer, Int, Unit> so it can go
 * wherever a composable lambda is expected. invoke hands both parameters to the composable content.
 */
class ManagersScreenContent(
    private val states: ManagerItems,
    private val refreshState: UiActionLambda,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onRefresh: () -> Unit,
    private val uiState: MutableState<UIState>,
    private val navController: FormNavigator,
    private val actions: Function0<Unit>,
    private val callbacks: LeaveManagerViewModel,
    private val titleState: MutableState<String>,
    private val dataSource: RetryOrSettingsAction,
    private val managers: List<Manager>,
    private val selectedItem: NavigationClickAction,
    private val filter: ManagerMenuAction,
    private val managersState: MutableState<UIState>,
    private val coroutineScope: SessionStore,
    private val query: MutableState<String>,
    private val context: Context,
    private val pendingState: MutableState<Boolean>,
    private val scrollState: A_2,
    private val dialogState: DispatchingFunction,
    private val repository: AttachmentViewModel,
    private val listState: NavigationClickAction,
    private val showError: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val showManagers: MutableState<Boolean>,
    private val managersUiState: MutableState<UIState>,
) : Function2<Composer, Int, Unit> {
    // A composable lambda compiles to a (Composer, Int) function, so it runs on the caller's composer
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) = (content as (Composer, Int) -> Unit).invoke(p1, p2)

    /**
     * The two top sections share the same navController, callbacks and managers, but pass
     * different trailing integers (11 and 12, 1 and 2, 0 and 1). This keeps a separate set of
     * callback objects for each section.
     */
    private val content: @Composable () -> Unit = {
        ErrorContent(
            uiState.value,
            loadingConTent = ComposableContentLambda(
                navController,
                actions,
                11
            ),
            errorHandler = ErrorStateLambda(navController, onRetry, callbacks, titleState, 1),
            dataView = FieldListRenderer(navController, dataSource, callbacks, managers, selectedItem, filter, 0)
        )

        ErrorContent(
            managersState.value,
            loadingConTent = ComposableContentLambda(
                navController,
                actions,
                12
            ),
            errorHandler = ErrorStateLambda(navController, onRetry, callbacks, titleState, 2),
            dataView = FieldListRenderer(navController, dataSource, callbacks, managers, selectedItem, filter, 1)
        )

        states.forEachIndexed { index, uiStateItem ->
            ErrorContent(uiStateItem,
                loadingConTent = SwitchContentLambda(actions, 1),
                errorHandler = ChatItemRenderer(onRetry, callbacks, index, titleState, 1),
                dataView = LeaveComposables.content
            )
        }
        PullRefreshContainer(refreshState = refreshState, isRefreshing = states.last().isRefreshing, content = ComposeContentLambda(
            managers,
            states,
            coroutineScope,
            onDismiss,
            query,
            context,
            callbacks,
            pendingState,
            scrollState,
            onRefresh,
            dialogState,
            repository,
            listState
        ))
        if (showError.value) {
            // The title is read from titleState during composition, so it follows that state's
            // current value. OK calls onRetry. Null is passed for context and onDismiss.
            AlertDialog(
                context = null,
                onDismiss = null,
                title = titleState.value,
                btnText = 0,
                isLoginFailure = false,
                icnResId = painterResource(R.drawable.icn_desert_in_data),
                msg = getStringResource(R.string.msg_invalid_code),
                cancelBtnText = null,
                dismissText = null,
                singleBtn = false,
                isOtp = false,
                showProgress = false,
                onOkClick = onRetry,
                data = null,
                dismissLabel = null
            )
        }
        if (showDialog.value) {
            // Both strings are resolved during composition, and only while showDialog is true.
            val title = getStringResource(R.string.title_add_manager)
            val msg = getStringResource(R.string.msg_add_manager_warning);
            // Confirm is handled by a NavGraphLambda that receives the screen's query,
            // pendingState and titleState states. Dismiss calls onDismiss directly.
            TextInputDialog(
                title = title,
                onConfirm = NavGraphLambda(context, onRetry, managers, callbacks, onDismiss, titleState, pendingState, query, 3),
                onDismiss = onDismiss,
                message = msg
            )
        }
        if(showManagers.value) {
            // The managers come from managersUiState.data through an unchecked cast. Null data
            // falls back to an empty list, which opens the dialog with no items. For example, data
            // holding two managers produces two names.
            val approvers = (managersUiState.value.data  as List<Manager>?) ?: emptyList()
            val tittle = getStringResource(R.string.title_select_approvers)
            val msg = getStringResource(R.string.msg_set_online_approvers)
            // Names are copied in the same order as approvers, and approvers is also handed to
            // ActionLambda. Position i in managerNamesList therefore refers to approvers[i].
            val managerNamesList =
                ArrayList<String>(approvers.map { f -> return@map f.name })
            // The picker's onDismiss calls onRefresh directly, and ActionLambda also receives
            // onRefresh for the confirm path.
            a(title = tittle, msg, items = managerNamesList, hint = getStringResource(R.string.msg_send_approval_req), positiveButton = getStringResource(
                2131952881), negativeButton = getStringResource(R.string.title_cancel), onConfirm = ActionLambda(approvers, scrollState, callbacks, onRefresh, 14), onDismiss = onRefresh)
        }
    }
}
