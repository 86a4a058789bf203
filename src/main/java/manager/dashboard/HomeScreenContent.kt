package manager.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import app.attachment.SessionStore
import app.claims.ManagerClaimsViewModel
import app.claims.RejectRemarksDialog
import app.navigation.NavigationClickAction
import app.navigation.routes.RouteNavigator
import app.timesheet.ui2.PelviVanViewModel
import com.lordazo.features.core.domain.model.Leave
import kotlinx.coroutines.CoroutineScope
import app.leave.LeaveManagerViewModel
import app.types.CelebrationType
import app.types.LeaveStatusFilter
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.model.StaffEvent
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import types.TimesheetStatus
import java.time.format.DateTimeFormatter

/**
 * The manager's dashboard body, the content of the first commit's [ErrorScreenContent] (under its
 * error banner), which builds it with what render hands on, in this order. It shows the count of
 * the pending leaves ([leavesState]) and the staff's birthdays and work anniversaries
 * ([staffEventsState]), which render's view model loads, and the first commit's approval sections
 * (ListSectionRenderer) of the pending claims, leaves and timesheets. Its tiles open my staff
 * ([rosterNav], with whether the events tab comes first), the pending leave requests ([profileNav])
 * and the pending timesheet requests ([quickActionNav]), each with the status's value; on entry it
 * asks [leaveVM] for the pending leaves that the leave requests show. The other arguments are
 * render's dialogs, sheets and callbacks, which are left out for want of the pieces that show them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class HomeScreenContent(
    private val bottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val photoUri: MutableState<Uri?>,
    private val onToggleAttachmentDialog: () -> Unit,
    private val sharedPrefs: SessionStore,
    private val onToggleMenu: () -> Unit,
    private val onToggleClaimDialog: () -> Unit,
    private val onToggleLeaveDialog: () -> Unit,
    private val onToggleTimesheetDialog: () -> Unit,
    private val onToggleLogoutDialog: () -> Unit,
    private val onAttachmentSourceSelected: (String) -> Unit,
    private val claimsState: State<UIState<*>>,
    private val timesheetsState: State<UIState<*>>,
    private val leavesState: State<UIState<*>>,
    private val staffEventsState: State<UIState<*>>,
    private val profileState: State<UIState<*>>,
    private val homeVM: ManagerDashboardViewModel,
    private val selectedItem: MutableState<Any?>,
    private val onToggleFilter: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val rosterNav: RouteNavigator,
    private val logoutClick: NavigationClickAction,
    private val chatCallback: NavigationClickAction,
    private val notificationsClick: NavigationClickAction,
    private val claimsVM: ManagerClaimsViewModel,
    private val notifNav: RouteNavigator,
    private val selectedId: MutableState<String>,
    private val rejectionRemarks: MutableState<String>,
    private val messageText: MutableState<String>,
    private val selectedIds: List<Any?>,
    private val profileClick: NavigationClickAction,
    private val leaveVM: LeaveManagerViewModel,
    private val profileNav: RouteNavigator,
    private val quickActionClick: NavigationClickAction,
    private val timesheetVM: PelviVanViewModel,
    private val quickActionNav: RouteNavigator,
    private val selectedList: MutableState<List<Any?>>,
    private val peersState: State<UIState<*>>,
    private val showFilter: MutableState<Boolean>,
    private val showAttachmentDialog: MutableState<Boolean>,
    private val attachmentSource: MutableState<String>,
    private val messageDialogText: MutableState<String>,
    private val showOnboarding: MutableState<Boolean>,
    private val onToggleOnboarding: () -> Unit,
    private val showMenu: MutableState<Boolean>,
    private val fragmentAction: Function0<Unit>,
    private val showClaimDialog: MutableState<Boolean>,
    private val showLeaveDialog: MutableState<Boolean>,
    private val showTimesheetDialog: MutableState<Boolean>,
    private val showLogoutDialog: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content]; it
    // hands Content none of its caller's change bits, which would let Content skip a redraw.
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        val pendingLeaves = leavesState.value as UIState<List<Leave>>
        val dashboardState = staffEventsState.value as UIState<List<StaffEvent>>
        // The pending leave requests that its tile opens read the leave view model's pending leaves.
        LaunchedEffect(leaveVM) { leaveVM.refresh() }
        val claims = sectionState(claimsState.value)
        val leaves = sectionState(pendingLeaves)
        val timesheets = sectionState(timesheetsState.value)
        val tab = selectedItem
        val ids = selectedId as MutableState<Any?>
        val message = messageText as MutableState<Any?>
        val resultRef = remember { Ref.ObjectRef<Any?>().apply { element = selectedIds } }
        LazyColumn(
            Modifier.fillMaxSize().background(AppColors.screenBackground),
            contentPadding = PaddingValues(16.dp),
        ) {
            item { Tile(stringResource(R.string.my_staff)) { rosterNav(false) } }
            item {
                Tile(count("${stringResource(R.string.leave)} · ${stringResource(R.string.pending)}", pendingLeaves)) {
                    profileNav(LeaveStatusFilter.PENDING.value)
                }
            }
            item {
                Tile(count("${stringResource(R.string.timesheet)} · ${stringResource(R.string.pending)}", timesheetsState.value as UIState<Any?>)) {
                    quickActionNav(TimesheetStatus.PENDING.value)
                }
            }
            item { Tile(stringResource(R.string.staff_events)) { rosterNav(true) } }
            val upcoming = dashboardState.data.orEmpty()
            when {
                dashboardState.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                dashboardState.hasError -> item { Text(dashboardState.errorMessage.orEmpty(), color = AppColors.textSecondary) }
                upcoming.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> items(upcoming) { event ->
                    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Text(event.name, color = AppColors.textPrimary)
                        Text(
                            stringResource(if (event.type == CelebrationType.BIRTHDAY) R.string.birthday else R.string.work_anniversary) +
                                " " + event.dateWithCurrentYear.format(DateTimeFormatter.ofPattern("dd MMM")),
                            color = AppColors.textSecondary,
                        )
                    }
                }
            }
            // The first commit's approval sections: the pending claims, leaves and timesheets, each
            // below the staff's events, opening its list on the pending status and approving an item at once.
            item(content = section(ListSectionRenderer(sharedPrefs, notificationsClick, claims, claimsVM, notifNav, {}, tab, ids, context, homeVM, message, resultRef, onToggleClaimDialog, 0)))
            item(content = section(ListSectionRenderer(sharedPrefs, profileClick, leaves, leaveVM, profileNav, {}, tab, ids, context, homeVM, message, resultRef, onToggleLeaveDialog, 1)))
            item(content = section(ListSectionRenderer(sharedPrefs, quickActionClick, timesheets, timesheetVM, quickActionNav, {}, tab, ids, context, homeVM, message, resultRef, onToggleTimesheetDialog, 2)))
        }
        // A claim's, a leave's or an associate's timesheets' Reject (ItemLoadHandler: the ids in
        // resultRef, then its dialog's toggle) asks for the remarks, which go with the rejection;
        // its section tells the answer.
        val pendingTimesheets = (timesheetsState.value.data as? List<TimesheetByAssociate>).orEmpty().flatMap { it.timesheets }
        val rejections = listOf<Pair<MutableState<Boolean>, (List<*>, String) -> Unit>>(
            showClaimDialog to { ids, text -> homeVM.rejectClaim(ids.first() as String, text, false) },
            showLeaveDialog to { ids, text -> homeVM.rejectLeave(ids.first() as String, text, false) },
            showTimesheetDialog to { ids, text -> homeVM.rejectTimesheets(text, false, pendingTimesheets.filter { it.id in ids }) },
        )
        for ((shown, reject) in rejections) {
            if (!shown.value) continue
            val remarks = remember { mutableStateOf("") }
            val error = remember { mutableStateOf<Any?>(null) }
            RejectRemarksDialog(remarks, error, { shown.value = false }) { text ->
                if (text.isBlank()) {
                    error.value = context.getString(R.string.error_remarks_required)
                } else {
                    messageText.value = context.getString(R.string.rejection_submitted)
                    reject(resultRef.element as List<*>, text)
                    shown.value = false
                }
            }
        }
    }
}

/** A section's list state, which ListSectionRenderer reads, following the view model's [state]. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun sectionState(state: UIState<*>): MutableState<UIState<List<Any?>>> {
    val holder = remember { mutableStateOf(state as UIState<List<Any?>>) }
    holder.value = state as UIState<List<Any?>>
    return holder
}

/** A compiled lazy item body (LazyItemScope, Composer, changed) as the item's composable content. */
@Suppress("UNCHECKED_CAST")
private fun section(body: (LazyItemScope, Composer, Int) -> Unit): @Composable LazyItemScope.() -> Unit =
    body as @Composable LazyItemScope.() -> Unit

/** A title with the size of a loaded list, or the title alone while it loads or when it failed. */
private fun count(title: String, state: UIState<Any?>): String =
    (state.data as? List<*>)?.let { "$title (${it.size})" } ?: title

@Composable
private fun Tile(title: String, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Text(title, Modifier.padding(16.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
    }
}
