/*
 * Holds the manager dashboard's Compose-observable state, with one UIState per list or per action
 * plus a selected item, and starts every load, upload and decision in viewModelScope on the main
 * dispatcher. Each public entry point first sets its own state to loading on the caller's thread,
 * then launches a package-level helper, mostly passing this view model as an argument.
 * loadDashboard fans out to every loader at once, and actionResultHandler later puts the action
 * states back to a fresh UIState once a form finishes.
 */
package manager.dashboard

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import com.lordazo.features.core.domain.GetClientUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.auth.domain.model.ManagerProfile as ManagerProfileModel
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Manager as PeerInfo
import com.lordazo.features.core.domain.model.Timesheet as ApproveTimesheetItem
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UnreadItem as UnreadItemsResponse
import com.lordazo.features.managercore.domain.model.StaffEvent as WeeklyEvents
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.managerclaim.domain.ManagerApproveRejectClaimUseCase
import com.lordazo.features.managerclaim.domain.ManagerGetClaimsUseCase
import com.lordazo.features.managerclaim.domain.ManagerRerouteClaimUseCase
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import com.lordazo.features.managercore.domain.ManagerGetProfileUseCase
import com.lordazo.features.managercore.domain.ManagerGetStaffEventsUseCase
import com.lordazo.features.managercore.domain.ManagerUpdateProfileUseCase
import com.lordazo.features.managerleave.domain.ManagerApproveRejectLeaveUseCase
import com.lordazo.features.managerleave.domain.ManagerGetLeavesUseCase
import com.lordazo.features.managerleave.domain.ManagerRerouteLeaveUseCase
import com.lordazo.features.pelvivan.domain.ManagerApproveRejectTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByStaffUseCase
import com.lordazo.features.pelvivan.domain.ManagerRerouteTimesheetUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.dashboard.loadClaims as fetchClaims
import manager.dashboard.loadLeaves as fetchLeaves
import manager.dashboard.loadPeers as fetchPeers
import manager.dashboard.loadStaffEvents as fetchStaffEvents

/**
 * Use cases are internal or public constructor properties, so code in the same module that is
 * given this view model can reach each of them.
 */
