package manager.dashboard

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
import kotlinx.coroutines.withContext
import app.types.ApprovalAction
import app.types.ApprovalListFilter
import com.lordazo.features.managerclaim.domain.model.ManagerClaimsBodyRequest
import com.lordazo.features.managerleave.domain.model.ManagerLeaveBodyRequest
import com.lordazo.features.pelvivan.domain.model.PelviVanRequest
import errors.ErrorHandler

/**
 * Holds the manager dashboard's screen state as Compose state. Each load or action writes its own
 * UIState field, so callers watch only the field for the request they started.
 */
class ManagerDashboardViewModel(
    val sharedPrefs: SessionStore,
    private val managerGetProfileUseCase: ManagerGetProfileUseCase,
    val managerUpdateProfileUseCase: ManagerUpdateProfileUseCase,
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
    val getClientUseCase: GetClientUseCase,
) : ViewModel() {

    /**
     * Null means no item is selected. selectItem(null) also clears the selection.
     */
    var selectedItemState by mutableStateOf<Any?>(null)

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
    var leavesState by mutableStateOf(UIState<List<Leave>>())
    var timesheetApprovalState by mutableStateOf(UIState<Any>())
    var timesheetsState by mutableStateOf(UIState<List<TimesheetByAssociate>>())
    var leaveRerouteState by mutableStateOf(UIState<Any>())
    var timesheetRerouteState by mutableStateOf(UIState<Any>())
    var claimRerouteState by mutableStateOf(UIState<Any>())
    var unreadItemsState by mutableStateOf(UIState<UnreadItemsResponse>())

    // Updates the currently selected navigation item
    val selectItem: (Any?) -> Unit = { selectedItemState = it }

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
            peersState = load { managerGetPeersUseCase() }
        }
    }

    fun loadStaffEvents() {
        staffEventsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            staffEventsState = load { managerGetStaffEventsUseCase() }
        }
    }

    fun loadClaims() {
        claimsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            claimsState = load { managerGetClaimsUseCase(ApprovalListFilter.PENDING.value, "") }
        }
    }

    fun loadTimesheets() {
        leavesState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            leavesState = load { managerGetLeavesUseCase(ApprovalListFilter.PENDING.value, "") }
        }
    }

    /**
     * Starts each request as its own coroutine with no ordering between them. Results can arrive
     * in any order, and one failing does not stop the others.
     */
    fun loadDashboard() {
        viewModelScope.launch(Dispatchers.Main) {
            saveWeekStartDay(this@ManagerDashboardViewModel)
        }
        // Each state is set to loading before its launch, so no field shows old data while its
        // request runs.
        profileState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            profileState = load { managerGetProfileUseCase() }
        }
        timesheetsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            timesheetsState = load { managerGetStaffTimesheetsByStaffUseCase(ApprovalListFilter.PENDING.value, "", 0, "desc") }
        }
        loadClaims()
        loadPeers()
        loadStaffEvents()
        loadTimesheets()
        unreadItemsState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            unreadItemsState = load { getUnreadItemsUseCase() }
        }
    }

    /**
     * The same call approves or rejects depending on approve. rejectionRemarks is passed through
     * in both cases.
     */
    fun rejectTimesheets(rejectionRemarks: String, approve: Boolean, timesheetsData: List<ApproveTimesheetItem>) {
        timesheetApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            timesheetApprovalState = load { managerApproveRejectTimesheetUseCase(listOfNotNull(PelviVanRequest.TIMESHEET_IDS.value to timesheetsData.filter { it.isChecked }.map { it.id }, PelviVanRequest.ACTION.value to action(approve), if (!approve) PelviVanRequest.REJECTION_REMARKS.value to rejectionRemarks else null).toMap()) }
        }
    }

    /**
     * claimId and approve go to the use case as given, and the whole result replaces
     * claimApprovalState.
     */
    fun rejectClaim(claimId: String, rejectionRemarks: String, approve: Boolean) {
        claimApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            claimApprovalState = load { managerApproveRejectClaimUseCase(decision(ManagerClaimsBodyRequest.CLAIM_ID.value to claimId, ManagerClaimsBodyRequest.ACTION.value, approve, ManagerClaimsBodyRequest.REJECTION_REMARKS.value, rejectionRemarks)) }
        }
    }

    fun rejectLeave(leaveId: String, rejectionRemarks: String, approve: Boolean) {
        leaveApprovalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            leaveApprovalState = load { managerApproveRejectLeaveUseCase(decision(ManagerLeaveBodyRequest.LEAVE_ID.value to leaveId, ManagerLeaveBodyRequest.ACTION.value, approve, ManagerLeaveBodyRequest.REJECTION_REMARKS.value, rejectionRemarks)) }
        }
    }

    // The use cases answer plainly: the answer, fetched on IO, becomes the state's data, and a
    // failure its error.
    private suspend fun <T> load(fetch: suspend () -> T): UIState<T> = try {
        UIState(data = withContext(Dispatchers.IO) { fetch() })
    } catch (e: Throwable) {
        ErrorHandler.errorState(e)
    }

    private fun action(approve: Boolean) = if (approve) ApprovalAction.APPROVE.value else ApprovalAction.REJECT.value

    // An approval or rejection body: the item's id, the action and, when given, the remarks.
    private fun decision(id: Pair<String, String>, actionKey: String, approve: Boolean, remarksKey: String, remarks: String): Map<String, Any> =
        listOfNotNull(id, actionKey to action(approve), if (remarks.isNotEmpty()) remarksKey to remarks else null).toMap()
}
