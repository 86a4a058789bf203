package app.ui.screens3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 18: the staff roster's calendar loads again each time the owner reaches ON_START. */
class StaffRosterStartObserver(private val viewModel: StaffRosterViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.loadCalendar()
    }
}
