/*
 * Deletes one notification as a suspend block. It first marks the view model's delete state as
 * loading, then removes the notification from the shown list before any request is sent. Finally
 * it sends the delete request and publishes either the result or the error on the delete state.
 */
package approvalscreen

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest
import kotlinx.coroutines.CoroutineScope
import errors.ErrorHandler

class DeleteNotificationJob(
    val viewModel: NotificationsViewModel,
    val notification: Notification,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteState.emit(UIState(true, errorMessage = null, errorCode = 200))

        // Drop the deleted notification from the shown list right away.
        val notificationsState = viewModel.notificationsState
        // If the list is null, remaining stays null, so the emitted state carries null data.
        val data = (notificationsState.value as UIState<*>).data as List<Notification>?
        val remaining = data?.filter { (it as Notification).id != notification.id }
        notificationsState.emit(UIState(data = remaining))

        try {
            val request = NotificationRequest(notification.id)
            val deleted = viewModel.deleteNotificationUseCase.invoke(request)
            viewModel.deleteState.emit(UIState(false, data = deleted))
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.deleteState)
        }
    }
}
