package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kinds 8 and 16: the candidate home loads again each time the owner reaches ON_START. */
class HomeStartObserver(private val holder: ApplicationViewModelHolder) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) holder.refresh()
    }
}
