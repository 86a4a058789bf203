/*
 * Loads notifications as a suspend block. It emits a loading state, fetches the list through the
 * view model's use case, then emits the list with loading cleared; any error goes to the shared
 * error handler instead.
 */
package approvalscreen

import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import errors.ErrorHandler

class LoadNotificationsJob(
    val viewModel: NotificationsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val notificationsState = viewModel.notificationsState
        notificationsState.emit(UIState(true, errorMessage = null, errorCode = 200))
        try {
            val list = viewModel.getNotificationsUseCase.invoke()
            notificationsState.emit(UIState(false, data = list))
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, notificationsState)
        }
    }
}
