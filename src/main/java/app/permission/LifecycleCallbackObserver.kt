/*
 * One observer class that holds eight lifecycle reactions, with kind picking the branch and target
 * and argument cast to the types that branch needs, so a mismatched pairing fails with a cast
 * error on the first event. Most branches act only on ON_START. Kind 0 waits for whichever event
 * target holds, kind 1 reacts to ON_RESUME and ON_DESTROY, and kind 4 to ON_CREATE. Each event
 * passes through the when once and triggers at most one action on the objects it was built with.
 */
package app.permission

import activity.CallbackDispatcher
import activity.CallbackHost
import activity.Invokers
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import attendance.AttendanceLoader
import filters.FilterState
import fragments.FragmentNavigator
import java.time.LocalDate
import navigation.BackStackEntry
import prefs.UserPreferences
import providers.ProviderNode
import selection.SelectionState
import state.ValueState
import tracking.StartTracker

/**
 * LifecycleEventObserver whose branch is chosen by [kind]; [target] and [argument] are the
 * objects that branch works on when a lifecycle event arrives.
 */
class LifecycleCallbackObserver(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Kind 0: target is the event to wait for; on it the status is recomputed unless it is
            // already granted, so a granted permission is never checked again.
            0 -> {
                val permissionState = argument as app.permission.PermissionStateHolder
                if (event == target && permissionState.status.value != app.permission.PermissionGranted) {
                    permissionState.status.value = permissionState.computeStatus()
                }
            }
            1 -> {
                val entry = argument as BackStackEntry
                val receiver = target as FragmentNavigator
                // On resume the transition is completed only if the entry is still listed as in
                // progress.
                if (event == Lifecycle.Event.ON_RESUME &&
                        (receiver.state().transitionInProgress.source.value as List<*>).contains(entry)) {
                    if (FragmentNavigator.isLoggingEnabled()) Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " +
                                "$entry due to fragment $source view lifecycle reaching RESUMED")
                    receiver.state().markTransitionComplete(entry)
                }

                // On destroy the entry is completed without checking the in-progress list.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentNavigator.isLoggingEnabled()) Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " +
                                "$entry due to fragment $source view lifecycle reaching DESTROYED")
                    receiver.state().markTransitionComplete(entry)
                }
            }
            2 -> {
                val key = target as AttendanceLoader
                val latestDate = argument as ValueState<LocalDate>
                // Loads with the date the state holds when the start arrives, so each start uses
                // the latest value.
                if (event == Lifecycle.Event.ON_START) {
                    key.load(latestDate.value)
                }
            }
            3 -> {
                val firstName = argument as String?
                val btnFill = target as ProviderNode
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    // A null name is applied as an empty string.
                    btnFill.applyText(firstName ?: "")
                }
            }
            4 -> {
                val mActivity = target as CallbackDispatcher
                val assetId = argument as CallbackHost
                // The invoker is built from the host on create, then the current enabled flag is
                // applied again through update.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    mActivity.invoker = Invokers.create(assetId)
                    mActivity.update(mActivity.enabled)
                }
            }
            5 -> {
                val activityLifecycle = target as StartTracker
                val context = argument as Context
                // Each start hands the stored context to the tracker.
                if (event == Lifecycle.Event.ON_START) {
                    activityLifecycle.onStart(context)
                }
            }
            6 -> {
                val currentKey = target as FilterState
                val preferences = argument as UserPreferences
                if (event == Lifecycle.Event.ON_START) {
                    // Default preferences clear the selection with null; any other preferences
                    // select "all".
                    currentKey.select(if (preferences.isDefault()) null else "all")
                }
            }
            else -> {
                val currentKey = target as SelectionState
                val preferences = argument as UserPreferences
                if (event == Lifecycle.Event.ON_START) {
                    // The selection from preferences is applied again on every start.
                    currentKey.select(preferences.currentSelection())
                }
            }
        }
    }
}
