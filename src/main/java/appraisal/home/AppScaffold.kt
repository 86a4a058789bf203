package appraisal.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.NavigateToDestinationHandler
import app.navigation.routes.NavigationAction
import app.ui.theme.AppColors

/**
 * The list's frame: the menu that hosts the screen already shows its bar, its title, the unread
 * counts and the chat bot, so the frame shows [content] under the active role, which, with more
 * than one role ([showRoleIcon]), opens the role picker ([onRoleClick]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppScaffold(
    screenContext: ScaffoldState,
    screenTitle: String,
    showNotificationIcon: Boolean,
    showChatbotIcon: Boolean,
    showRoleIcon: Boolean,
    showTitle: Boolean,
    topLevel: Boolean,
    activeRole: String,
    unreadNotificationsCount: String,
    unreadChatMessagesCount: String,
    functionStore: NavigationAction,
    navigator: NavigateToDestinationHandler,
    onRetry: NavigationAction,
    onChatBot: () -> Unit,
    onRoleClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        if (showRoleIcon) Text(activeRole, Modifier.clickable(onClick = onRoleClick).padding(16.dp, 8.dp), color = AppColors.primary)
        content()
    }
}
