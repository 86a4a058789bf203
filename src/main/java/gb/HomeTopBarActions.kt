package gb

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The home top bar's actions, each shown when its flag is set: switch role, chat and notifications
 * (with their unread counts as a badge, none for "0"), and the profile.
 */
class HomeTopBarActions(
    val showSwitchRoleIcon: Boolean,
    val onTitlePressed: Function1<*, *>,
    val onSwitchRolePressed: () -> Unit,
    val showChatIcon: Boolean,
    val chatBadgeCount: String,
    val onChatIconPressed: () -> Unit,
    val showNotificationIcon: Boolean,
    val notificationBadgeCount: String,
    val onNotificationPressed: () -> Unit,
    val showProfileIcon: Boolean,
    val onProfileIconPressed: () -> Unit,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable RowScope.() -> Unit = { Actions() }
        // The composable lambda is a ComposableLambda, whose three-argument invoke takes the scope;
        // a cast to the function type would check its arity, which reads as 2.
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun Actions() {
        if (showSwitchRoleIcon) {
            Action(Icons.Filled.SwapHoriz, "", onSwitchRolePressed)
        }
        if (showChatIcon) {
            Action(Icons.Filled.Chat, chatBadgeCount, onChatIconPressed)
        }
        if (showNotificationIcon) {
            Action(Icons.Filled.Notifications, notificationBadgeCount, onNotificationPressed)
        }
        if (showProfileIcon) {
            Action(Icons.Filled.AccountCircle, "", onProfileIconPressed)
        }
    }

    @Composable
    private fun Action(icon: ImageVector, badgeCount: String, onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            if (badgeCount.isEmpty() || badgeCount == "0") {
                Icon(icon, contentDescription = null)
            } else {
                BadgedBox(badge = { Badge { Text(badgeCount) } }) {
                    Icon(icon, contentDescription = null)
                }
            }
        }
    }
}
