/*
 * Routes one untyped callback argument into the timesheet view model, choosing the action by the
 * case number fixed at construction. Each branch casts obj to the type it expects, so a wrongly
 * typed argument, or null where the cast is non-nullable, throws instead of being ignored. Shift
 * and associate lists share one pattern. A new total or name filter is written, that list's count
 * is reset to 0 and the list is loaded again. A RequestStatus argument raises the matching count
 * by one and loads the same list again. The remaining branches write single view-model states or
 * selections directly and trigger no load.
 */
package app.timesheet.ui2

import app.types.ApprovalListFilter
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import app.staff.ui.SortComparator
import java.time.LocalDate

/**
 * Single-argument callbacks of the manager timesheet screen, selected by [caseId].
 */
class TimesheetActionHandler(val viewModel: PelviVanViewModel, val caseId: Int) : (Any?) -> Unit {

    /**
     * The unchecked suppression covers the List casts in branches 0, 20 and 27. Their element type
     * cannot be checked at run time, so a list of other elements passes the cast and fails only
     * when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        // Any caseId not matched below, including negatives and values above 28, falls to the else
        // branch and is treated as the rejected associate start date.
        when (caseId) {
            0 -> {
                viewModel.onTimesheetsUpdated(obj as List<Timesheet>)
            }
            1 -> {
                // The total is written first and the count reset second, so the count already
                // stands at 0 when the load starts. For example, a total of 40 arriving while the
                // count is 3 leaves the count at 0 and the pending list is fetched again.
                viewModel.onPendingShiftTotalChanged(obj as Int)
                viewModel.onPendingShiftCountChanged(0)
                viewModel.loadShiftTimesheets(viewModel.pendingShiftUiState, ApprovalListFilter.PENDING.value, false)
            }
            2 -> {
                // Same order as the pending branch: the total is written, the count reset, then
                // the list loaded, using the approved state and filter.
                viewModel.onApprovedShiftTotalChanged(obj as Int)
                viewModel.onApprovedShiftCountChanged(0)
                viewModel.loadShiftTimesheets(viewModel.approvedShiftUiState, ApprovalListFilter.APPROVED.value, false)
            }
            3 -> {
                viewModel.onRejectedShiftTotalChanged(obj as Int)
                viewModel.onRejectedShiftCountChanged(0)
                viewModel.loadShiftTimesheets(viewModel.rejectedShiftUiState, ApprovalListFilter.REJECTED.value, false)
            }
            4 -> {
                // Loads the next page of shift timesheets for the given status.
                when (obj as RequestStatus) {
                    RequestStatus.PENDING -> {
                        // The count is read from the view model's current value and raised by one
                        // before the load, so 2 becomes 3. Repeated calls keep raising it until a
                        // total or name change resets it to 0.
                        viewModel.onPendingShiftCountChanged(viewModel.pendingShiftCount.intValue + 1)
                        viewModel.loadShiftTimesheets(viewModel.pendingShiftUiState, ApprovalListFilter.PENDING.value, false)
                    }
                    RequestStatus.APPROVED -> {
                        viewModel.onApprovedShiftCountChanged(viewModel.approvedShiftCount.intValue + 1)
                        viewModel.loadShiftTimesheets(viewModel.approvedShiftUiState, ApprovalListFilter.APPROVED.value, false)
                    }
                    RequestStatus.REJECTED -> {
                        viewModel.onRejectedShiftCountChanged(viewModel.rejectedShiftCount.intValue + 1)
                        viewModel.loadShiftTimesheets(viewModel.rejectedShiftUiState, ApprovalListFilter.REJECTED.value, false)
                    }
                }
            }
            5 -> {
                val shift = obj as TimesheetByShift
                // The sorted list is assigned back onto the passed shift object before it is
                // handed on, so any other holder of that instance also sees the new order. The
                // timesheets' order is SortComparator's kind 0 (by clock-in time).
                shift.timesheets = shift.timesheets.sortedWith(SortComparator(0))
                // The view model receives the same instance whose timesheets were just replaced,
                // not a copy.
                viewModel.onShiftUpdated(shift)
            }
            6 -> {
                viewModel.onPendingAssociateTotalChanged(obj as Int)
                viewModel.onPendingAssociateCountChanged(0)
                viewModel.loadAssociateTimesheets(viewModel.pendingAssociateUiState, ApprovalListFilter.PENDING.value, false)
            }
            7 -> {
                // A new name filter also resets the count to 0 before loading, so the list never
                // continues from a count reached under the previous name.
                viewModel.onPendingAssociateNameChanged(obj as String)
                viewModel.onPendingAssociateCountChanged(0)
                viewModel.loadAssociateTimesheets(viewModel.pendingAssociateUiState, ApprovalListFilter.PENDING.value, false)
            }
            8 -> {
                viewModel.onApprovedAssociateTotalChanged(obj as Int)
                viewModel.onApprovedAssociateCountChanged(0)
                viewModel.loadAssociateTimesheets(viewModel.approvedAssociateUiState, ApprovalListFilter.APPROVED.value, false)
            }
            9 -> {
                viewModel.onApprovedAssociateNameChanged(obj as String)
                viewModel.onApprovedAssociateCountChanged(0)
                viewModel.loadAssociateTimesheets(viewModel.approvedAssociateUiState, ApprovalListFilter.APPROVED.value, false)
            }
            10 -> {
                viewModel.onRejectedAssociateTotalChanged(obj as Int)
                viewModel.onRejectedAssociateCountChanged(0)
                viewModel.loadAssociateTimesheets(viewModel.rejectedAssociateUiState, ApprovalListFilter.REJECTED.value, false)
            }
            11 -> {
                viewModel.onRejectedAssociateNameChanged(obj as String)
                viewModel.onRejectedAssociateCountChanged(0)
                viewModel.loadAssociateTimesheets(viewModel.rejectedAssociateUiState, ApprovalListFilter.REJECTED.value, false)
            }
            12 -> {
                // Loads the next page of associate timesheets for the given status.
                when (obj as RequestStatus) {
                    RequestStatus.PENDING -> {
                        // Mirrors the shift branch: for example, an approved count of 0 becomes 1
                        // and the approved associate list loads with the approved filter.
                        viewModel.onPendingAssociateCountChanged(viewModel.pendingAssociateCount.intValue + 1)
                        viewModel.loadAssociateTimesheets(viewModel.pendingAssociateUiState, ApprovalListFilter.PENDING.value, false)
                    }
                    RequestStatus.APPROVED -> {
                        viewModel.onApprovedAssociateCountChanged(viewModel.approvedAssociateCount.intValue + 1)
                        viewModel.loadAssociateTimesheets(viewModel.approvedAssociateUiState, ApprovalListFilter.APPROVED.value, false)
                    }
                    RequestStatus.REJECTED -> {
                        viewModel.onRejectedAssociateCountChanged(viewModel.rejectedAssociateCount.intValue + 1)
                        viewModel.loadAssociateTimesheets(viewModel.rejectedAssociateUiState, ApprovalListFilter.REJECTED.value, false)
                    }
                }
            }
            13 -> {
                viewModel.onAssociateUpdated(obj as TimesheetByAssociate)
            }
            14 -> {
                // The selected timesheet is assigned directly and nothing is loaded.
                viewModel.selectedTimesheet = obj as Timesheet
            }
            15 -> {
                // The cast allows null, so this branch can also clear the pending end date.
                viewModel.byShiftPendingEndDate.value = obj as LocalDate?
            }
            16 -> {
                val selectedShift = viewModel.selectedShift
                // Clearing to null before assigning means the state passes through a different
                // value even when obj is the same instance already selected.
                selectedShift.value = null
                selectedShift.value = obj as TimesheetByShift?
            }
            17 -> {
                // Branches 17 to 19 and 23 to 26 write state holders directly. They skip the count
                // reset and load that the on…Changed branches perform, so no list is fetched for
                // these values.
                viewModel.pendingAssociateCount.intValue = obj as Int
            }
            18 -> {
                viewModel.pendingAssociateName.value = obj as String
            }
            19 -> {
                viewModel.pendingAssociateTotal.intValue = obj as Int
            }
            20 -> {
                val uiState = viewModel.pendingAssociateUiState
                // copy keeps every other field of the current UI state and swaps only data, so
                // flags such as isRefreshing are kept.
                uiState.value = uiState.value.copy(data = obj as List<TimesheetByAssociate>)
            }
            21 -> {
                // Unlike the end date in branch 22, the start date goes through a view-model
                // method, and its cast does not accept null.
                viewModel.onByAssociateApprovedStartDateChanged(obj as LocalDate)
            }
            22 -> {
                viewModel.byAssociateApprovedEndDate.value = obj as LocalDate?
            }
            23 -> {
                viewModel.approvedAssociateCount.intValue = obj as Int
            }
            24 -> {
                viewModel.approvedAssociateName.value = obj as String
            }
            25 -> {
                viewModel.approvedShiftCount.intValue = obj as Int
            }
            26 -> {
                viewModel.approvedAssociateTotal.intValue = obj as Int
            }
            27 -> {
                val uiState = viewModel.approvedAssociateUiState
                uiState.value = uiState.value.copy(data = obj as List<TimesheetByAssociate>)
            }
            28 -> {
                val selectedAssociate = viewModel.selectedAssociate
                selectedAssociate.value = null
                // Same clear-then-assign order as branch 16, applied to the selected associate.
                selectedAssociate.value = obj as TimesheetByAssociate?
            }
            else -> {
                // A null or non-LocalDate obj makes this cast throw, as in the other non-nullable
                // branches.
                viewModel.onByAssociateRejectedStartDateChanged(obj as LocalDate)
            }
        }
    }
}
