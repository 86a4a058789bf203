/*
 * Routes one two-argument callback to one of six actions chosen by kind, using the captured first
 * and second values as that action's context. Kind 0 closes the staff list and report, resets the
 * period panel and starts an associate search. Kinds 1, 2 and 4 draw a transaction row, a label or
 * a month picker inside the caller's composition. Kind 3 ticks or unticks timesheets and reports
 * the group. Any other kind stores an attachment and then runs a navigation action. Each branch
 * casts first, second and both arguments to its own types, so values that don't match the kind
 * fail only when invoked.
 */
package app.pelvivan.ui

import app.attachment2.AttachmentViewModel
import app.feed.TransactionItem
import app.pelvivan.approval.AssociateTimesheetActions
import app.navigation3.NavAction
import app.parcel.LabelText
import app.timesheet.ui4.TimesheetCallback
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import app.wallet.ui2.showMonthPicker
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.staffmywallet.domain.model.Transaction
import common.Pair2
import java.time.LocalDate
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The kind is fixed at construction, and invoke reads first and second again on every call.
 */
class MultiActionHandler(val kind: Int, val first: Any?, val second: Any?) :
        Function2<Any?, Any?, Any?> {
  // The leading argument is ignored; only the second one selects the action.
  constructor(marker: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Kinds outside 0 to 4 all take the attachment branch.
    when (kind) {
      0 -> {
        val viewModel = first as PelviVanViewModel
        val panel = second as PeriodSelectionHandler
        val label = p1 as String
        val index = p2 as Int?
        viewModel.dismissStaffList()
        viewModel.dismissReport()
        // The panel gets false, which in a kind 0 PeriodSelectionHandler clears the staff search
        // state and sets the period, assignment state and client name to "-".
        panel.invoke(false)
        // The label is published with true before any search runs.
        viewModel.associateSearchState.emit(null, Pair2(label, true))
        // With a null index only the search state changes, and no staff search starts.
        if (index != null) {
          viewModel.searchStaffs(label, true)
        }
      }
      1 -> {
        val transaction = first as Transaction
        val onClick = second as Function1<Any?, Any?>
        val `$composer` = p1 as Composer
        val `$changed` = p2 as Int
        // The transaction and click handler come from construction, and only the composer comes
        // from the call.
        TransactionItem(
                transaction,
                onClick,
                `$composer`,
                androidx.compose.runtime.updateChangedFlags(65))
      }
      2 -> {
        val value = first as String
        val modifier = second as Modifier
        val `$composer` = p1 as Composer
        val `$changed` = p2 as Int
        LabelText(
                androidx.compose.runtime.updateChangedFlags(1),
                `$composer`,
                modifier,
                value)
      }
      3 -> {
        // With a null group, no timesheets are reassigned and the actions still receive null.
        val timesheetGroup = first as TimesheetByAssociate?
        val actions = second as AssociateTimesheetActions
        val weekOfMonth = p1 as Int
        val checked = p2 as Boolean
        // Tick or untick the pending timesheets clocked in during the given week.
        timesheetGroup?.timesheets =
                timesheetGroup
                        ?.timesheets
                        ?.map { timesheet ->
                          timesheet.apply {
                            // If weekOfMonth is 2, a pending timesheet clocked in during week 2
                            // takes the new checked value, while approved ones and other weeks
                            // keep theirs; apply changes each object in place and map returns the
                            // same objects.
                            if (weekOfMonth == DateTimeUtils.getWeekOfMonth(clockInTime) &&
                                            managerStatus == RequestStatus.PENDING.value
                            ) {
                              this.checked = checked
                            }
                          }
                        }
                        .orEmpty()
        actions.onApprovedStartDateChanged(timesheetGroup)
      }
      4 -> {
        val selectedDate = first as LocalDate
        val onDateSelected = second as TimesheetCallback
        val `$composer` = p1 as Composer
        val `$changed` = p2 as Int
        showMonthPicker(
                selectedDate,
                onDateSelected,
                `$composer`,
                androidx.compose.runtime.updateChangedFlags(65))
      }
      else -> {
        val viewModel = first as AttachmentViewModel
        val onAttachmentSet = second as NavAction
        val link = p1 as String
        val name = p2 as String
        // The attachment is set before the navigation action runs, so the next screen can read it.
        viewModel.setAttachment(Attachment(fileURL = link, name = name))
        onAttachmentSet()
      }
    }
    // Every branch ends here, so the result is always Unit.
    return Unit
  }
}