class ManagerDashboardViewModel(
    val sharedPrefs: SessionStore,
    internal val managerGetProfileUseCase: ManagerGetProfileUseCase,
    internal val managerUpdateProfileUseCase: ManagerUpdateProfileUseCase,
    internal val managerGetClaimsUseCase: ManagerGetClaimsUseCase,
    internal val managerApproveRejectClaimUseCase: ManagerApproveRejectClaimUseCase,
    internal val managerRerouteClaimUseCase: ManagerRerouteClaimUseCase,
    internal val managerGetLeavesUseCase: ManagerGetLeavesUseCase,
    internal val managerApproveRejectLeaveUseCase: ManagerApproveRejectLeaveUseCase,
    internal val managerRerouteLeaveUseCase: ManagerRerouteLeaveUseCase,
    internal val managerGetStaffEventsUseCase: ManagerGetStaffEventsUseCase,
    internal val managerGetPeersUseCase: ManagerGetPeersUseCase,
    internal val managerGetStaffTimesheetsByStaffUseCase: ManagerGetStaffTimesheetsByStaffUseCase,
    internal val managerApproveRejectTimesheetUseCase: ManagerApproveRejectTimesheetUseCase,
    internal val managerRerouteTimesheetUseCase: ManagerRerouteTimesheetUseCase,
    internal val getUnreadItemsUseCase: GetUnreadItemsUseCase,
    val getClientUseCase: GetClientUseCase,
) : ViewModel() {

    /**
     * Typed Any? because it holds either a navigation selection or, after uploadImage, the decoded
     * Bitmap or null.
     */
    var selectedItemState by mutableStateOf<Any?>(null)

    /**
     * Every state starts as a default UIState and is replaced by a loading UIState just before its
     * coroutine launches.
     */
    var profileState by mutableStateOf(UIState<ManagerProfileModel>())
    var claimsState by mutableStateOf(UIState<List<Claim>>())
    /**
     * Shared by two flows: uploadImage marks it during a picture upload, and actionResultHandler
     * entry 4 resets it together with the selection.
     */
    var claimsActionState by mutableStateOf(UIState<Any>())
    var peersState by mutableStateOf(UIState<List<PeerInfo>>())
    /**
     * Action results are typed Any, and each action state is reset to an empty UIState by
     * actionResultHandler after its form closes.
     */
    var claimApprovalState by mutableStateOf(UIState<Any>())
    var staffEventsState by mutableStateOf(UIState<List<WeeklyEvents>>())
    var leaveApprovalState by mutableStateOf(UIState<Any>())
    var leavesState by mutableStateOf(UIState<List<Leave>>())
    var timesheetApprovalState by mutableStateOf(UIState<Any>())
    var timesheetsState by mutableStateOf(UIState<List<TimesheetByAssociate>>())
    var leaveRerouteState by mutableStateOf(UIState<Any>())
    var timesheetRerouteState by mutableStateOf(UIState<Any>())
    var claimRerouteState by mutableStateOf(UIState<Any>())
    /**
     * Only loadDashboard marks this as loading, since no standalone loader exists for unread
     * items.
     */
    var unreadItemsState by mutableStateOf(UIState<UnreadItemsResponse>())

    // Updates the currently selected navigation item
    val selectItem: (Any?) -> Unit = { selectedItemState = it }

    /**
     * Uploads the picked image as the manager's profile picture: the decoded bitmap becomes the
     * selected item, which UploadProfilePicCoroutine sends, and claimsActionState shows the upload.
     * An image that can't be decoded uploads nothing. The picker's flag isn't read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun uploadImage(context: Context, uri: Uri, flag: Boolean) {
        // openInputStream can return null, which skips decoding, and use closes the stream even if
        // decoding throws; decodeStream returns null for data it can't decode.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        // Runs even for a null bitmap, so a failed decode also clears any previous selection.
        selectItem(bitmap)
        if (bitmap != null) {
            claimsActionState = UIState(true)
            // Runs in viewModelScope, so the upload is cancelled if the view model is cleared.
            viewModelScope.launch(Dispatchers.Main) { UploadProfilePicCoroutine(this@ManagerDashboardViewModel).invoke() }
        }
    }

    fun loadPeers() {
        // Set before the launch so observers see loading at once, before the coroutine is
        // dispatched.
        peersState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            fetchPeers(this@ManagerDashboardViewModel)
        }
    }

    fun loadStaffEvents() {
        staffEventsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // Unlike the other loaders, this helper is called without passing the view model.
            fetchStaffEvents()
        }
    }

    fun loadClaims() {
        claimsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            fetchClaims(this@ManagerDashboardViewModel)
        }
    }

    fun loadLeaves() {
        leavesState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            fetchLeaves(this@ManagerDashboardViewModel)
        }
    }

    fun loadTimesheets() {
        timesheetsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadPendingTimesheets()
        }
    }

    /**
     * Each piece loads in its own coroutine, so results arrive in no fixed order and one failing
     * load doesn't stop the others; launching on Dispatchers.Main from the main thread queues them
     * to start after this method returns.
     */
    fun loadDashboard() {
        viewModelScope.launch(Dispatchers.Main) {
            // The week-start save has no state of its own and isn't shown as loading.
            saveWeekStartDay(this@ManagerDashboardViewModel)
        }
        profileState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadProfile(this@ManagerDashboardViewModel)
        }
        // Does the same as loadTimesheets, written out inline.
        timesheetsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadPendingTimesheets()
        }
        loadClaims()
        loadPeers()
        loadStaffEvents()
        loadLeaves()
        unreadItemsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            loadUnreadItems()
        }
    }

    /**
     * The same call approves or rejects the timesheets depending on approve.
     * rejectionRemarks is sent only with a rejection.
     */
    fun rejectTimesheets(rejectionRemarks: String, approve: Boolean, timesheetsData: List<ApproveTimesheetItem>) {
        // The whole list goes in one call, and actionResultHandler entry 0 later resets this
        // state.
        timesheetApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            reviewTimesheets(timesheetsData, approve, rejectionRemarks, this@ManagerDashboardViewModel)
        }
    }

    /**
     * claimId and approve go to the use case as given (the remarks only with a rejection), and the
     * whole result replaces claimApprovalState.
     */
    fun rejectClaim(claimId: String, rejectionRemarks: String, approve: Boolean) {
        // actionResultHandler entry 5 resets this state once the dialog finishes.
        claimApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            submitClaimDecision(claimId, approve, rejectionRemarks, this@ManagerDashboardViewModel)
        }
    }

    /**
     * Leave decisions report through leaveApprovalState, which actionResultHandler resets in its
     * fallback branch for any entry other than 0 to 5.
     */
    fun rejectLeave(leaveId: String, rejectionRemarks: String, approve: Boolean) {
        leaveApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The helper takes approve before rejectionRemarks, the reverse of this method's
            // parameter order.
            submitLeaveDecision(leaveId, approve, rejectionRemarks, this@ManagerDashboardViewModel)
        }
    }
}
