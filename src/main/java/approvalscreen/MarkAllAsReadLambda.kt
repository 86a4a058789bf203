package approvalscreen

import app.types.ReadStatus
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.model.NotificationRequest
import errors.ErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Marks all notifications as read, publishes the returned list and reloads the notifications.
 */
class MarkAllAsReadLambda(
    private val viewModel: NotificationsViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * updateAllState is set to loading here and cleared when the update succeeds or fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateAllState.emit(UIState(true, false, false, null, 200))
        // The list stays in loading while the update runs. On success the returned list replaces
        // it.
        viewModel.notificationsState.emit(UIState(isLoading = true))
        try {
            val request = NotificationRequest(status = ReadStatus.READ.value)
            viewModel.updateAllNotificationsUseCase(request)
                .let {
                    viewModel.notificationsState.emit(
                        UIState(isLoading = false, data = it)
                    )
                    viewModel.updateAllState.emit(UIState(isLoading = false))
                    // Returns at once without waiting for the reload.
                    viewModel.loadNotifications()
                }
        } catch (e: Throwable) {
            // Any failure is reported on both notificationsState and updateAllState.
            ErrorHandler.handleError(e, viewModel.notificationsState)
            ErrorHandler.handleError(e, viewModel.updateAllState)
        }
    }
}
