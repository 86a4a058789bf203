package app.chat.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.actions.ActionCallback
import app.attachment.SessionStore
import app.ui5.StaffUi.Divider as ListDivider
import approvalscreen.NotificationClickHandler
import approvalscreen.NotificationsViewModel
import app.navigation.ModuleNavigateAction
import app.navigation.NavigateAction
import app.navigation.NavigationClickAction
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import app.notifications.NotificationItem
import com.lordazo.features.notifications.domain.model.Notification

/**
 * Item content for the notifications list: renders the notification at the
 * given index followed by a divider (moved out of the left-out ListItemContent.kt).
 */
fun notificationItemContent(
    items: List<Notification>,
    viewModel: NotificationsViewModel,
    routeHandler: RouteNavigator,
    navigate: NavigateAction,
    moduleNavigate: ModuleNavigateAction,
    moduleNavigate1: ModuleNavigateAction,
    navigate1: NavigateAction,
    handler: NavigationClickAction,
    routeNavigator: NavActionHandler,
    theme: SessionStore,
    routeHandler1: RouteNavigator,
    context: Context,
    onClick: () -> Unit,
    scope: MutableState<String>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val notification = items[index]
    NotificationItem(
        notification,
        ActionCallback(2, viewModel),
        NotificationClickHandler(
            viewModel,
            routeHandler,
            navigate,
            moduleNavigate,
            moduleNavigate1,
            navigate1,
            handler,
            routeNavigator,
            theme,
            routeHandler1,
            context,
            onClick,
            scope
        )
    )
    ListDivider(thickness = 2.dp)
}
