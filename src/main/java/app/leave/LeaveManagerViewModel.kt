/*
 * Holds the screen state for a manager's leave pages: per-status leave lists, each with its own
 * editable date range, a month view, unread items, peers, and the results of approve, reject and
 * reroute actions. refresh starts the unread and peers loads and then every list load. Each load
 * sets its state to loading synchronously and fills it from a coroutine on the main dispatcher.
 * fetchLeaves turns a status and its matching date range into filter strings and hands them to
 * FetchLeavesHandler. Reroute and reject trim the local pending list on success instead of
 * fetching again.
 */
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
import app.ui.dialog.DateTimeUtils.formatDateOrToday
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import com.lordazo.features.managerleave.domain.ManagerApproveRejectLeaveUseCase
import com.lordazo.features.managerleave.domain.ManagerGetLeavesUseCase
import com.lordazo.features.managerleave.domain.ManagerRerouteLeaveUseCase
import errors.handleError
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each use case is called from viewModelScope coroutines, so their work is tied to the view
 * model's lifetime and is cancelled when it is cleared.
 */
class LeaveManagerViewModel(
    val managerGetLeavesUseCase: ManagerGetLeavesUseCase,
    val managerApproveRejectLeaveUseCase: ManagerApproveRejectLeaveUseCase,
    val managerRerouteLeaveUseCase: ManagerRerouteLeaveUseCase,
    val managerGetPeersUseCase: ManagerGetPeersUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase
) : ViewModel() {

    /**
     * Starts with one empty state rather than no states, so index 0 exists before any leaves are
     * picked.
     */
    val stateList = mutableStateListOf(UIState<Any>())

    /**
     * neverEqualPolicy makes every assignment notify readers even when the new list equals the old
     * one, so handing back the same mutated list still triggers recomposition.
     */
    var staffList by mutableStateOf<List<Any>>(emptyList(), androidx.compose.runtime.neverEqualPolicy())
    val onStaffListChange: (List<Any>) -> Unit = { staffList = it }

    val unreadState = mutableStateOf(UIState<Any>())
    val allLeavesState = mutableStateOf(UIState<List<Leave>>())

    // Date range for pending leaves (default: last 7 days)
    val pendingStartDate = mutableStateOf(LocalDate.now().minusDays(7))
    val onPendingStartDateChange: (LocalDate) -> Unit = { pendingStartDate.value = it }
    /**
     * A null end date is allowed; fetchLeaves then uses today.
     */
    val pendingEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onPendingEndDateChange: (LocalDate?) -> Unit = { pendingEndDate.value = it }
    /**
     * Like staffList, each status list uses neverEqualPolicy, so reassigning an equal UIState
     * still counts as a change.
     */
    val pendingLeaves = mutableStateOf(UIState<List<Leave>>(), androidx.compose.runtime.neverEqualPolicy())
    val onPendingLeavesChange: (UIState<List<Leave>>) -> Unit = { pendingLeaves.value = it }

    // Date ranges and state for each leave status
    val approvedStartDate = mutableStateOf(LocalDate.now().minusDays(7))
    val onApprovedStartDateChange: (LocalDate) -> Unit = { approvedStartDate.value = it }
    val approvedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onApprovedEndDateChange: (LocalDate?) -> Unit = { approvedEndDate.value = it }
    val approvedLeaves = mutableStateOf(UIState<List<Leave>>(), androidx.compose.runtime.neverEqualPolicy())
    val onApprovedLeavesChange: (UIState<List<Leave>>) -> Unit = { approvedLeaves.value = it }

    val rejectedStartDate = mutableStateOf(LocalDate.now().minusDays(7))
    val onRejectedStartDateChange: (LocalDate) -> Unit = { rejectedStartDate.value = it }
    val rejectedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onRejectedEndDateChange: (LocalDate?) -> Unit = { rejectedEndDate.value = it }
    val rejectedLeaves = mutableStateOf(UIState<List<Leave>>(), androidx.compose.runtime.neverEqualPolicy())
    val onRejectedLeavesChange: (UIState<List<Leave>>) -> Unit = { rejectedLeaves.value = it }

    val takenStartDate = mutableStateOf(LocalDate.now().minusDays(7))
    val onTakenStartDateChange: (LocalDate) -> Unit = { takenStartDate.value = it }
    val takenEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onTakenEndDateChange: (LocalDate?) -> Unit = { takenEndDate.value = it }
    val takenLeaves = mutableStateOf(UIState<List<Leave>>(), androidx.compose.runtime.neverEqualPolicy())
    val onTakenLeavesChange: (UIState<List<Leave>>) -> Unit = { takenLeaves.value = it }

    val canceledStartDate = mutableStateOf(LocalDate.now().minusDays(7))
    val onCanceledStartDateChange: (LocalDate) -> Unit = { canceledStartDate.value = it }
    val canceledEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onCanceledEndDateChange: (LocalDate?) -> Unit = { canceledEndDate.value = it }
    val canceledLeaves = mutableStateOf(UIState<List<Leave>>(), androidx.compose.runtime.neverEqualPolicy())
    val onCanceledLeavesChange: (UIState<List<Leave>>) -> Unit = { canceledLeaves.value = it }

    val approvalState = mutableStateOf(UIState<Any>())

    /**
     * The leaves picked for the approval page (peersSource writes them); stateList holds one
     * attachments state for each of them.
     */
    val peersState = mutableStateOf<List<Leave>>(emptyList())
    val peersSource: (Any?) -> Unit = ManagerLeaveStateSetter(0, this)
    // The manager's peers
    val peersUiState = mutableStateOf(UIState<Any>())
    val rerouteState = mutableStateOf(UIState<Any>())

    /**
     * selectedDate picks the month that loadMonthLeaves asks for.
     */
    val selectedDate = mutableStateOf(LocalDate.now())
    val onSelectedDateChange: (LocalDate) -> Unit = { selectedDate.value = it }
    val monthStartDate = mutableStateOf(LocalDate.now().withDayOfMonth(1))
    val onMonthStartDateChange: (LocalDate) -> Unit = { monthStartDate.value = it }

    /**
     * Fires all loads at once without awaiting any, so they finish in no fixed order; unread and
     * peers each get their own coroutine and error handling.
     */
    fun refresh() {
        unreadState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                unreadState.value = UIState(isLoading = false, data = getUnreadItemsUseCase.invoke())
            } catch (e: Throwable) {
                // On failure the error is routed into the same state object the UI reads.
                e.handleError(unreadState)
            }
        }
        peersUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                peersUiState.value = UIState(isLoading = false, data = managerGetPeersUseCase.invoke())
            } catch (e: Throwable) {
                e.handleError(peersUiState)
            }
        }
        loadAllStatuses()
    }

    /**
     * Six requests: the month view plus the five status lists, each written to its own state.
     */
    private fun loadAllStatuses() {
        // Load leaves for the selected month
        loadMonthLeaves()
        // Load all statuses with individual date ranges
        fetchLeaves(LeaveStatusFilter.PENDING, null, pendingLeaves)
        fetchLeaves(LeaveStatusFilter.APPROVED, null, approvedLeaves)
        fetchLeaves(LeaveStatusFilter.REJECTED, null, rejectedLeaves)
        // Taken and canceled also pass a status extraFilter; their dateFilter carries the same
        // status segment.
        fetchLeaves(LeaveStatusFilter.TAKEN, "status:taken;", takenLeaves)
        fetchLeaves(LeaveStatusFilter.CANCELED, "status:canceled;", canceledLeaves)
    }

    /**
     * On success the leave is dropped from the local pending list and nothing is fetched again. A
     * null leaveId matches no leave, so the list stays as it was.
     */
    fun rerouteLeave(rerouteRequest: RerouteRequest?, leaveId: String?) {
        rerouteState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // A null rerouteRequest makes !! throw inside the try, so it ends in handleError
                // like a failed call.
                rerouteState.value = UIState(isLoading = false, data = managerRerouteLeaveUseCase.invoke(rerouteRequest!!))
            } catch (e: Throwable) {
                e.handleError(rerouteState)
            }
            // The loading state set above has no data, so non-null data here was written during
            // this launch, normally by a successful call.
            if(rerouteState.value.data != null){
                // After successful reroute, remove the leave from pending list
                val currentList = pendingLeaves.value.data ?: emptyList()
                val updatedList = currentList.filter { it.id != leaveId }
                // The new state keeps only the filtered data; any other fields of the old pending
                // state are replaced by defaults.
                pendingLeaves.value = UIState(data = updatedList)
            }
        }
    }

    fun clearRerouteState() {
        // Resets to a default UIState so a finished reroute result is not shown again.
        rerouteState.value = UIState()
    }

    /** Closes the approve or reject result (its dialog shows approvalState). */
    fun dismiss() {
        approvalState.value = UIState()
    }

    /**
     * Sets leavesData to loading, builds a semicolon-separated filter such as
     * startDate:<start>;endDate:<end>;status:approved; from the date range that belongs to
     * queryType, and launches FetchLeavesHandler with it.
     */
    fun fetchLeaves(
        queryType: LeaveStatusFilter,
        extraFilter: String? = null,
        leavesData: MutableState<UIState<List<Leave>>>,
        isMonthData: Boolean = false
    ) {
        // Set synchronously, before the coroutine starts, so the UI sees loading at once.
        leavesData.value = UIState(isLoading = true)

        var dateFilter = ""
        var approvalStatus = ""

        when (queryType) {
            LeaveStatusFilter.PENDING -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = pendingStartDate.value)
                val endDate = pendingEndDate.value ?: LocalDate.now()
                // Dates are written with the dd MM yyyy pattern: day, month and four-digit year
                // separated by spaces.
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};"
                // Only pending narrows the approval status; the other statuses ask for all and
                // filter through the status segment instead.
                approvalStatus = ApprovalListFilter.PENDING.value
            }
            LeaveStatusFilter.APPROVED -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = approvedStartDate.value)
                val endDate = approvedEndDate.value ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:approved;"
                approvalStatus = "all"
            }
            LeaveStatusFilter.REJECTED -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = rejectedStartDate.value)
                val endDate = rejectedEndDate.value ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:rejected;"
                approvalStatus = "all"
            }

            LeaveStatusFilter.TAKEN -> {
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = takenStartDate.value)
                val endDate = takenEndDate.value ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:taken;"
                approvalStatus = "all"
            }

            // Canceled and every other query type use the canceled date range
            else -> {
                // loadMonthLeaves passes ALL, so the month request lands here and builds a
                // canceled-range filter too.
                val startDate = formatDateOrToday(pattern = "dd MM yyyy", date = canceledStartDate.value)
                val endDate = canceledEndDate.value ?: LocalDate.now()
                dateFilter = "startDate:$startDate;endDate:${formatDateOrToday(pattern = "dd MM yyyy", date = endDate)};status:canceled;"
                approvalStatus = "all"
            }
        }

        // approvalStatus and dateFilter are computed before launch, so later edits to the date
        // states do not change this request; a null extraFilter is passed as an empty string.
        viewModelScope.launch(Dispatchers.Main) {
            // The month view asks with its month filter, every other list with its date filter.
            FetchLeavesHandler(
                leavesData,
                this@LeaveManagerViewModel,
                Ref.ObjectRef<String>().apply { element = approvalStatus },
                isMonthData,
                extraFilter ?: "",
                Ref.ObjectRef<String>().apply { element = dateFilter },
                queryType,
            ).invoke()
        }
    }

    fun loadMonthLeaves() {
        // MMMM yyyy gives the full month name and year, so the filter reads month:<Month> <yyyy>.
        val selectedMonth = formatDateOrToday(pattern = "MMMM yyyy", date = selectedDate.value)
        val monthFilter = "month:$selectedMonth"
        fetchLeaves(LeaveStatusFilter.ALL, monthFilter, allLeavesState, isMonthData = true)
    }

    fun rejectLeave(leaveId: String, rejectionRemarks: String, isLcm: Boolean) {
        // Set before launch so the dialog that shows approvalState can show progress immediately.
        approvalState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // false selects rejection; the pending list is trimmed only when approvalState holds
            // data after this call returns.
            ApproveRejectLeaveHandler(leaveId, false, rejectionRemarks, this@LeaveManagerViewModel).invoke()
            // Remove from pending list after rejection
            if (approvalState.value.data != null) {
                removeLeaveFromPending(leaveId)
            }
        }
    }

    private fun removeLeaveFromPending(leaveId: String) {
        // A pending state without data yields an empty list rather than staying null.
        val updatedList = pendingLeaves.value.data?.filter { it.id != leaveId } ?: emptyList()
        pendingLeaves.value = UIState(data = updatedList)
    }
}
