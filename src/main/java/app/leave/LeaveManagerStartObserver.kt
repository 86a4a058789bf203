package app.leave

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 9: the manager's leave screens refresh each time the owner reaches ON_START. */
class LeaveManagerStartObserver(private val viewModel: LeaveManagerViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.refresh()
    }
}
