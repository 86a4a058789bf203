package app.leave.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 20: the staff leave screen refreshes each time the owner reaches ON_START. */
class LeaveStartObserver(private val viewModel: StaffLeaveViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.refresh()
    }
}
