package app.timesheet.ui2

import app.types.ApprovalListFilter
import app.ui.dialog.DateTimeUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import com.lordazo.features.pelvivan.domain.ManagerApproveRejectTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByShiftUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByStaffUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetTimesheetsByRangeUseCase
import com.lordazo.features.pelvivan.domain.ManagerRateTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerRerouteTimesheetUseCase
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest

import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * This holds the Compose state for the manager timesheet screens. Each list, by shift or by
 * associate and by pending, approved or rejected status, has its own date range, paging count,
 * total and UIState, plus a callback that sets it.
 */
class PelviVanViewModel(
    private val managerApproveRejectTimesheetUseCase: ManagerApproveRejectTimesheetUseCase,
    private val managerGetStaffTimesheetsByShiftUseCase: ManagerGetStaffTimesheetsByShiftUseCase,
    private val managerGetStaffTimesheetsByStaffUseCase: ManagerGetStaffTimesheetsByStaffUseCase,
    private val managerGetTimesheetsByRangeUseCase: ManagerGetTimesheetsByRangeUseCase,
    private val managerRateTimesheetUseCase: ManagerRateTimesheetUseCase,
    private val managerRerouteTimesheetUseCase: ManagerRerouteTimesheetUseCase,
    private val managerGetPeersUseCase: ManagerGetPeersUseCase,
    private val getUnreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {

    /**
     * This is a plain property, not Compose state, so changing it does not trigger recomposition.
     */
    var selectedTimesheet: Timesheet? = null

    /**
     * This starts as true and is cleared at the end of refresh.
     */
    val actionInProgress = mutableStateOf(true)
    val onActionInProgressChanged: (Boolean) -> Unit = { actionInProgress.value = it }

    val selectedShift = mutableStateOf<Any?>(null)
    val onSelectedShiftChanged: (Any?) -> Unit = { selectedShift.value = it }

    val selectedAssociate = mutableStateOf<Any?>(null)
    val onSelectedAssociateChanged: (Any?) -> Unit = { selectedAssociate.value = it }

    val approvalUiState = mutableStateOf(UIState<Unit>())

    /**
     * By default each range covers the seven days before today plus today. For example, if today
     * is the 10th, the range runs from the 3rd to the 10th. The setter is private, so changes go
     * through the matching callback.
     */
    var byShiftPendingStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByShiftPendingStartDateChanged: (LocalDate) -> Unit = { byShiftPendingStartDate = it }

    /**
     * Null here stands for today. Every load that reads an end date substitutes LocalDate.now()
     * when building its query.
     */
    val byShiftPendingEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByShiftPendingEndDateChanged: (LocalDate?) -> Unit = { byShiftPendingEndDate.value = it }

    /**
     * This count is the offset used by the next non-refresh page load of the pending by-shift
     * list.
     */
    val pendingShiftCount = mutableIntStateOf(0)
    val onPendingShiftCountChanged: (Int) -> Unit = { pendingShiftCount.intValue = it }

    /**
     * This total is passed to the use case on every load, whether or not it is a refresh.
     */
    val pendingShiftTotal = mutableIntStateOf(0)
    val onPendingShiftTotalChanged: (Int) -> Unit = { pendingShiftTotal.intValue = it }

    val pendingShiftUiState = mutableStateOf(UIState<List<TimesheetsByShift>>())
    val onPendingShiftUiStateChanged: (UIState<List<TimesheetsByShift>>) -> Unit = { pendingShiftUiState.value = it }

    var byShiftApprovedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByShiftApprovedStartDateChanged: (LocalDate) -> Unit = { byShiftApprovedStartDate = it }

    val byShiftApprovedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByShiftApprovedEndDateChanged: (LocalDate?) -> Unit = { byShiftApprovedEndDate.value = it }

    val approvedShiftCount = mutableIntStateOf(0)
    val onApprovedShiftCountChanged: (Int) -> Unit = { approvedShiftCount.intValue = it }

    val approvedShiftTotal = mutableIntStateOf(0)
    val onApprovedShiftTotalChanged: (Int) -> Unit = { approvedShiftTotal.intValue = it }

    val approvedShiftUiState = mutableStateOf(UIState<List<TimesheetsByShift>>())
    val onApprovedShiftUiStateChanged: (UIState<List<TimesheetsByShift>>) -> Unit = { approvedShiftUiState.value = it }

    var byShiftRejectedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByShiftRejectedStartDateChanged: (LocalDate) -> Unit = { byShiftRejectedStartDate = it }

    val byShiftRejectedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByShiftRejectedEndDateChanged: (LocalDate?) -> Unit = { byShiftRejectedEndDate.value = it }

    val rejectedShiftCount = mutableIntStateOf(0)
    val onRejectedShiftCountChanged: (Int) -> Unit = { rejectedShiftCount.intValue = it }

    val rejectedShiftTotal = mutableIntStateOf(0)
    val onRejectedShiftTotalChanged: (Int) -> Unit = { rejectedShiftTotal.intValue = it }

    val rejectedShiftUiState = mutableStateOf(UIState<List<TimesheetsByShift>>())
    val onRejectedShiftUiStateChanged: (UIState<List<TimesheetsByShift>>) -> Unit = { rejectedShiftUiState.value = it }

    var byAssociatePendingStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByAssociatePendingStartDateChanged: (LocalDate) -> Unit = { byAssociatePendingStartDate = it }

    val byAssociatePendingEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByAssociatePendingEndDateChanged: (LocalDate?) -> Unit = { byAssociatePendingEndDate.value = it }

    val pendingAssociateCount = mutableIntStateOf(0)
    val onPendingAssociateCountChanged: (Int) -> Unit = { pendingAssociateCount.intValue = it }

    /**
     * This is the associate name filter for the pending list. An empty string adds no name clause
     * to the query.
     */
    val pendingAssociateName = mutableStateOf("")
    val onPendingAssociateNameChanged: (String) -> Unit = { pendingAssociateName.value = it }

    val pendingAssociateTotal = mutableIntStateOf(0)
    val onPendingAssociateTotalChanged: (Int) -> Unit = { pendingAssociateTotal.intValue = it }

    val pendingAssociateUiState = mutableStateOf(UIState<List<TimesheetsByAssociate>>())
    val onPendingAssociateUiStateChanged: (UIState<List<TimesheetsByAssociate>>) -> Unit = { pendingAssociateUiState.value = it }

    var byAssociateApprovedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByAssociateApprovedStartDateChanged: (LocalDate) -> Unit = { byAssociateApprovedStartDate = it }

    val byAssociateApprovedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByAssociateApprovedEndDateChanged: (LocalDate?) -> Unit = { byAssociateApprovedEndDate.value = it }

    val approvedAssociateCount = mutableIntStateOf(0)
    val onApprovedAssociateCountChanged: (Int) -> Unit = { approvedAssociateCount.intValue = it }

    val approvedAssociateName = mutableStateOf("")
    val onApprovedAssociateNameChanged: (String) -> Unit = { approvedAssociateName.value = it }

    val approvedAssociateTotal = mutableIntStateOf(0)
    val onApprovedAssociateTotalChanged: (Int) -> Unit = { approvedAssociateTotal.intValue = it }

    val approvedAssociateUiState = mutableStateOf(UIState<List<TimesheetsByAssociate>>())
    val onApprovedAssociateUiStateChanged: (UIState<List<TimesheetsByAssociate>>) -> Unit = { approvedAssociateUiState.value = it }

    var byAssociateRejectedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByAssociateRejectedStartDateChanged: (LocalDate) -> Unit = { byAssociateRejectedStartDate = it }

    val byAssociateRejectedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByAssociateRejectedEndDateChanged: (LocalDate?) -> Unit = { byAssociateRejectedEndDate.value = it }

    val rejectedAssociateCount = mutableIntStateOf(0)
    val onRejectedAssociateCountChanged: (Int) -> Unit = { rejectedAssociateCount.intValue = it }

    val rejectedAssociateName = mutableStateOf("")
    val onRejectedAssociateNameChanged: (String) -> Unit = { rejectedAssociateName.value = it }

    val rejectedAssociateTotal = mutableIntStateOf(0)
    val onRejectedAssociateTotalChanged: (Int) -> Unit = { rejectedAssociateTotal.intValue = it }

    val rejectedAssociateUiState = mutableStateOf(UIState<List<TimesheetsByAssociate>>())
    val onRejectedAssociateUiStateChanged: (UIState<List<TimesheetsByAssociate>>) -> Unit = { rejectedAssociateUiState.value = it }

    var rangeStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onRangeStartDateChanged: (LocalDate) -> Unit = { rangeStartDate = it }

    val rangeEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onRangeEndDateChanged: (LocalDate?) -> Unit = { rangeEndDate.value = it }

    // Every assignment notifies observers, even when the new state equals the old one
    val unreadUiState = mutableStateOf(UIState<List<Timesheet>>(), neverEqualPolicy())
    val onUnreadUiStateChanged: (UIState<List<Timesheet>>) -> Unit = { unreadUiState.value = it }

    val timesheetsByRangeUiState = mutableStateOf(UIState<List<Timesheet>>())
    val peersUiState = mutableStateOf(UIState<List<PeerDto>>())
    val rerouteRequestUiState = mutableStateOf(UIState<Unit>())
    val rateUiState = mutableStateOf(UIState<Unit>())

    fun refresh() {
        // The loading state is set before the launch so the UI shows it right away.
        timesheetsByRangeUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val startDate = DateTimeUtils.formatDateOrToday(rangeStartDate, "dd MM yyyy")
            // A null end date means today, evaluated at query time.
            val endDate = DateTimeUtils.formatDateOrToday(rangeEndDate.value ?: LocalDate.now(), "dd MM yyyy")
            // The query has the form "startDate:<dd MM yyyy>;endDate:<dd MM yyyy>;". Collection
            // runs in its own coroutine in viewModelScope through launchIn, so the outer launch
            // finishes at once.
            managerGetTimesheetsByRangeUseCase("startDate:$startDate;endDate:$endDate;")
                .onEach {
                    // This load always reports isEmpty as false, even when the returned list is
                    // empty.
                    timesheetsByRangeUiState.value = timesheetsByRangeUiState.value.copy(
                        isLoading = false,
                        hasData = it.hasData,
                        isEmpty = false,
                        error = null,
                        data = it.data
                    )
                }
                .launchIn(viewModelScope)
        }
        // The peers list is marked as loading before its fetch starts.
        val loadingState = UIState<List<PeerDto>>(isLoading = true)
        peersUiState.value = loadingState
        viewModelScope.launch(Dispatchers.Main) {
            managerGetPeersUseCase()
                .onEach { result ->
                    peersUiState.value = peersUiState.value.copy(
                        isLoading = false,
                        hasData = result.hasData,
                        isEmpty = result.data?.isEmpty() == true,
                        error = null,
                        data = result.data
                    )
                }
                .launchIn(viewModelScope)
        }
        loadTimesheetsByShift()
        loadTimesheetsByAssociate()
        loadUnreadItems()
        // Every load above only launches coroutines, so this flag turns false before any of the
        // results arrive. It does not mean the data is ready.
        actionInProgress.value = false
    }

    /**
     * This works the same way as loadTimesheetsByShift: the counts are reset and all three
     * associate lists are reloaded from offset 0.
     */
    fun loadTimesheetsByAssociate() {
        pendingAssociateCount.intValue = 0
        approvedAssociateCount.intValue = 0
        rejectedAssociateCount.intValue = 0
        loadAssociateTimesheets(pendingAssociateUiState, ApprovalListFilter.PENDING.value, true)
        loadAssociateTimesheets(approvedAssociateUiState, ApprovalListFilter.APPROVED.value, true)
        loadAssociateTimesheets(rejectedAssociateUiState, ApprovalListFilter.REJECTED.value, true)
    }

    /**
     * Counts are reset so that later page loads start again from the first page. Each load below
     * uses offset 0 in any case because isRefresh is true.
     */
    fun loadTimesheetsByShift() {
        pendingShiftCount.intValue = 0
        approvedShiftCount.intValue = 0
        rejectedShiftCount.intValue = 0
        loadShiftTimesheets(pendingShiftUiState, ApprovalListFilter.PENDING.value, true)
        loadShiftTimesheets(approvedShiftUiState, ApprovalListFilter.APPROVED.value, true)
        loadShiftTimesheets(rejectedShiftUiState, ApprovalListFilter.REJECTED.value, true)
    }

    fun loadUnreadItems() {
        // The loading state is set before fetching. Because of neverEqualPolicy, observers are
        // notified even if the state was already loading.
        unreadUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            getUnreadItemsUseCase
                .invoke()
                .onEach { unreadItemsData ->
                    unreadUiState.value = unreadUiState.value.copy(
                        isLoading = false,
                        hasData = unreadItemsData.hasData,
                        isEmpty = unreadItemsData.data?.timesheets?.isEmpty() == true,
                        error = null,
                        data = unreadItemsData.data?.timesheets
                    )
                }
                .launchIn(viewModelScope)
        }
    }

    fun submitApprovalDecision(
        rejectionRemarks: String,
        isApproved: Boolean,
        data: List<Timesheet>
    ) {
        // approvalUiState shows loading until the use case writes its result.
        approvalUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The use case gets approvalUiState to report its result. Every list is reloaded once
            // this call returns, because an approval or rejection moves timesheets between the
            // pending, approved and rejected lists.
            managerApproveRejectTimesheetUseCase.invoke(data, isApproved, rejectionRemarks, approvalUiState)
            loadTimesheetsByShift()
            loadUnreadItems()
            loadTimesheetsByAssociate()
        }
    }

    fun rateTimesheet(request: RateTimesheetRequest) {
        rateUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The result is reported through rateUiState, and then all lists are reloaded, as
            // after an approval.
            managerRateTimesheetUseCase.invoke(request, rateUiState)
            loadTimesheetsByShift()
            loadUnreadItems()
            loadTimesheetsByAssociate()
        }
    }

    fun rerouteTimesheet(request: RerouteRequest) {
        rerouteRequestUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The result is reported through rerouteRequestUiState, and then all lists are
            // reloaded, as after an approval.
            managerRerouteTimesheetUseCase.invoke(request, rerouteRequestUiState)
            loadTimesheetsByShift()
            loadUnreadItems()
            loadTimesheetsByAssociate()
        }
    }

    /** Load timesheet by shift **/

    fun loadShiftTimesheets(
        timesheetByShiftData: MutableState<UIState<List<TimesheetsByShift>>>,
        queryType: String,
        isRefresh: Boolean
    ) {
        // This is the paging offset. A refresh always starts at 0. Otherwise it continues from the
        // count kept for that filter, so the count is the position of the next page. An unknown
        // filter also starts at 0.
        val offset = when (queryType) {
            ApprovalListFilter.PENDING.value -> if (isRefresh) 0 else pendingShiftCount.intValue
            ApprovalListFilter.APPROVED.value -> if (isRefresh) 0 else approvedShiftCount.intValue
            ApprovalListFilter.REJECTED.value -> if (isRefresh) 0 else rejectedShiftCount.intValue
            else -> 0
        }

        val total = when (queryType) {
            ApprovalListFilter.PENDING.value -> pendingShiftTotal.intValue
            ApprovalListFilter.APPROVED.value -> approvedShiftTotal.intValue
            ApprovalListFilter.REJECTED.value -> rejectedShiftTotal.intValue
            else -> 0
        }

        // An offset of 0 starts a fresh list and shows a loading state with no data. A later page
        // keeps the rows already shown, with isLoadingMoreData true and isLoading false, while the next page
        // is fetched.
        timesheetByShiftData.value = if (offset == 0) UIState(isLoading = true)
        else {
            UIState(isLoadingMoreData = true, data = timesheetByShiftData.value.data)
        }


        viewModelScope.launch(Dispatchers.Main) {
            // The state holder itself is passed in as well as being updated below, so the use case
            // can also write to it.
            managerGetStaffTimesheetsByShiftUseCase(
                timesheetByShiftData,
                offset,
                queryType,
                total
            )
                .onEach { result ->
                    timesheetByShiftData.value = timesheetByShiftData.value.copy(
                        isLoading = false,
                        hasData = result.hasData,
                        isEmpty = result.data?.isEmpty() == true,
                        error = null,
                        data = result.data
                    )
                }
                .launchIn(viewModelScope)
        }
    }

    /** load timesheet by associate **/

    fun loadAssociateTimesheets(
        timesheetByAssociateData: MutableState<UIState<List<TimesheetsByAssociate>>>,
        queryType: String,
        isRefresh: Boolean
    ) {
        // Set offset based on queryType and isRefresh
        val offset = when (queryType) {
            ApprovalListFilter.PENDING.value -> if (isRefresh) 0 else pendingAssociateCount.intValue
            ApprovalListFilter.APPROVED.value -> if (isRefresh) 0 else approvedAssociateCount.intValue
            ApprovalListFilter.REJECTED.value -> if (isRefresh) 0 else rejectedAssociateCount.intValue
            else -> 0
        }

        val total = when (queryType) {
            ApprovalListFilter.PENDING.value -> pendingAssociateTotal.intValue
            ApprovalListFilter.APPROVED.value -> approvedAssociateTotal.intValue
            ApprovalListFilter.REJECTED.value -> rejectedAssociateTotal.intValue
            else -> 0
        }

        // Each list keeps its own associate name filter. An unknown filter uses no name.
        val queryName = when (queryType) {
            ApprovalListFilter.PENDING.value -> pendingAssociateName.value
            ApprovalListFilter.APPROVED.value -> approvedAssociateName.value
            ApprovalListFilter.REJECTED.value -> rejectedAssociateName.value
            else -> ""
        }
        timesheetByAssociateData.value = if (offset == 0) UIState(isLoading = true)
        else {
            UIState(isLoadingMoreData = true, data = timesheetByAssociateData.value.data)
        }


        val startDate: String
        val endDate: String
        // Any filter other than APPROVED or REJECTED, including an unknown one, falls through to
        // the pending date range.
        if (queryType == ApprovalListFilter.APPROVED.value) {
            startDate = DateTimeUtils.formatDateOrToday(byAssociateApprovedStartDate, "dd MM yyyy")
            endDate = DateTimeUtils.formatDateOrToday(
                byAssociateApprovedEndDate.value ?: LocalDate.now(),
                "dd MM yyyy"
            )
        } else if (queryType == ApprovalListFilter.REJECTED.value) {
            startDate = DateTimeUtils.formatDateOrToday(byAssociateRejectedStartDate, "dd MM yyyy")
            endDate = DateTimeUtils.formatDateOrToday(
                byAssociateRejectedEndDate.value ?: LocalDate.now(),
                "dd MM yyyy"
            )
        } else {
            startDate = DateTimeUtils.formatDateOrToday(byAssociatePendingStartDate, "dd MM yyyy")
            endDate = DateTimeUtils.formatDateOrToday(
                byAssociatePendingEndDate.value ?: LocalDate.now(),
                "dd MM yyyy"
            )
        }
        // The result is "startDate:<start>;endDate:<end>;", with "associateName:<name>;" added
        // only when that list's name filter is not empty.
        var searchQuery =
            "startDate:$startDate;endDate:$endDate;"
        if (queryName.isNotEmpty()) {
            searchQuery += "associateName:$queryName;"
        }
        viewModelScope.launch(Dispatchers.Main) {
            managerGetStaffTimesheetsByStaffUseCase(
                searchQuery,
                timesheetByAssociateData,
                offset,
                queryType,
                total
            )
                .onEach { shiftResult ->
                    timesheetByAssociateData.value = timesheetByAssociateData.value.copy(
                        isLoading = false,
                        isEmpty = shiftResult.data?.isEmpty() == true,
                        hasData = shiftResult.hasData,
                        error = null,
                        data = shiftResult.data
                    )
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * This resets to a default UIState, dropping any loading, error or data left from the last
     * approval.
     */
    fun clearApprovalState() {
        approvalUiState.value = UIState()
    }

    /**
     * This resets to a default UIState, dropping any loading, error or data left from the last
     * reroute.
     */
    fun clearRerouteState() {
        rerouteRequestUiState.value = UIState()
    }

}
