/*
 * Routes lifecycle events from a single observer class to many different screens, maps and
 * navigation objects, choosing the behaviour by kind. The untyped target is cast to the type each
 * kind expects, so a kind paired with the wrong target throws ClassCastException at the first
 * event rather than at construction. Most kinds hand the event to a dedicated start or refresh
 * observer built on the spot, while a few act inline: map pause and resume, navigation back stack
 * updates, refresh on start, and a started flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.claims

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.clockin.actions.StaffViewModel
import app.compose.ManagerViewModel
import app.dashboard.viewmodel.ClaimState
import app.dashboard.viewmodel.DashboardViewModel
import app.dashboard.viewmodel.loadAssignmentsCoroutine
import app.home.HomeViewModel
import app.leave.LeaveManagerViewModel
import app.leave.ui2.TrainingViewModel
import app.leave.ui3.StaffLeaveViewModel
import app.roster.RosterViewModel
import app.staff.ui.StaffTimesheetEditViewModel
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.timesheet.ui2.PelviVanViewModel
import app.types.AppLanguage
import app.types.TextScale
import app.ui.screens3.StaffRosterViewModel
import approvalscreen.NotificationsViewModel
import com.lordazo.features.core.domain.model.UIState
import manager.dashboard.ManagerDashboardViewModel
import app.util3.CallbackHolder as ApplicationViewModelHolder
import org.osmdroid.views.MapView
import kotlinx.coroutines.launch

class LifecycleEventHandler(private val kind: Int, private val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Any kind not listed, including 15 and every value above 21, falls to the notifications
        // branch and must then carry a NotificationsViewModel.
        when (kind) {
            0 -> {
                // A fresh observer is built for every event, so anything it keeps in its own
                // fields is lost between events; the other delegating branches behave the same
                // way.
                ClaimsStartObserver(target as ManagerClaimsViewModel).onStateChanged(owner, event)
            }
            1 -> app.dashboard.viewmodel.SettingsStartObserver(target as ClaimState).onStateChanged(owner, event)
            // This calendar RosterViewModel is a different class from the app.roster one used by
            // kind 19, although the simple names match.
            2 -> app.roster.calendar.RosterRefreshObserver(target as app.roster.calendar.RosterViewModel).onStateChanged(owner, event)
            3 -> manager.dashboard.DashboardStartObserver(target as ManagerDashboardViewModel).onStateChanged(owner, event)
            4 -> app.home.HomeStartObserver(target as HomeViewModel).onStateChanged(owner, event)
            5 -> app.jaldelio.viewmodel.ClaimFormStartObserver(target as JaldeLioViewModel).onStateChanged(owner, event)
            // Kind 6 expects the Google Maps MapView, while kind 7 expects the osmdroid one, so
            // the two kinds cannot swap targets.
            6 -> app.map.MapViewLifecycleObserver(target as com.google.android.gms.maps.MapView).onStateChanged(owner, event)
            7 -> {
                // The map's overlays (tiles first, then the others from last to first) resume and
                // pause with the owner.
                val mapView = target as MapView
                // Only resume and pause reach the map; create, start, stop and destroy events are
                // ignored here.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> mapView.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                    else -> {}
                }
            }
            8 -> app.util3.CandidateHomeStartObserver(target as app.util3.CallbackHolder).onStateChanged(owner, event)
            9 -> app.leave.LeaveManagerStartObserver(target as LeaveManagerViewModel).onStateChanged(owner, event)
            10 -> app.staff.ui.TimesheetEditStartObserver(target as StaffTimesheetEditViewModel).onStateChanged(owner, event)
            11 -> {
                val nav = target as NavController
                // The host state always takes the new target state; the back stack's entries, which
                // exist only once a graph is set, each handle the event.
                nav.hostLifecycleState = event.targetState
                // The back stack is copied first, so entries reacting to the event can change the
                // stack without disturbing this loop.
                for (entry in ArrayList(nav.currentBackStack.value)) { entry.handleLifecycleEvent(event) }
            }
            12 -> app.compose.ManagerStartObserver(target as ManagerViewModel).onStateChanged(owner, event)
            // Refresh runs on every ON_START, so each return to the foreground reloads the data
            // again.
            13 -> { val m = target as TrainingViewModel; if (event == Lifecycle.Event.ON_START) m.refresh() }
            14 -> app.clockin.actions.AnnouncementsStartObserver(target as StaffViewModel).onStateChanged(owner, event)
            // Kind 15, FragmentNavigator's own observer, stands in FragmentTransitionObserver.kt (left out).
            16 -> { val m = target as ApplicationViewModelHolder; if (event == Lifecycle.Event.ON_START) m.refresh() }
            // started mirrors whether the owner is at least started: set on ON_START, cleared on
            // ON_STOP and left unchanged by all other events.
            17 -> { val m = target as Z3.StartedFlag; if (event == Lifecycle.Event.ON_START) m.started = true else if (event == Lifecycle.Event.ON_STOP) m.started = false }
            18 -> app.ui.screens3.StaffRosterStartObserver(target as StaffRosterViewModel).onStateChanged(owner, event)
            19 -> app.roster.RosterStartObserver(target as RosterViewModel).onStateChanged(owner, event)
            20 -> app.leave.ui3.LeaveStartObserver(target as StaffLeaveViewModel).onStateChanged(owner, event)
            21 -> app.timesheet.ui2.TimesheetApprovalStartObserver(target as PelviVanViewModel).onStateChanged(owner, event)
            else -> approvalscreen.NotificationsStartObserver(target as NotificationsViewModel).onStateChanged(owner, event)
        }
    }
}
