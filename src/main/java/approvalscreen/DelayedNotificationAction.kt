package approvalscreen

import com.lordazo.features.notifications.domain.model.Notification
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import state.NotificationState

class DelayedNotificationAction(
    val onReady: NotificationState,
    val notification: Notification,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 270 ms, then passes the notification to onReady.
        CoroutineLauncher.delay(270L)
        onReady.invoke(notification)
    }
}
