package app.roster

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 19: the roster reloads each time the owner reaches ON_START. */
class RosterStartObserver(private val viewModel: RosterViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.loadRoster()
    }
}
