package app.clockin.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 14: the staff home's announcements load again each time the owner reaches ON_START. */
class AnnouncementsStartObserver(private val viewModel: StaffViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.refreshAnnouncements()
    }
}
