package approvalscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's last kind: the notifications load each time the owner reaches ON_START. */
class NotificationsStartObserver(private val viewModel: NotificationsViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.loadNotifications()
    }
}
