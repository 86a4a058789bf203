package app.leave

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.types.ApprovalListFilter
import app.types.LeaveStatusFilter
import app.ui.dialog.formatDateOrToday
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import com.lordazo.features.managerleave.domain.ManagerApproveRejectLeaveUseCase
import com.lordazo.features.managerleave.domain.ManagerGetLeavesUseCase
import com.lordazo.features.managerleave.domain.ManagerRerouteLeaveUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the manager's leave screens: one list state and one date window per status, a month view,
 * and the reroute and reject actions. Every launch runs on Dispatchers.Main, so the snapshot
 * states are only written from the main thread.
 */
@HiltViewModel
class LeaveManagerViewModel @Inject constructor(
    private val managerGetLeavesUseCase: ManagerGetLeavesUseCase,
    private val managerApproveRejectLeaveUseCase: ManagerApproveRejectLeaveUseCase,
    private val managerRerouteLeaveUseCase: ManagerRerouteLeaveUseCase,
    private val managerGetPeersUseCase: ManagerGetPeersUseCase,
    private val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {

    val stateList = mutableStateListOf(UIState<Any>())

    var staffList by mutableStateOf<List<StaffModel>>(emptyList(), androidx.compose.runtime.neverEqualPolicy())
    val onStaffListChange: (List<StaffModel>) -> Unit = { staffList = it }

    var unreadState by mutableStateOf(UIState<UnreadItems>())
    val allLeavesState = mutableStateOf(UIState<List<LeaveModel>>())

    // Date range for pending leaves (default: last 7 days)
    var pendingStartDate by mutableStateOf(LocalDate.now().minusDays(7))
    val onPendingStartDateChange: (LocalDate) -> Unit = { pendingStartDate = it }
    var pendingEndDate by mutableStateOf<LocalDate?>(LocalDate.now())
    val onPendingEndDateChange: (LocalDate?) -> Unit = { pendingEndDate = it }
    val pendingLeaves = mutableStateOf(UIState<List<LeaveModel>>(), androidx.compose.runtime.neverEqualPolicy())
    val onPendingLeavesChange: (UIState<List<LeaveModel>>) -> Unit = { pendingLeaves.value = it }

    // Date ranges and state for each leave status
    var approvedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
    val onApprovedStartDateChange: (LocalDate) -> Unit = { approvedStartDate = it }
    var approvedEndDate by mutableStateOf<LocalDate?>(LocalDate.now())
    val onApprovedEndDateChange: (LocalDate?) -> Unit = { approvedEndDate = it }
    val approvedLeaves = mutableStateOf(UIState<List<LeaveModel>>(), androidx.compose.runtime.neverEqualPolicy())
    val onApprovedLeavesChange: (UIState<List<LeaveModel>>) -> Unit = { approvedLeaves.value = it }

    var rejectedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
    val onRejectedStartDateChange: (LocalDate) -> Unit = { rejectedStartDate = it }
    var rejectedEndDate by mutableStateOf<LocalDate?>(LocalDate.now())
    val onRejectedEndDateChange: (LocalDate?) -> Unit = { rejectedEndDate = it }
    val rejectedLeaves = mutableStateOf(UIState<List<LeaveModel>>(), androidx.compose.runtime.neverEqualPolicy())
    val onRejectedLeavesChange: (UIState<List<LeaveModel>>) -> Unit = { rejectedLeaves.value = it }

    var takenStartDate by mutableStateOf(LocalDate.now().minusDays(7))
    val onTakenStartDateChange: (LocalDate) -> Unit = { takenStartDate = it }
    var takenEndDate by mutableStateOf<LocalDate?>(LocalDate.now())
    val onTakenEndDateChange: (LocalDate?) -> Unit = { takenEndDate = it }
    val takenLeaves = mutableStateOf(UIState<List<LeaveModel>>(), androidx.compose.runtime.neverEqualPolicy())
    val onTakenLeavesChange: (UIState<List<LeaveModel>>) -> Unit = { takenLeaves.value = it }

    var canceledStartDate by mutableStateOf(LocalDate.now().minusDays(7))
    val onCanceledStartDateChange: (LocalDate) -> Unit = { canceledStartDate = it }
    var canceledEndDate by mutableStateOf<LocalDate?>(LocalDate.now())
    val onCanceledEndDateChange: (LocalDate?) -> Unit = { canceledEndDate = it }
    val canceledLeaves = mutableStateOf(UIState<List<LeaveModel>>(), androidx.compose.runtime.neverEqualPolicy())
    val onCanceledLeavesChange: (UIState<List<LeaveModel>>) -> Unit = { canceledLeaves.value = it }

    var approvalState by mutableStateOf(UIState<UnreadItems>())
        private set

    private var peersState by mutableStateOf(UIState<List<StaffModel>>())
    var rerouteState by mutableStateOf(UIState<RerouteRequest>())
        private set

    var selectedDate by mutableStateOf(LocalDate.now())
    val onSelectedDateChange: (LocalDate) -> Unit = { selectedDate = it }
    /**
     * First day of the month at creation time. loadMonthLeaves reads selectedDate, not this value.
     */
    var monthStartDate by mutableStateOf(LocalDate.now().withDayOfMonth(1))
    val onMonthStartDateChange: (LocalDate) -> Unit = { monthStartDate = it }

    /**
     * The loading flags are set before each launch, so the screen shows loading at once. Unread
     * counts, peers and the leave lists load independently and can finish in any order.
     */
    fun refresh() {
        unreadState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = getUnreadItemsUseCase.invoke(
                "statuscount,exemption,unread")
            unreadState = when (result) {
                is ResultState.Error -> UIState(isLoading = false, error = result.exception)
                is ResultState.Success -> UIState(isLoading = false, data = result.data)
            }
        }
        peersState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = managerGetPeersUseCase.invoke()
            peersState = when (result) {
                is ResultState.Error -> UIState(isLoading = false, error = result.exception)
                is ResultState.Success -> UIState(isLoading = false, data = result.data)
            }
        }
        loadAllStatuses()
    }

    /**
     * Starts six independent requests. Each one writes only its own state.
     */
    private fun loadAllStatuses() {
        // Load leaves for the selected month
        loadMonthLeaves()
        // Load all statuses with individual date ranges
        fetchLeaves(LeaveStatusFilter.PENDING, null, pendingLeaves)
        fetchLeaves(LeaveStatusFilter.APPROVED, null, approvedLeaves)
        fetchLeaves(LeaveStatusFilter.REJECTED, null, rejectedLeaves)
        // Taken and canceled also pass their status as the extra filter. Pending, approved and
        // rejected pass null.
        fetchLeaves(LeaveStatusFilter.TAKEN, "status:taken;", takenLeaves)
        fetchLeaves(LeaveStatusFilter.CANCELED, "status:canceled;", canceledLeaves)
    }

    /**
     * On success the leave is dropped from the local pending list and nothing is fetched again. A
     * null leaveId removes only entries whose leaveId is also null.
     */
    fun rerouteLeave(rerouteRequest: RerouteRequest?, leaveId: String?) {
        rerouteState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = managerRerouteLeaveUseCase.invoke(rerouteRequest)
            rerouteState = when (result) {
                is ResultState.Error -> UIState(isLoading = false, error = result.exception)
                is ResultState.Success -> UIState(isLoading = false, data = result.data)
            }
            // Success is judged by non-null data. A Success without data leaves the pending list
            // as it was.
            if(rerouteState.data != null){
                // After successful reroute, remove the leave from pending list
                val currentList = pendingLeaves.value.data ?: emptyList()
                val updatedList = currentList.filter { it.leaveId != leaveId }
                pendingLeaves.value = UIState(data = updatedList)
            }
        }
    }

    fun clearRerouteState() {
        rerouteState = UIState()
    }

    /**
     * Builds one request from the window that matches the status. A null end date means today.
     * Pending filters only by approval status. All other statuses send "all" and add a status
     * term, giving for example "startDate:dd MM yyyy;endDate:dd MM yyyy;status:approved;".
     */
    fun fetchLeaves(
        queryType: LeaveStatusFilter,
        extraFilter: String? = null,
        leavesData: MutableState<UIState<List<LeaveModel>>>,
        isMonthData: Boolean = false
    ) {
        // Set before the request starts, so a second call shows loading again until its own result
        // arrives.
        leavesData.value = UIState(isLoading = true)

        var dateFilter = ""
        var approvalStatus = ""

        when (queryType) {
            LeaveStatusFilter.PENDING -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = pendingStartDate)
                val endDate = pendingEndDate ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};"
                approvalStatus = ApprovalListFilter.PENDING.value
            }
            LeaveStatusFilter.APPROVED -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = approvedStartDate)
                val endDate = approvedEndDate ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:approved;"
                approvalStatus = "all"
            }
            LeaveStatusFilter.REJECTED -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = rejectedStartDate)
                val endDate = rejectedEndDate ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:rejected;"
                approvalStatus = "all"
            }

            LeaveStatusFilter.TAKEN -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = takenStartDate)
                val endDate = takenEndDate ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:taken;"
                approvalStatus = "all"
            }

            // Canceled and every other query type use the canceled date range
            else -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = canceledStartDate)
                val endDate = canceledEndDate ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:canceled;"
                approvalStatus = "all"
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            val result = managerGetLeavesUseCase.invoke(
                approvalStatus,
                dateFilter,
                extraFilter
            )

            leavesData.value = when (result) {
                is ResultState.Error -> {
                    // Data is set to null, so a failed reload does not keep showing the earlier
                    // list.
                    UIState(isLoading = false, error = result.exception, data = null)
                }
                is ResultState.Success -> {
                    // A Success without data becomes an empty list, so screens can treat null as
                    // "not loaded".
                    val data = result.data ?: emptyList()
                    UIState(isLoading = false, data = data)
                }
            }
        }
    }

    fun loadMonthLeaves() {
        // Produces a filter such as "month:" followed by the full month name and year, from the
        // pattern "MMMM yyyy".
        val selectedMonth = formatDateOrToday(pattern = "MMMM yyyy", date = selectedDate)
        val monthFilter = "month:$selectedMonth"
        fetchLeaves(LeaveStatusFilter.ALL, monthFilter, allLeavesState, isMonthData = true)
    }

    fun rejectLeave(leaveId: String, rejectionRemarks: String, isLcm: Boolean) {
        approvalState = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The request parameters are built inline and passed straight to the use case.
            val result = object : BaseParams<Param>() {
                override fun buildParams(): Param {
                    return Param(leaveId, 2, rejectionRemarks)
                }
            }.let { managerApproveRejectLeaveUseCase.invoke(it) }

            approvalState = when (result) {
                is ResultState.Error -> UIState(isLoading = false, error = result.exception)
                is ResultState.Success -> {
                    UIState(
                        isLoading = false,
                        data = result.data,
                    )
                }
            }
            // Remove from pending list after rejection
            if (approvalState.data != null) {
                // Only a result that carries data removes the leave. On error the pending list is
                // left unchanged.
                removeLeaveFromPending(leaveId)
            }
        }
    }

    /**
     * If the pending list has no data yet, it becomes an empty list.
     */
    private fun removeLeaveFromPending(leaveId: String) {
        val updatedList = pendingLeaves.value.data?.filter { it.leaveId != leaveId } ?: emptyList()
        pendingLeaves.value = UIState(data = updatedList)
    }
}
