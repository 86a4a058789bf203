package app.claims

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 0: the manager's claims load again each time the owner reaches ON_START. */
class ClaimsStartObserver(private val viewModel: ManagerClaimsViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.approveOrReject()
    }
}
