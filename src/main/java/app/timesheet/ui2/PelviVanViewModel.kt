/*
 * Holds the state of a manager's timesheet approval screens and fills it through the injected use
 * cases. Timesheets appear three ways: grouped by shift, grouped by associate (each in pending,
 * approved and rejected lists with its own date range, page count and sort setting), and as one
 * pending list for a date range. Most values sit in Compose state beside a lambda the UI calls to
 * change them. The load methods read those values, write a loading state, then launch a
 * main-dispatcher coroutine that fetches and writes the result or passes the error to handleError.
 * Paged lists go through loadShiftTimesheets or loadAssociateTimesheets into loadPage, and a
 * decision, rating or reroute reloads every shift and associate list plus the unread items.
 */
package app.timesheet.ui2

import app.types.ApprovalListFilter
import app.types.RequestStatus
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
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.ManagerGetPeersUseCase
import com.lordazo.features.pelvivan.domain.ManagerApproveRejectTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByShiftUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetStaffTimesheetsByStaffUseCase
import com.lordazo.features.pelvivan.domain.ManagerGetTimesheetsByRangeUseCase
import com.lordazo.features.pelvivan.domain.ManagerRateTimesheetUseCase
import com.lordazo.features.pelvivan.domain.ManagerRerouteTimesheetUseCase
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.lordazo.features.pelvivan.domain.model.TimesheetViewAll
import errors.handleError

import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only managerRerouteTimesheetUseCase is private; the other use cases are public properties. There
 * is no init block, so nothing loads until refresh or a load method is called. Every coroutine
 * runs in viewModelScope, so pending loads are cancelled when the ViewModel is cleared.
 */
