/*
 * Holds four notification use cases and four public MutableStateFlows that MarkAsReadLambda and
 * MarkAllAsReadLambda emit into directly, since the flows are exposed mutable rather than through
 * view-model methods. loadNotifications runs LoadNotificationsJob on the IO dispatcher inside
 * viewModelScope, so the job is cancelled when the view model is cleared.
 */
package approvalscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.DeleteNotificationUseCase
import com.lordazo.features.notifications.domain.GetNotificationsUseCase
import com.lordazo.features.notifications.domain.UpdateAllNotificationsUseCase
import com.lordazo.features.notifications.domain.UpdateNotificationUseCase
import com.lordazo.features.notifications.domain.model.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for managing notifications.
 */
class NotificationsViewModel(
    val getNotificationsUseCase: GetNotificationsUseCase,
    val updateNotificationUseCase: UpdateNotificationUseCase,
    val updateAllNotificationsUseCase: UpdateAllNotificationsUseCase,
    val deleteNotificationUseCase: DeleteNotificationUseCase
) : ViewModel() {
    /**
     * Each flow holds a default UIState() until its first emit.
     */
    val updateAllState: MutableStateFlow<UIState<Any>> = MutableStateFlow(UIState())
    val updateState: MutableStateFlow<UIState<Notification>> = MutableStateFlow(UIState())
    val deleteState: MutableStateFlow<UIState<Any>> = MutableStateFlow(UIState())
    val notificationsState: MutableStateFlow<UIState<List<Notification>>> = MutableStateFlow(UIState())

    /**
     * Loads the notifications from the data source.
     */
    fun loadNotifications() {
        // MarkAllAsReadLambda calls this after a successful mark-all, so the list is fetched
        // again.
        viewModelScope.launch(Dispatchers.IO, block = LoadNotificationsJob(this))
    }
}
