@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.claims

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * LifecycleEventHandler's kind 15, moved out whole: FragmentNavigator's own observer, which marks a
 * destroyed fragment's entry transition complete. It reads Navigator's protected state, which no
 * class outside the navigation library can reach, and nothing in the app constructs it (the library
 * registers its own), so it stays out of the build (left-out.txt).
 */
class FragmentTransitionObserver(private val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val nav: Navigator<*> = target as FragmentNavigator
        if (event == Lifecycle.Event.ON_DESTROY) {
            val fragment = owner as Fragment
            // Takes the last matching entry, so if several share the fragment's id, the
            // most recent one is marked complete.
            val entry = (nav.state.transitionsInProgress.value as Iterable<*>).lastOrNull { (it as NavBackStackEntry).id == fragment.tag } as NavBackStackEntry?
            if (entry != null) {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $owner lifecycle reaching DESTROYED")
                nav.state.markTransitionComplete(entry)
            }
        }
    }
}
