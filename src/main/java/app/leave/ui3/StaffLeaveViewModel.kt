/*
 * Holds the staff leave screens' form fields and server results as Compose snapshot state, and
 * runs their server calls in viewModelScope on the main dispatcher. Most fields are public vars
 * paired with a setter lambda that the UI can pass straight to a composable. Every loader follows
 * one pattern: it sets its UIState to UIState(true), launches a coroutine, then replaces that
 * state with the use case's data or with ErrorHandler.errorState of whatever was thrown. Several
 * states are exposed twice, as a MutableState field and a var delegated to it, so both names read
 * and write one value. The entitlement getters chain through selectedAssignment, leaveEntitlements
 * and leaveSubEntitlements, driven by assignmentIndex, entitlementSelection and
 * subEntitlementSelection, and each getter reads the one before it.
 */
package app.leave.ui3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.Description
import com.lordazo.features.staffleave.domain.StaffCancelLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffDeleteLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveApprovalDetailsUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveCancellationApprovalDetailsUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveConfigurationUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveDurationUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveMaternityEndDateUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffGetLeavesUseCase
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesCalendarUseCase
import com.lordazo.features.staffleave.domain.StaffGetSharedLeavesUseCase
import com.lordazo.features.staffleave.domain.StaffSubmitLeaveUseCase
import com.lordazo.features.staffleave.domain.StaffUpdateLeaveUseCase
import com.lordazo.features.staffleave.domain.model.LeaveConfiguration
import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDateRequest
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each use case is invoked as a function inside a launched coroutine, and anything it throws is
 * caught there and turned into an error state instead of escaping the coroutine.
 */
