package app.actions

import androidx.lifecycle.viewModelScope
import approvalscreen.DeleteNotificationJob
import approvalscreen.NotificationsViewModel
import com.lordazo.features.notifications.domain.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A notification row's delete (kind 2, the one the notifications list gives its rows): the
 * notification leaves the list and its delete goes to the server (DeleteNotificationJob), on IO in
 * the view model's scope.
 */
class ActionCallback(private val kind: Int, private val viewModel: NotificationsViewModel) : (Notification) -> Unit {
    override fun invoke(notification: Notification) {
        viewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteNotificationJob(viewModel, notification))
    }
}
