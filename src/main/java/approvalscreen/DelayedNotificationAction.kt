/*
 * Suspend block that waits 270 milliseconds and then passes its stored notification to its stored
 * click handler; the received scope is not used.
 */
package approvalscreen

import com.lordazo.features.notifications.domain.model.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import approvalscreen.NotificationClickHandler as NotificationState

class DelayedNotificationAction(
    val onReady: NotificationState,
    val notification: Notification,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(270L)
        onReady.invoke(notification)
    }
}
