package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.attachment.SessionStore
import app.navigation.ModuleNavigateAction
import app.navigation.NavigateAction
import app.navigation.NavigationClickAction
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import approvalscreen.NotificationsViewModel
import com.lordazo.features.notifications.domain.model.Notification

/**
 * StaffScreenContent's notifications kind, the one that approvalscreen.ApprovalListContent puts
 * under its pull to refresh: the notifications in a list, each through notificationItemContent
 * (its row, a tap opening what it links to, a swipe deleting it) over a divider. The first
 * commit's StaffScreenContent.kt, whose other kinds name pieces that exist nowhere, stays out of
 * the build and lacks this kind; this file is the class's one built copy.
 */
class StaffScreenContent(
    private val notifications: List<Notification>,
    private val viewModel: NotificationsViewModel,
    private val onAnnouncement: RouteNavigator,
    private val onTimesheet: NavigateAction,
    private val onClaim: ModuleNavigateAction,
    private val onLeave: ModuleNavigateAction,
    private val onRoster: NavigateAction,
    private val onPayslip: NavigationClickAction,
    private val onForm: NavActionHandler,
    private val session: SessionStore,
    private val onChat: RouteNavigator,
    private val context: Context,
    private val onChatUnavailable: () -> Unit,
    private val message: MutableState<String>,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        LazyColumn(Modifier.fillMaxSize()) {
            items(
                notifications.size,
                itemContent = notificationItemContent(
                    notifications, viewModel, onAnnouncement, onTimesheet, onClaim, onLeave, onRoster, onPayslip, onForm,
                    session, onChat, context, onChatUnavailable, message,
                ),
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The caller's changed bits speak of its own lambda, not of body, which compares itself
        // with the one drawn before (new items), so it skips only when nothing changed.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
