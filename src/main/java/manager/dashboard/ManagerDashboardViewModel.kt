package manager.dashboard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import com.lordazo.features.core.domain.GetClientUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.UIState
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

/**
 * Holds the manager dashboard's screen state as Compose state. Each load or action writes its own
 * UIState field, so callers watch only the field for the request they started.
 */
class ManagerDashboardViewModel(
    private val sharedPrefs: SessionStore,
    private val managerGetProfileUseCase: ManagerGetProfileUseCase,
    private val managerUpdateProfileUseCase: ManagerUpdateProfileUseCase,
    private val managerGetClaimsUseCase: ManagerGetClaimsUseCase,
    private val managerApproveRejectClaimUseCase: ManagerApproveRejectClaimUseCase,
    private val managerRerouteClaimUseCase: ManagerRerouteClaimUseCase,
    private val managerGetLeavesUseCase: ManagerGetLeavesUseCase,
    private val managerApproveRejectLeaveUseCase: ManagerApproveRejectLeaveUseCase,
    private val managerRerouteLeaveUseCase: ManagerRerouteLeaveUseCase,
    private val managerGetStaffEventsUseCase: ManagerGetStaffEventsUseCase,
    private val managerGetPeersUseCase: ManagerGetPeersUseCase,
    private val managerGetStaffTimesheetsByStaffUseCase: ManagerGetStaffTimesheetsByStaffUseCase,
    private val managerApproveRejectTimesheetUseCase: ManagerApproveRejectTimesheetUseCase,
    private val managerRerouteTimesheetUseCase: ManagerRerouteTimesheetUseCase,
    private val getUnreadItemsUseCase: GetUnreadItemsUseCase,
    private val getClientUseCase: GetClientUseCase,
) : ViewModel() {

    /**
     * Null means no item is selected. selectItem(null) also clears the selection.
     */
    var selectedItemState by mutableStateOf<NavItem?>(null)

    /**
     * Every field starts as an empty UIState. Only the matching load or action call ever fills it
     * in.
     */
    var profileState by mutableStateOf(UIState<ManagerProfileModel>())
    var claimsState by mutableStateOf(UIState<List<Claim>>())
    var claimsActionState by mutableStateOf(UIState<Any>())
    var peersState by mutableStateOf(UIState<List<PeerInfo>>())
    var claimApprovalState by mutableStateOf(UIState<Any>())
    var staffEventsState by mutableStateOf(UIState<List<WeeklyEvents>>())
    var leaveApprovalState by mutableStateOf(UIState<Any>())
    var leavesState by mutableStateOf(UIState<StaffLeavesModel>())
    var timesheetApprovalState by mutableStateOf(UIState<Any>())
    var timesheetsState by mutableStateOf(UIState<TimesheetsModel>())
    var leaveRerouteState by mutableStateOf(UIState<Any>())
    var timesheetRerouteState by mutableStateOf(UIState<Any>())
    var claimRerouteState by mutableStateOf(UIState<Any>())
    var unreadItemsState by mutableStateOf(UIState<UnreadItemsResponse>())

    // Updates the currently selected navigation item
    val selectItem: (NavItem?) -> Unit = { selectedItemState = it }

    /**
     * The loading state is set before the coroutine starts, so the UI sees it at once. A second
     * call while a request is still running starts another request, and whichever finishes last
     * sets peersState.
     */
    fun loadPeers() {
        peersState = UIState(isLoading = true)
        // The result is assigned on the main dispatcher, so Compose state is written from the UI
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            peersState = managerGetPeersUseCase()
        }
    }

    fun loadStaffEvents() {
        staffEventsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            staffEventsState = managerGetStaffEventsUseCase()
        }
    }

    fun loadClaims() {
        claimsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            claimsState = managerGetClaimsUseCase()
        }
    }

    fun loadTimesheets() {
        leavesState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            leavesState = managerGetLeavesUseCase()
        }
    }

    /**
     * Starts each request as its own coroutine with no ordering between them. Results can arrive
     * in any order, and one failing does not stop the others.
     */
    fun loadDashboard() {
        viewModelScope.launch(Dispatchers.Main) {
            SaveWeekStartDay().save(IndustryType.SALONS)
        }
        // Each state is set to loading before its launch, so no field shows old data while its
        // request runs.
        profileState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            profileState = managerGetProfileUseCase()
        }
        timesheetsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            timesheetsState = managerGetStaffTimesheetsByStaffUseCase()
        }
        loadClaims()
        loadPeers()
        loadStaffEvents()
        loadTimesheets()
        unreadItemsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            unreadItemsState = getUnreadItemsUseCase()
        }
    }

    /**
     * The same call approves or rejects depending on approve. rejectionRemarks is passed through
     * in both cases.
     */
    fun rejectTimesheets(rejectionRemarks: String, approve: Boolean, timesheetsData: List<ApproveTimesheetItem>) {
        timesheetApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            timesheetApprovalState = managerApproveRejectTimesheetUseCase(timesheetsData, approve, rejectionRemarks)
        }
    }

    /**
     * claimId and approve go to the use case as given, and the whole result replaces
     * claimApprovalState.
     */
    fun rejectClaim(claimId: String, rejectionRemarks: String, approve: Boolean) {
        claimApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            claimApprovalState = managerApproveRejectClaimUseCase(claimId, approve, rejectionRemarks)
        }
    }

    fun rejectLeave(leaveId: String, rejectionRemarks: String, approve: Boolean) {
        leaveApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            leaveApprovalState = managerApproveRejectLeaveUseCase(leaveId, approve, rejectionRemarks)
        }
    }
}