class PelviVanViewModel(
    val managerApproveRejectTimesheetUseCase: ManagerApproveRejectTimesheetUseCase,
    val managerGetStaffTimesheetsByShiftUseCase: ManagerGetStaffTimesheetsByShiftUseCase,
    val managerGetStaffTimesheetsByStaffUseCase: ManagerGetStaffTimesheetsByStaffUseCase,
    val managerGetTimesheetsByRangeUseCase: ManagerGetTimesheetsByRangeUseCase,
    val managerRateTimesheetUseCase: ManagerRateTimesheetUseCase,
    private val managerRerouteTimesheetUseCase: ManagerRerouteTimesheetUseCase,
    val managerGetPeersUseCase: ManagerGetPeersUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {

    /**
     * A plain property, not Compose state, so assigning it does not by itself trigger
     * recomposition; nothing in this class reads it.
     */
    var selectedTimesheet: Timesheet? = null
    val onTimesheetSelected = TimesheetActionHandler(this, 14)

    /**
     * Starts true, so the screen counts as busy until refresh sets it false.
     */
    val actionInProgress = mutableStateOf(true)
    val onActionInProgressChanged: (Boolean) -> Unit = { actionInProgress.value = it }

    /**
     * Typed Any?, but onTimesheetsUpdated casts it to TimesheetByShift?, so it must hold a
     * TimesheetByShift or null.
     */
    val selectedShift = mutableStateOf<Any?>(null)
    val onSelectedShiftChanged: (Any?) -> Unit = { selectedShift.value = it }
    /** For a shift changed in place (its timesheets sorted or checked): written as null first, so the change shows. */
    val onShiftUpdated = TimesheetActionHandler(this, 16)

    /**
     * As with selectedShift, onTimesheetsUpdated casts this to TimesheetByAssociate?, so any other
     * type here would throw there.
     */
    val selectedAssociate = mutableStateOf<Any?>(null)
    val onSelectedAssociateChanged: (Any?) -> Unit = { selectedAssociate.value = it }
    val onAssociateUpdated = TimesheetActionHandler(this, 28)

    /**
     * Set to loading by submitApprovalDecision and reset to an empty UIState by
     * clearApprovalState.
     */
    val approvalUiState = mutableStateOf(UIState<List<Timesheet>>())

    /**
     * Each start date is delegated state with a private setter, so outside code changes it only
     * through its lambda. All six paged lists begin seven days back and end today. The dates are
     * read only when a load runs, so a change takes effect on the next load of that list.
     */
    var byShiftPendingStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByShiftPendingStartDateChanged: (LocalDate) -> Unit = { byShiftPendingStartDate = it }

    /**
     * A null end date is read as today when the query string is built.
     */
    val byShiftPendingEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByShiftPendingEndDateChanged: (LocalDate?) -> Unit = { byShiftPendingEndDate.value = it }

    /**
     * Page offset for the pending shift list. It is reset to 0 by loadTimesheetByShift and is
     * otherwise written only through its lambda; loadShiftTimesheets reads it when isRefresh is
     * false.
     */
    val pendingShiftCount = mutableIntStateOf(0)
    val onPendingShiftCountChanged: (Int) -> Unit = { pendingShiftCount.intValue = it }

    /**
     * This total is the list's selected filter, its sort order; it is passed to the use case on
     * every load, whether or not it is a refresh.
     */
    val pendingShiftTotal = mutableIntStateOf(0)
    val onPendingShiftTotalChanged: (Int) -> Unit = { pendingShiftTotal.intValue = it }

    val pendingShiftUiState = mutableStateOf(UIState<List<TimesheetByShift>>())
    val onPendingShiftUiStateChanged: (UIState<List<TimesheetByShift>>) -> Unit = { pendingShiftUiState.value = it }

    var byShiftApprovedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByShiftApprovedStartDateChanged: (LocalDate) -> Unit = { byShiftApprovedStartDate = it }

    val byShiftApprovedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByShiftApprovedEndDateChanged: (LocalDate?) -> Unit = { byShiftApprovedEndDate.value = it }

    /**
     * Same roles as the pending shift count, total and state, for the approved list.
     */
    val approvedShiftCount = mutableIntStateOf(0)
    val onApprovedShiftCountChanged: (Int) -> Unit = { approvedShiftCount.intValue = it }

    val approvedShiftTotal = mutableIntStateOf(0)
    val onApprovedShiftTotalChanged: (Int) -> Unit = { approvedShiftTotal.intValue = it }

    val approvedShiftUiState = mutableStateOf(UIState<List<TimesheetByShift>>())
    val onApprovedShiftUiStateChanged: (UIState<List<TimesheetByShift>>) -> Unit = { approvedShiftUiState.value = it }

    var byShiftRejectedStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByShiftRejectedStartDateChanged: (LocalDate) -> Unit = { byShiftRejectedStartDate = it }

    val byShiftRejectedEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByShiftRejectedEndDateChanged: (LocalDate?) -> Unit = { byShiftRejectedEndDate.value = it }

    /**
     * Same roles again, for the rejected shift list.
     */
    val rejectedShiftCount = mutableIntStateOf(0)
    val onRejectedShiftCountChanged: (Int) -> Unit = { rejectedShiftCount.intValue = it }

    val rejectedShiftTotal = mutableIntStateOf(0)
    val onRejectedShiftTotalChanged: (Int) -> Unit = { rejectedShiftTotal.intValue = it }

    val rejectedShiftUiState = mutableStateOf(UIState<List<TimesheetByShift>>())
    val onRejectedShiftUiStateChanged: (UIState<List<TimesheetByShift>>) -> Unit = { rejectedShiftUiState.value = it }

    var byAssociatePendingStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onByAssociatePendingStartDateChanged: (LocalDate) -> Unit = { byAssociatePendingStartDate = it }

    val byAssociatePendingEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onByAssociatePendingEndDateChanged: (LocalDate?) -> Unit = { byAssociatePendingEndDate.value = it }

    /**
     * Offset for the pending associate list; it is reset by loadTimesheetByAssociate and read by
     * loadAssociateTimesheets when not refreshing.
     */
    val pendingAssociateCount = mutableIntStateOf(0)
    val onPendingAssociateCountChanged: (Int) -> Unit = { pendingAssociateCount.intValue = it }

    /**
     * Empty means no name filter; any other value is appended to this list's query as
     * associateName:<value>;.
     */
    val pendingAssociateName = mutableStateOf("")
    val onPendingAssociateNameChanged: (String) -> Unit = { pendingAssociateName.value = it }

    val pendingAssociateTotal = mutableIntStateOf(0)
    val onPendingAssociateTotalChanged: (Int) -> Unit = { pendingAssociateTotal.intValue = it }

    val pendingAssociateUiState = mutableStateOf(UIState<List<TimesheetByAssociate>>())
    val onPendingAssociateUiStateChanged: (UIState<List<TimesheetByAssociate>>) -> Unit = { pendingAssociateUiState.value = it }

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

    val approvedAssociateUiState = mutableStateOf(UIState<List<TimesheetByAssociate>>())
    val onApprovedAssociateUiStateChanged: (UIState<List<TimesheetByAssociate>>) -> Unit = { approvedAssociateUiState.value = it }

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

    val rejectedAssociateUiState = mutableStateOf(UIState<List<TimesheetByAssociate>>())
    val onRejectedAssociateUiStateChanged: (UIState<List<TimesheetByAssociate>>) -> Unit = { rejectedAssociateUiState.value = it }

    /**
     * Read only by refresh, for the pending-by-range list.
     */
    var rangeStartDate by mutableStateOf(LocalDate.now().minusDays(7))
        private set
    val onRangeStartDateChanged: (LocalDate) -> Unit = { rangeStartDate = it }

    val rangeEndDate = mutableStateOf<LocalDate?>(LocalDate.now())
    val onRangeEndDateChanged: (LocalDate?) -> Unit = { rangeEndDate.value = it }

    // Every assignment notifies observers, even when the new state equals the old one
    val unreadUiState = mutableStateOf(UIState<UnreadItem>(), neverEqualPolicy())
    val onUnreadUiStateChanged: (UIState<UnreadItem>) -> Unit = { unreadUiState.value = it }

    /**
     * Filled only by refresh. onTimesheetsUpdated rewrites its groups when it already holds data.
     */
    val timesheetsByRangeUiState = mutableStateOf(UIState<List<TimesheetViewAll>>())
    val peersUiState = mutableStateOf(UIState<List<Manager>>())
    /**
     * Holds the reroute answer as a map; clearRerouteState resets it.
     */
    val rerouteRequestUiState = mutableStateOf(UIState<Map<String, Any>>())
    val rateUiState = mutableStateOf(UIState<Timesheet>())

    /**
     * Launches the range and peers loads first, then the shift, associate and unread loads. Each
     * writes only its own state, so they may finish in any order, and an error in one goes to that
     * state's handleError without stopping the others.
     */
    fun refresh() {
        timesheetsByRangeUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val startDate = DateTimeUtils.formatDate("dd MM yyyy", rangeStartDate)
            val endDate = DateTimeUtils.formatDate("dd MM yyyy", rangeEndDate.value ?: LocalDate.now())
            // The query has the form "startDate:<dd MM yyyy>;endDate:<dd MM yyyy>;".
            try {
                // The range list always asks for the pending filter; approved and rejected
                // timesheets are not loaded by range.
                timesheetsByRangeUiState.value = UIState(
                    data = managerGetTimesheetsByRangeUseCase(ApprovalListFilter.PENDING.value, "startDate:$startDate;endDate:$endDate;")
                )
            } catch (e: Throwable) {
                e.handleError(timesheetsByRangeUiState)
            }
        }
        peersUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                peersUiState.value = UIState(data = managerGetPeersUseCase())
            } catch (e: Throwable) {
                e.handleError(peersUiState)
            }
        }
        loadTimesheetByShift()
        loadTimesheetByAssociate()
        loadUnreadItems()
        // Written as soon as the loads are launched, before any of them returns, because launch
        // does not wait for its coroutine.
        actionInProgress.value = false
    }

    /**
     * This works the same way as loadTimesheetByShift: the counts are reset and all three
     * associate lists are reloaded from offset 0.
     */
    fun loadTimesheetByAssociate() {
        // Resetting the counts keeps them in step with the offset 0 that each refresh load starts
        // from, so a later non-refresh load pages on from the new first page.
        pendingAssociateCount.intValue = 0
        approvedAssociateCount.intValue = 0
        rejectedAssociateCount.intValue = 0
        loadAssociateTimesheets(pendingAssociateUiState, ApprovalListFilter.PENDING.value, true)
        loadAssociateTimesheets(approvedAssociateUiState, ApprovalListFilter.APPROVED.value, true)
        loadAssociateTimesheets(rejectedAssociateUiState, ApprovalListFilter.REJECTED.value, true)
    }

    fun loadTimesheetByShift() {
        pendingShiftCount.intValue = 0
        approvedShiftCount.intValue = 0
        rejectedShiftCount.intValue = 0
        loadShiftTimesheets(pendingShiftUiState, ApprovalListFilter.PENDING.value, true)
        loadShiftTimesheets(approvedShiftUiState, ApprovalListFilter.APPROVED.value, true)
        loadShiftTimesheets(rejectedShiftUiState, ApprovalListFilter.REJECTED.value, true)
    }

    /**
     * Also run after every decision, rating and reroute. Because unreadUiState uses
     * neverEqualPolicy, an unchanged result still notifies readers.
     */
    fun loadUnreadItems() {
        unreadUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                unreadUiState.value = UIState(data = getUnreadItemsUseCase())
            } catch (e: Throwable) {
                e.handleError(unreadUiState)
            }
        }
    }

    /**
     * data holds all the timesheets decided in one action. rejectionRemarks is passed on whatever
     * isApproved is.
     */
    fun submitApprovalDecision(
        rejectionRemarks: String,
        isApproved: Boolean,
        data: List<Timesheet>
    ) {
        // approvalUiState shows loading until submitTimesheetDecision writes its result. Every list
        // is reloaded once it returns, because an approval or rejection moves timesheets between
        // the pending, approved and rejected lists.
        approvalUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            submitTimesheetDecision(data, isApproved, rejectionRemarks, this@PelviVanViewModel)
            // The reloads follow submitTimesheetDecision in the same coroutine, so they start only
            // after it returns. Each reload launches its own coroutines, so this one ends without
            // waiting for them.
            loadTimesheetByShift()
            loadUnreadItems()
            loadTimesheetByAssociate()
        }
    }

    fun rateTimesheet(request: RateTimesheetRequest) {
        rateUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The rated timesheet is reported through rateUiState, and then all lists are
            // reloaded, as after an approval.
            try {
                rateUiState.value = UIState(data = managerRateTimesheetUseCase(request))
            } catch (e: Throwable) {
                e.handleError(rateUiState)
            }
            // Runs whether the rating succeeded or failed, since the catch block does not return.
            loadTimesheetByShift()
            loadUnreadItems()
            loadTimesheetByAssociate()
        }
    }

    fun rerouteTimesheet(request: RerouteRequest) {
        rerouteRequestUiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // The answer is reported through rerouteRequestUiState, and then all lists are
            // reloaded, as after an approval.
            try {
                rerouteRequestUiState.value = UIState(data = managerRerouteTimesheetUseCase(request))
            } catch (e: Throwable) {
                e.handleError(rerouteRequestUiState)
            }
            // As with rating, the reloads run after success or failure alike.
            loadTimesheetByShift()
            loadUnreadItems()
            loadTimesheetByAssociate()
        }
    }

    /** Load timesheet by shift **/

    fun loadShiftTimesheets(
        timesheetByShiftData: MutableState<UIState<List<TimesheetByShift>>>,
        queryType: String,
        isRefresh: Boolean
    ) {
        // Example: with queryType APPROVED, isRefresh false and approvedShiftCount 20, the offset
        // is 20, so the next page starts after the 20 rows held. With isRefresh true it is 0
        // whatever the count, and a filter matching none of the three also gives 0.
        val offset = when (queryType) {
            ApprovalListFilter.PENDING.value -> if (isRefresh) 0 else pendingShiftCount.intValue
            ApprovalListFilter.APPROVED.value -> if (isRefresh) 0 else approvedShiftCount.intValue
            ApprovalListFilter.REJECTED.value -> if (isRefresh) 0 else rejectedShiftCount.intValue
            else -> 0
        }

        // The total matters only through sortOrder: a pending total of 0 sends "desc", and a total
        // of 2 sends "asc". An unknown filter gets 0, and so "desc".
        val total = when (queryType) {
            ApprovalListFilter.PENDING.value -> pendingShiftTotal.intValue
            ApprovalListFilter.APPROVED.value -> approvedShiftTotal.intValue
            ApprovalListFilter.REJECTED.value -> rejectedShiftTotal.intValue
            else -> 0
        }

        // Each list reads its own date range; an unknown filter uses the pending one.
        val (start, end) = when (queryType) {
            ApprovalListFilter.APPROVED.value -> byShiftApprovedStartDate to byShiftApprovedEndDate.value
            ApprovalListFilter.REJECTED.value -> byShiftRejectedStartDate to byShiftRejectedEndDate.value
            else -> byShiftPendingStartDate to byShiftPendingEndDate.value
        }

        // An offset of 0 starts a fresh list and shows a loading state with no data. A later page
        // keeps the rows already shown, with isLoadingMoreData true and isLoading false, while the next page
        // is fetched.
        timesheetByShiftData.value = if (offset == 0) UIState(isLoading = true)
        else {
            UIState(isLoadingMoreData = true, data = timesheetByShiftData.value.data)
        }


        // The offset, total and dates were read before the coroutine starts, so changes made while
        // the page loads wait for the next load.
        viewModelScope.launch(Dispatchers.Main) {
            loadPage(timesheetByShiftData, offset) {
                // decide stamps each group's timesheets with the list's status before loadPage
                // stores the page.
                managerGetStaffTimesheetsByShiftUseCase(queryType, dateQuery(start, end), offset, sortOrder(total)).onEach { decide(queryType, it.timesheets) }
            }
        }
    }

    /** load timesheet by associate **/

    fun loadAssociateTimesheets(
        timesheetByAssociateData: MutableState<UIState<List<TimesheetByAssociate>>>,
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

        // A name filter applies only to its own list; an unknown filter has none.
        val queryName = when (queryType) {
            ApprovalListFilter.PENDING.value -> pendingAssociateName.value
            ApprovalListFilter.APPROVED.value -> approvedAssociateName.value
            ApprovalListFilter.REJECTED.value -> rejectedAssociateName.value
            else -> ""
        }
        // The same loading or loading-more choice as in loadShiftTimesheets, made before the query
        // string is built.
        timesheetByAssociateData.value = if (offset == 0) UIState(isLoading = true)
        else {
            UIState(isLoadingMoreData = true, data = timesheetByAssociateData.value.data)
        }


        val (start, end) = when (queryType) {
            ApprovalListFilter.APPROVED.value -> byAssociateApprovedStartDate to byAssociateApprovedEndDate.value
            ApprovalListFilter.REJECTED.value -> byAssociateRejectedStartDate to byAssociateRejectedEndDate.value
            else -> byAssociatePendingStartDate to byAssociatePendingEndDate.value
        }
        var searchQuery = dateQuery(start, end)
        if (queryName.isNotEmpty()) {
            // Example: with a pending name of <name>, the query becomes
            // "startDate:…;endDate:…;associateName:<name>;", with the name added as typed.
            searchQuery += "associateName:$queryName;"
        }
        // searchQuery is captured after its last change, so the coroutine sends the final string.
        viewModelScope.launch(Dispatchers.Main) {
            loadPage(timesheetByAssociateData, offset) {
                managerGetStaffTimesheetsByStaffUseCase(queryType, searchQuery, offset, sortOrder(total)).onEach { decide(queryType, it.timesheets) }
            }
        }
    }

    /**
     * Timesheets handed back as a whole list (one or all checked or unchecked): each replaces the
     * one of the same id in the selected associate, the selected shift and the range's list.
     */
    fun onTimesheetsUpdated(timesheets: List<Timesheet>) {
        // associateBy keeps the last timesheet for a repeated id.
        val byId = timesheets.associateBy { it.id }
        // Only existing items are replaced. Example: updates for ids A and B applied to a list
        // holding A and C give the new A and the old C; B is not added.
        val update = { list: List<Timesheet> -> list.map { byId[it.id] ?: it } }
        (selectedAssociate.value as TimesheetByAssociate?)?.let { selectedAssociate.value = it.copy(timesheets = update(it.timesheets)) }
        (selectedShift.value as TimesheetByShift?)?.let { selectedShift.value = it.copy(timesheets = update(it.timesheets)) }
        // The range list is rewritten only when it already has data, so a loading or failed state
        // with no data is left as is. Each group is rebuilt from its updated timesheets alone.
        val range = timesheetsByRangeUiState.value
        range.data?.let { groups -> timesheetsByRangeUiState.value = range.copy(data = groups.map { TimesheetViewAll(update(it.timesheets)) }) }
    }

    /**
     * Ticks ([checked]) or unticks the pending timesheets of the associate that the approval screen
     * shows that were clocked in during [week] of the month (its page's select-all box); the
     * associate goes back into selectedAssociate, which the screen reads.
     */
    fun selectWeekByAssociate(associate: TimesheetByAssociate?, week: Int, checked: Boolean) {
        // A null associate leaves every state unchanged.
        if (associate == null) return
        // The new list is assigned onto the passed object itself, so the same TimesheetByAssociate
        // reference goes to onAssociateUpdated.
        associate.timesheets = associate.timesheets.map {
            val pending = it.managerStatus == RequestStatus.PENDING.value
            // Approved and rejected timesheets keep their isChecked even inside the week, and
            // pending ones outside the week keep theirs too.
            if (pending && DateTimeUtils.getWeekOfMonth(it.clockInTime) == week) it.copy(isChecked = checked) else it
        }
        onAssociateUpdated(associate)
    }

    /** A list's filter (its total): 0 lists the newest first, any other the oldest first. */
    private fun sortOrder(total: Int) = if (total == 0) "desc" else "asc"

    /** "startDate:<dd MM yyyy>;endDate:<dd MM yyyy>;", a null end standing for today. */
    private fun dateQuery(start: LocalDate, end: LocalDate?): String =
        "startDate:${DateTimeUtils.formatDate("dd MM yyyy", start)};endDate:${DateTimeUtils.formatDate("dd MM yyyy", end ?: LocalDate.now())};"

    /**
     * Puts one fetched page in state: the first page (offset 0) replaces the list, a later one is
     * appended; an empty page means there is no more. A failure goes to the error handler.
     */
    /**
     * A list's timesheets take the status of the list they were asked for (any list but pending and
     * approved as rejected), which the approval screen reads: the answer doesn't carry it.
     */
    private fun decide(queryType: String, timesheets: List<Timesheet>) = timesheets.forEach {
        // The status is written onto the Timesheet objects themselves, so every holder of them
        // sees it. Example: PENDING stamps PENDING, APPROVED stamps APPROVED, and any other string
        // stamps REJECTED.
        it.managerStatus = when (queryType) {
            ApprovalListFilter.PENDING.value -> RequestStatus.PENDING.value
            ApprovalListFilter.APPROVED.value -> RequestStatus.APPROVED.value
            else -> RequestStatus.REJECTED.value
        }
    }

    /**
     * canLoadMoreData is true for any non-empty page, so paging stops only after an empty page
     * arrives. A later page is appended to state.value.data as it stands when the page arrives,
     * which is normally the rows the caller kept.
     */
    private suspend fun <T> loadPage(state: MutableState<UIState<List<T>>>, offset: Int, fetch: suspend () -> List<T>) {
        try {
            val page = fetch()
            // Example: offset 0 with 10 rows gives those 10 rows. Offset 10 with 5 rows on 10 held
            // gives 15. Offset 10 with an empty page keeps the 10 rows and sets canLoadMoreData
            // false. The UIState is built fresh, so the loading flags set by the caller are not
            // carried over.
            state.value = UIState(canLoadMoreData = page.isNotEmpty(), data = if (offset == 0) page else state.value.data.orEmpty() + page)
        } catch (e: Throwable) {
            // The error goes to the same state the page would have filled.
            e.handleError(state)
        }
    }

    /**
     * Resets approvalUiState to a default UIState, dropping any result, error or loading flag.
     */
    fun clearApprovalState() {
        approvalUiState.value = UIState()
    }

    /**
     * Like clearApprovalState, it drops any reroute answer, error or loading flag.
     */
    fun clearRerouteState() {
        rerouteRequestUiState.value = UIState()
    }

}
