/*
 * Marks one notification as read through the view model's update use case and reports on
 * updateState: loading first, then the returned notification, or else the caught error.
 */
package approvalscreen

import app.types.ReadStatus
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest
import errors.ErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Marks a single notification as read and publishes the updated notification.
 */
class MarkAsReadLambda(
    private val viewModel: NotificationsViewModel,
    private val notification: Notification
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is emitted before the request, so observers see progress even when the use case
        // throws.
        viewModel.updateState.emit(UIState(true, false, false, null, 200))
        try {
            // Carries this notification's id; MarkAllAsReadLambda sends the same status with no
            // id.
            val request = NotificationRequest(id = notification.id, status = ReadStatus.READ.value)
            viewModel.updateNotificationUseCase(request)
                .let {
                    viewModel.updateState.emit(UIState(isLoading = false, data = it))
                }
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation, which goes to ErrorHandler
            // like any other failure.
            ErrorHandler.handleError(e, viewModel.updateState)
        }
    }
}
