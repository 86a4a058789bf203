/*
 * Refreshes the timesheet view model when its lifecycle owner starts, though only while
 * actionInProgress is true; every other event does nothing.
 */
package app.timesheet.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 21: the timesheet approvals refresh on start. */
class TimesheetApprovalStartObserver(private val viewModel: PelviVanViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START && viewModel.actionInProgress.value as Boolean) viewModel.refresh()
    }
}
