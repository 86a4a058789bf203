package app.staff.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** LifecycleEventHandler's kind 10: the staff timesheet screen loads its data again each time the owner reaches ON_START. */
class TimesheetEditStartObserver(private val viewModel: StaffTimesheetEditViewModel) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) viewModel.loadAllData()
    }
}
