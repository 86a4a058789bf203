package notifications

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.common.screen.OnBackContent
import app.navigation.ModuleNavigateAction
import app.navigation.NavigateAction
import app.navigation.NavigationClickAction
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import app.ui.state.HandleUiState
import approvalscreen.ApprovalScreenScaffold
import approvalscreen.DefaultSlots
import approvalscreen.NotificationStateLambda
import approvalscreen.NotificationsViewModel
import approvalscreen.RetryAction
import approvalscreen.TransitionSpecs
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.model.Notification

/**
 * The notifications screen's body, the scaffold's content that showNotificationsScreen hands on.
 * The list's state goes through the first commit's frame (ApprovalScreenScaffold: its loading
 * rows, its empty message or the notifications under a pull to refresh), a failed load shows its
 * message with a retry, and a refused session goes back (onBack). An error of marking one read,
 * deleting one or marking all read is told in the screen's message dialog (NotificationStateLambda
 * opens it with showDialog), as is a chat notification that the staff member can't open.
 */
class NotificationsContent(
    private val showDialog: () -> Unit,
    private val state: State<UIState<List<Notification>>>,
    private val onBack: () -> Unit,
    private val notificationsVM: NotificationsViewModel,
    private val textState: MutableState<String>,
    private val navHandler: RouteNavigator,
    private val navigateAction: NavigateAction,
    private val moduleAction: ModuleNavigateAction,
    private val secondModuleAction: ModuleNavigateAction,
    private val secondNavigateAction: NavigateAction,
    private val clickAction: NavigationClickAction,
    private val navigationHandler: NavActionHandler,
    private val sessionStore: SessionStore,
    private val secondNavHandler: RouteNavigator,
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        HandleUiState(
            notificationsVM.updateState.collectAsState().value, DefaultSlots.defaultSlot,
            NotificationStateLambda(showDialog, notificationsVM, textState, 0), TransitionSpecs.enterSpec,
        )
        HandleUiState(
            notificationsVM.deleteState.collectAsState().value, DefaultSlots.defaultSlot,
            NotificationStateLambda(showDialog, notificationsVM, textState, 1), TransitionSpecs.exitSpec,
        )
        HandleUiState(
            notificationsVM.updateAllState.collectAsState().value, DefaultSlots.defaultSlot,
            NotificationStateLambda(showDialog, notificationsVM, textState, 2), TransitionSpecs.popEnterSpec,
        )
        val shown = state.value
        HandleUiState(
            // Until the first load is over the list shows its loading rows, not its empty message.
            if (shown.isInitialLoad) shown.copy(isLoading = true) else shown,
            OnBackContent(2, onBack),
            ErrorContent(notificationsVM),
            ApprovalScreenScaffold(
                state, notificationsVM, navHandler, navigateAction, moduleAction, secondModuleAction, secondNavigateAction,
                clickAction, navigationHandler, sessionStore, secondNavHandler, context, showDialog, textState,
            ) as Function4<Boolean, Any?, Composer, Int, Any?>,
        )
        if (dialogVisible.value) {
            AlertDialog(
                onDismissRequest = { dialogVisible.value = false },
                text = { Text(textState.value) },
                confirmButton = {
                    TextButton(onClick = { dialogVisible.value = false }) { Text(stringResource(android.R.string.ok)) }
                },
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The caller's changed bits speak of its own lambda, not of body, which compares itself
        // with the one drawn before, so it skips only when nothing changed.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The list's failed load: its message, and a retry that loads the notifications again (RetryAction kind 0). */
private class ErrorContent(private val notificationsVM: NotificationsViewModel) : (String, Composer, Int) -> Unit {
    override fun invoke(message: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(message, Modifier.padding(16.dp))
                TextButton(onClick = { RetryAction(notificationsVM, 0).invoke() }) { Text(stringResource(com.lordazo.R.string.retry)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