class StaffLeaveViewModel(
    val assignmentsUseCase: StaffGetAssignmentsUseCase,
    val leavesUseCase: StaffGetLeavesUseCase,
    val leaveUseCase: StaffGetLeaveUseCase,
    val cancelLeaveUseCase: StaffCancelLeaveUseCase,
    val deleteLeaveUseCase: StaffDeleteLeaveUseCase,
    val updateLeaveUseCase: StaffUpdateLeaveUseCase,
    val submitLeaveUseCase: StaffSubmitLeaveUseCase,
    val approvalDetailsUseCase: StaffGetLeaveApprovalDetailsUseCase,
    val cancellationApprovalDetailsUseCase: StaffGetLeaveCancellationApprovalDetailsUseCase,
    val durationUseCase: StaffGetLeaveDurationUseCase,
    val configurationUseCase: StaffGetLeaveConfigurationUseCase,
    val maternityEndDateUseCase: StaffGetLeaveMaternityEndDateUseCase,
    val sharedLeavesUseCase: StaffGetSharedLeavesUseCase,
    val sharedLeavesCalendarUseCase: StaffGetSharedLeavesCalendarUseCase,
    val unreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {

    var selectedIndex by mutableIntStateOf(0)
    val onSelectedIndexChange: (Int) -> Unit = { selectedIndex = it }

    var pageIndex by mutableIntStateOf(0)
    val onPageIndexChange: (Int) -> Unit = { pageIndex = it }

    /**
     * A plain var, not snapshot state, so changing it does not recompose its readers; remarks and
     * originalAttachments behave the same way.
     */
    var attachment: Attachment = Attachment()
    val onAttachmentChange: (Attachment) -> Unit = { attachment = it }

    var entitlementIndex by mutableIntStateOf(0)
    val onEntitlementIndexChange: (Int) -> Unit = { entitlementIndex = it }

    var subEntitlementIndex by mutableIntStateOf(0)
    val onSubEntitlementIndexChange: (Int) -> Unit = { subEntitlementIndex = it }

    /**
     * Evaluated once, when the view model is created, so it holds that day's date rather than the
     * day the screen is shown.
     */
    var startDate by mutableStateOf(LocalDate.now())
    val onStartDateChange: (LocalDate) -> Unit = { startDate = it }

    /**
     * Defaults to the first day of the current month.
     */
    var endDate by mutableStateOf(LocalDate.now().withDayOfMonth(1))
    val onEndDateChange: (LocalDate) -> Unit = { endDate = it }

    var loadPageIndex by mutableIntStateOf(0)
    val onLoadPageIndexChange: (Int) -> Unit = { loadPageIndex = it }

    var leaveIndex by mutableIntStateOf(0)
    val onLeaveIndexChange: (Int) -> Unit = { leaveIndex = it }

    var remarks: String = ""

    var assignmentIndex by mutableIntStateOf(0)
    val onAssignmentIndexChange: (Int) -> Unit = { assignmentIndex = it }

    var halfDay by mutableStateOf(false)

    var entitlementSelection by mutableIntStateOf(0)
    val onEntitlementSelectionChange: (Int) -> Unit = { entitlementSelection = it }

    var subEntitlementSelection by mutableIntStateOf(0)
    val onSubEntitlementSelectionChange: (Int) -> Unit = { subEntitlementSelection = it }

    /**
     * Text form of the end date in dd/MM/yyyy, fixed at construction; it is separate from endDate,
     * and nothing here keeps the two in step.
     */
    var endDateText by mutableStateOf(DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy"))
    val onEndDateTextChange: (String) -> Unit = { endDateText = it }

    /**
     * Built once from the construction-time clock and RosterFormOptions.getCurrentDateFormatted(),
     * and kept until the setter replaces it; leaveDate below starts the same way.
     */
    var durationText by mutableStateOf(
        DateTimeUtils.formatLocalTime(LocalTime.now(), RosterFormOptions.getCurrentDateFormatted())
    )
    val onDurationTextChange: (String) -> Unit = { durationText = it }

    var agreed by mutableStateOf(true)
    val onAgreedChange: (Boolean) -> Unit = { agreed = it }

    /**
     * loadMaternityEndDate parses this text with the dd/MM/yyyy pattern, so any value set through
     * the setter must keep that pattern.
     */
    var startDateText by mutableStateOf(DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy"))
    val onStartDateTextChange: (String) -> Unit = { startDateText = it }

    var leaveDate by mutableStateOf(
        DateTimeUtils.formatLocalTime(LocalTime.now(), RosterFormOptions.getCurrentDateFormatted())
    )
    val onLeaveDateChange: (String) -> Unit = { leaveDate = it }

    var confirmed by mutableStateOf(false)
    val onConfirmedChange: (Boolean) -> Unit = { confirmed = it }

    var submitDate by mutableStateOf(DateTimeUtils.formatDateOrToday(pattern = "dd/MM/yyyy"))
    val onSubmitDateChange: (String) -> Unit = { submitDate = it }

    var searchText by mutableStateOf("")
    val onSearchTextChange: (String) -> Unit = { searchText = it }

    /**
     * Written only by refresh(); its data is whatever unreadItemsUseCase returns, typed as Any.
     */
    var unreadItemsState by mutableStateOf(UIState<Any>())
    var leavesState by mutableStateOf(UIState<List<Leave>>())
    /**
     * assignmentsState on the next line delegates to this MutableState, so writing either name
     * updates the single value that selectedAssignment and selectDefaultEntitlement read.
     */
    val assignmentsLoadState = mutableStateOf(UIState<List<Assignment>>())
    var assignmentsState by assignmentsLoadState

    /**
     * Starts true. selectDefaultEntitlement overwrites it with whether the chosen
     * sub-entitlement's entitledAmount is exactly the string "112.0".
     */
    var loadingFlag by mutableStateOf(true)
    val onLoadingFlagChange: (Boolean) -> Unit = { loadingFlag = it }

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the new list equals the
     * old one.
     */
    var selectedItems by mutableStateOf(emptyList<Any>(), neverEqualPolicy())
    val onSelectedItemsChange: (List<Any>) -> Unit = { selectedItems = it }

    val maternityState = mutableStateOf(UIState<Leave>())
    /** The leave's documents, downloaded after the leave loads (LoadLeaveDocuments). */
    val approvalState = mutableStateOf(UIState<List<Attachment>>())
    /**
     * leaveState is delegated to maternityState, so the two names refer to one value.
     */
    var leaveState by maternityState

    /**
     * attachments delegates here. With neverEqualPolicy, every add or remove notifies readers,
     * even if the resulting list compares equal.
     */
    val attachmentsState = mutableStateOf(emptyList<Attachment>(), neverEqualPolicy())
    var attachments by attachmentsState
    val onAttachmentAdd: (Attachment) -> Unit = { attachments = attachments + it }
    /**
     * List minus drops only the first element equal to the argument, so if an attachment was added
     * twice, one copy remains.
     */
    val onAttachmentRemove: (Attachment) -> Unit = { attachments = attachments - it }

    /**
     * A plain list set only through its setter; nothing in this class reads it.
     */
    var originalAttachments: List<Attachment> = emptyList()
    val onOriginalAttachmentsChange: (List<Attachment>) -> Unit = { originalAttachments = it }

    /** The leave's duration as the server counts it (LeaveDurationRequestJob). */
    val durationLoadState = mutableStateOf(UIState<Any>())
    /**
     * This is the same value as durationLoadState, and both loadLeaveDuration overloads set it to
     * loading.
     */
    var durationState by durationLoadState
    var maternityEndDateState by mutableStateOf(UIState<Any>())
    val configurationLoadState = mutableStateOf(UIState<LeaveConfiguration>())
    /**
     * isMaternityLeave and isContinuousMaternity read this state's data, so both stay false while
     * it is loading, has failed or has no data.
     */
    var leaveConfigurationState by configurationLoadState
    /** The leave form's description boxes, as the configuration gives them and the user fills them. */
    val configurationState = mutableStateOf(emptyList<Description>())
    /** The submit's state, which the submit's result handler (app.leave.ui4.LeaveResultHandler) resets. */
    @JvmField val submitState = mutableStateOf(UIState<Any>())
    /**
     * Shares submitState, so resetSubmitLeaveState also clears what Java callers read through the
     * submitState field.
     */
    var submitLeaveState by submitState
    var updateLeaveState by mutableStateOf(UIState<Any>())
    /** The withdrawal's state, which the cancel's result handler (app.leave2.LeaveResultHandler) resets. */
    @JvmField val cancelState = mutableStateOf(UIState<Any>())
    /**
     * Shares cancelState, so a reset through either name clears both.
     */
    var cancelLeaveState by cancelState
    val deleteState = mutableStateOf(UIState<Any>())
    var deleteLeaveState by deleteState
    var approvalDetailsState by mutableStateOf(UIState<Any>())
    var leaveHistoryState by mutableStateOf(UIState<List<Leave>>())
    var sharedLeavesCalendarState by mutableStateOf(UIState<Any>())

    /**
     * With neverEqualPolicy, passing the same UIState again through
     * onCancellationApprovalDetailsStateChange still notifies readers.
     */
    val cancelDetailsState = mutableStateOf(UIState<List<ApproverLevel>>(), neverEqualPolicy())
    var cancellationApprovalDetailsState by cancelDetailsState
    val onCancellationApprovalDetailsStateChange: (UIState<List<ApproverLevel>>) -> Unit =
        { cancellationApprovalDetailsState = it }

    var sharedLeavesState by mutableStateOf(UIState<Any>())

    var selectedCalendarItems by mutableStateOf(emptyList<Any>(), neverEqualPolicy())

    /**
     * Picks the default entitlement and sub-entitlement for the selected assignment. It does
     * nothing when assignmentIndex is past the loaded list, which includes while the assignments
     * are still loading and their data is null.
     */
    fun selectDefaultEntitlement() {
        if (assignmentIndex < (assignmentsState.data ?: emptyList()).size) {
            val entitlement = leaveEntitlements.sortedWith(compareBy { it.balance == "0.0" }).indexOfFirst {
                it.balance != "0.0"
            }
            entitlementSelection = if (entitlement == -1) 0 else entitlement

            // Stops here when the selected assignment has no entitlements.
            val entitlement2 = leaveEntitlements.getOrNull(entitlementSelection) ?: return
            // This works on the chosen entitlement's raw leaveSub with the same zero-last sort, so
            // it yields 0 when some sub-entitlement has a non-zero balance and -1 otherwise.
            val subEntitlement = entitlement2.leaveSub.sortedWith(compareBy { it.balance == "0.0" }).indexOfFirst {
                it.balance != "0.0"
            }

            var selection = 0
            // Annual leave prefers a brought-forward sub-entitlement with a balance
            if (entitlement2.isAnnualLeave()) {
                // Non-zero sub-entitlements in zero-last order. They lead the sorted leaveSub list
                // in the same order, so an index into this filtered list is also an index into
                // that sorted list.
                val leaveSubCategories = entitlement2.leaveSub.sortedWith(compareBy { it.balance == "0.0" }).filter {
                    it.balance != "0.0"
                }

                if (leaveSubCategories.isNotEmpty()) {
                    // Example: balances [3.0, 0.0, 5.0 brought forward] sort to [3.0, 5.0 bf,
                    // 0.0], which filters to [3.0, 5.0 bf], so the brought-forward entry is found
                    // at 1 and selection becomes 1.
                    val leaveSubAnnualCategory = leaveSubCategories.indexOfFirst { it.isBroughtForward }

                    if (leaveSubAnnualCategory != -1) {
                        selection = leaveSubAnnualCategory
                    } else {
                        // This index is the position in the zero-last sorted leaveSub list of the
                        // first sub-entitlement whose type matches, ignoring case.
                        val index = entitlement2.leaveSub.sortedWith(compareBy { it.balance == "0.0" }).indexOfFirst {
                            // leaveSubCategories[0] is itself the first element of this sorted
                            // list, so the match is found at index 0.
                            it.type.equals(leaveSubCategories[0].type, ignoreCase = true)
                        }
                        if (index != -1) {
                            selection = index
                        }
                    }
                } else if (subEntitlement != -1) {
                    selection = subEntitlement
                }
            } else if (subEntitlement != -1) {
                // Other entitlements take the first non-zero sub-entitlement; with none, selection
                // stays 0.
                selection = subEntitlement
            }
            subEntitlementSelection = selection

            // leaveSubEntitlements re-runs its getter with the new entitlementSelection, zeroing
            // expired sub-entitlements before it sorts. If the index is past the end of that list,
            // loadingFlag keeps its previous value.
            if (subEntitlementSelection < leaveSubEntitlements.size) {
                loadingFlag = leaveSubEntitlements[subEntitlementSelection].entitledAmount == "112.0"
            }
        }
    }

    /**
     * Takes a ready-built request. The state goes to loading at once, then to the use case's
     * result or an error state, and stays there until resetSubmitLeaveState clears it.
     */
    fun submitLeave(request: LeaveRequest) {
        submitLeaveState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            submitLeaveState = try { UIState(data = submitLeaveUseCase(request)) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    /** The leave form's submit (AttachmentActions): the request built from the form's state, as a draft or not. */
    fun submitLeave(isDraft: Boolean) {
        submitLeaveState = UIState(true)
        // Loading is set before the launch, so the UI sees it immediately. Any later value of
        // submitLeaveState depends on submitLeaveAction.
        viewModelScope.launch(Dispatchers.Main) { submitLeaveAction(isDraft) }
    }

    fun updateLeave(request: LeaveRequest) {
        // Same pattern as submitLeave(request), reporting through updateLeaveState;
        // resetUpdateLeaveState clears it.
        updateLeaveState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            updateLeaveState = try { UIState(data = updateLeaveUseCase(request)) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    /** The leave form's update of the leave that it edits: the request built from the form's state, as a draft or not. */
    fun updateLeave(isDraft: Boolean) {
        updateLeaveState = UIState(true)
        // As with the draft submit, any later value of updateLeaveState depends on
        // updateLeaveAction.
        viewModelScope.launch(Dispatchers.Main) { updateLeaveAction(isDraft) }
    }

    fun cancelLeave(request: LeaveRequest) {
        // The result goes to cancelLeaveState, which also backs the cancelState field.
        cancelLeaveState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            cancelLeaveState = try { UIState(data = cancelLeaveUseCase(request)) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    /** The screens call refresh() on start: the shared leaves of the selected assignment (null: once the assignments have loaded), on one page as other "all" lists ask. */
    @JvmOverloads
    fun refresh(assignmentId: String? = null, sortBy: String? = null, sortOrder: String? = null, page: Int = 0, numRecordsPerPage: Int = 1000) {
        // Resets paging so that a later loadLeaves call is treated as a first page and shows a
        // full loading state.
        loadPageIndex = 0
        unreadItemsState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            unreadItemsState = try { UIState(data = unreadItemsUseCase()) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
        // Unread items, assignments and shared leaves load in separate coroutines, so they may
        // finish in any order; the selected assignment's shared leaves wait for the assignments.
        val assignments = loadAssignments()
        sharedLeavesState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            // join waits for the whole loadAssignments job, including its leave-list load, so that
            // selectedAssignment reads the loaded list at assignmentIndex. With an explicit id
            // there is no wait.
            if (assignmentId == null) assignments.join()
            // With neither an id nor a selected assignment (an empty list or a failed load), an
            // empty string is sent as the id. Example: refresh() with its defaults asks for page 0
            // with 1000 records per page.
            sharedLeavesState = try { UIState(data = sharedLeavesUseCase(assignmentId ?: selectedAssignment?.id ?: "", sortBy, sortOrder, page, numRecordsPerPage)) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    /**
     * Returns the selected sub-entitlement's remarks, falling back to the selected entitlement's,
     * then to an empty string. Each index is checked against a list that its getter rebuilds on
     * every read.
     */
    val selectedRemarks: String
        get() {
            if (subEntitlementSelection != -1 && leaveSubEntitlements.size > subEntitlementSelection) {
                return leaveSubEntitlements[subEntitlementSelection].remarks
            }
            if (entitlementSelection != -1 && leaveEntitlements.size > entitlementSelection) {
                return leaveEntitlements[entitlementSelection].remarks
            }
            return ""
        }

    /**
     * Returns the launched Job so that refresh can join it. Leaves and assignments both show
     * loading first, and the leave list loads only after the assignments step ends, whether it
     * succeeded or failed.
     */
    fun loadAssignments(): Job {
        leavesState = UIState(true)
        assignmentsState = UIState(true)
        return viewModelScope.launch(Dispatchers.Main) {
            try {
                // LoadLeaveAssignments is given a Ref to fill, and its element is then cast
                // unchecked to List<Assignment>. If the element is still null, the cast throws,
                // and the catch turns that into an error state.
                val resultRef = Ref.ObjectRef<Any?>()
                LoadLeaveAssignments(resultRef, this@StaffLeaveViewModel)
                @Suppress("UNCHECKED_CAST")
                assignmentsState = UIState(data = resultRef.element as List<Assignment>)
            } catch (t: Throwable) {
                assignmentsState = ErrorHandler.errorState(t)
            }
            // This sits outside the try/catch above, so a failed assignments load does not stop
            // the leave list from loading.
            leavesState = try { UIState(data = leavesUseCase()) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    fun loadLeaveConfiguration(refresh: Boolean) {
        // Only the loading state is set here. Any later value depends on LeaveConfigApplyJob,
        // which is given this view model and the refresh flag.
        leaveConfigurationState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            LeaveConfigApplyJob(this@StaffLeaveViewModel, refresh).run()
        }
    }

    /** The duration of the form's leave as the server counts it; [withSelection] for the leave being edited. */
    fun loadLeaveDuration(withSelection: Boolean) {
        durationState = UIState(true)
        // Loading is set before the launch. Any later value of durationState depends on
        // LeaveDurationRequestJob.
        viewModelScope.launch(Dispatchers.Main) { LeaveDurationRequestJob(this@StaffLeaveViewModel, withSelection).run() }
    }

    /** Deletes a leave (RemoveLeaveAndDelete): it leaves the list at once, the result goes to deleteLeaveState. */
    fun deleteLeave(leave: Leave) {
        deleteLeaveState = UIState(true)
        // deleteLeaveState goes to loading before the launch. What happens to the list and the
        // state afterwards depends on RemoveLeaveAndDelete.
        viewModelScope.launch(Dispatchers.Main) { RemoveLeaveAndDelete(this@StaffLeaveViewModel, leave) }
    }

    /** The end date of a continuous maternity leave, from the form's start date and the selected entitlement's amount. */
    fun loadMaternityEndDate() {
        // Prefers the selected sub-entitlement's entitledAmount and falls back to the
        // entitlement's when the sub index is out of range; the amount is null when both indices
        // are out of range.
        val amount = leaveSubEntitlements.getOrNull(subEntitlementSelection)?.entitledAmount ?: leaveEntitlements.getOrNull(entitlementSelection)?.entitledAmount
        loadMaternityEndDate(LeaveMaternityEndDateRequest(selectedAssignment?.id.orEmpty(),
            DateTimeUtils.toIsoString(DateTimeUtils.parseLocalDate(startDateText, "dd/MM/yyyy").atTime(0, 0, 0)),
            amount?.toDoubleOrNull()?.toInt(), isMaternityLeave, isContinuousMaternity))
    }

    fun loadLeaveDuration(request: LeaveDurationRequest) {
        durationState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            // Unlike the no-argument overload, this sends the caller's request directly to
            // durationUseCase.
            durationState = try { UIState(data = durationUseCase(request)) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    // Entitlements of the selected assignment; expired ones count as zero
    val leaveEntitlements: List<LeaveEntitlement>
        get() = selectedAssignment?.leaveEntitlements?.map { entitlement ->
            if (entitlement.expiryDate.isNotEmpty()) {
                // The expiry is parsed in RosterFormOptions.singaporeZone and compared with
                // today's midnight. An entitlement expiring at any time today is kept, while one
                // that expired yesterday at 23:59 is zeroed.
                if (DateTimeUtils.parseLocalDateTime(entitlement.expiryDate, RosterFormOptions.singaporeZone) <
                    LocalDateTime.of(LocalDate.now(), LocalTime.of(0, 0, 0, 0))
                ) {
                    // map returns the same objects it receives, so this writes into the
                    // entitlements held by assignmentsState, and every later reader sees the
                    // zeroed values.
                    entitlement.balance = "0.0"
                    entitlement.entitledAmount = "0.0"
                    entitlement.earned = "0.0"
                }
            }
            entitlement
        }?.sortedWith(compareBy { it.balance == "0.0" }) ?: emptyList()

    fun loadMaternityEndDate(request: LeaveMaternityEndDateRequest) {
        maternityEndDateState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            // The result goes into maternityEndDateState, typed as Any.
            maternityEndDateState = try { UIState(data = maternityEndDateUseCase(request)) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    val selectedAssignment: Assignment?
        get() {
            // Returns null when the assignments are not loaded, have failed or are empty, or when
            // assignmentIndex is past the end.
            if ((assignmentsState.data ?: emptyList()).size > assignmentIndex) {
                return assignmentsState.data?.get(assignmentIndex)
            }
            return null
        }

    fun loadLeaves() {
        // The first page replaces the state with a bare loading state; later pages keep the shown
        // data and only set isLoadingMoreData.
        if (loadPageIndex == 0) {
            leaveHistoryState = UIState(true)
        } else {
            leaveHistoryState = leaveHistoryState.copy(isLoadingMoreData = true)
        }
        viewModelScope.launch(Dispatchers.Main) {
            // The result replaces the whole state whatever the page, because leavesUseCase takes
            // no page argument and loadPageIndex is not passed to it.
            leaveHistoryState = try { UIState(data = leavesUseCase()) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    fun loadSharedLeavesCalendar(assignmentId: String, monthYear: String) {
        sharedLeavesCalendarState = UIState(true)
        viewModelScope.launch(Dispatchers.Main) {
            // assignmentId and monthYear are passed through unchanged.
            sharedLeavesCalendarState = try { UIState(data = sharedLeavesCalendarUseCase(assignmentId, monthYear)) } catch (t: Throwable) { ErrorHandler.errorState(t) }
        }
    }

    // Sub-entitlements of the selected entitlement; expired ones count as zero
    val leaveSubEntitlements: List<SubLeaveEntitlement>
        get() {
            // Applies the same expiry rule as leaveEntitlements to the selected entitlement's
            // sub-entitlements. An out-of-range entitlementSelection gives an empty list.
            if (leaveEntitlements.size > entitlementSelection) {
                return leaveEntitlements[entitlementSelection].leaveSub.map { entitlement ->
                    if (entitlement.expiryDate.isNotEmpty()) {
                        // The same midnight cut-off applies here, so a sub-entitlement expiring
                        // today keeps its balance, entitled amount and earned values.
                        if (DateTimeUtils.parseLocalDateTime(entitlement.expiryDate, RosterFormOptions.singaporeZone) <
                            LocalDateTime.of(LocalDate.now(), LocalTime.of(0, 0, 0, 0))
                        ) {
                            // These writes also go into the shared sub-entitlement objects, so
                            // selectDefaultEntitlement's raw leaveSub reads see them afterwards.
                            entitlement.balance = "0.0"
                            entitlement.entitledAmount = "0.0"
                            entitlement.earned = "0.0"
                        }
                    }
                    entitlement
                }.sortedWith(compareBy { it.balance == "0.0" })
            }
            return emptyList()
        }

    /**
     * Returns false until the configuration has loaded with data.
     */
    val isContinuousMaternity: Boolean
        get() = leaveConfigurationState.data?.isContinousMaternity ?: false

    /**
     * Returns false when no assignment is selected.
     */
    val isLeaveHoursType: Boolean
        get() = selectedAssignment?.isLeaveHoursType() ?: false

    val isMaternityLeave: Boolean
        get() = leaveConfigurationState.data?.isMaternityLeave ?: false

    fun resetCancelLeaveState() {
        // Clears to an empty UIState; because cancelState backs this var, both names see the
        // reset.
        cancelLeaveState = UIState()
    }

    fun resetSubmitLeaveState() {
        // Clears to an empty UIState; submitState sees the same reset.
        submitLeaveState = UIState()
    }

    fun resetUpdateLeaveState() {
        updateLeaveState = UIState()
    }

    fun resetDeleteLeaveState() {
        // Clears to an empty UIState; deleteState sees the same reset.
        deleteLeaveState = UIState()
    }
}
