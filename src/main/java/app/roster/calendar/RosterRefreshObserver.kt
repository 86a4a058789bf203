package app.roster.calendar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 2: the staff roster loads again each time the owner reaches ON_START. */
class RosterRefreshObserver(private val viewModel: StaffRosterViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.refreshAll()
    }
}
