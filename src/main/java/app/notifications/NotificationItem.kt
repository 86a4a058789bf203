package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.types.ReadStatus
import app.ui.theme.AppColors
import approvalscreen.DelayedNotificationAction
import approvalscreen.NotificationClickHandler
import approvalscreen.SwipeToDismissContent
import com.lordazo.features.notifications.domain.model.Notification
import kotlinx.coroutines.launch

/**
 * One notification of the list: its title (bold while unread), its details and its time. A tap
 * hands it to onClick once the ripple has shown (DelayedNotificationAction); a swipe from the end
 * shows the delete background (SwipeToDismissContent) and hands it to onDelete.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationItem(notification: Notification, onDelete: (Notification) -> Unit, onClick: NotificationClickHandler) {
    val scope = rememberCoroutineScope()
    // Keyed on the notification, so the row that takes a deleted one's place starts undismissed.
    val dismissState = remember(notification) {
        DismissState(DismissValue.Default) { value ->
            if (value == DismissValue.DismissedToStart) onDelete(notification)
            true
        }
    }
    val unread = notification.status.equals(ReadStatus.UNREAD.value, ignoreCase = true)
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        background = { SwipeToDismissContent(this, currentComposer, 0) },
    ) {
        Column(
            Modifier.fillMaxWidth().background(AppColors.screenBackground)
                .clickable { scope.launch(block = DelayedNotificationAction(onClick, notification)) }
                .padding(16.dp)
        ) {
            Text(
                notification.title, style = MaterialTheme.typography.subtitle1,
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
            )
            Text(notification.details, style = MaterialTheme.typography.body2)
            Text(notification.createdTime, style = MaterialTheme.typography.caption)
        }
    }
}
