package app.candidate.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.callbacks.UiCallback
import app.claims.MultiCaseLambda
import app.navigation2.OpenLeaveAction
import app.staff.ui.StaffTimesheetEditViewModel
import app.candidate.applications.ApplicationsViewModel
import app.candidate.dashboard.ApplicationViewModelHolder
import app.candidate.ui.ListEditActions
import app.ui.paging.PagePosition
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState

/**
 * Kinds of ActionInvoker moved out whole, so that the rest of ActionInvoker compiles. This file
 * is left out (left-out.txt) for want of the pieces these kinds name: app.claims.MultiCaseLambda (left
 * out), app.callbacks.UiCallback and app.candidate.ui.ListEditActions (left out),
 * OpenLeaveAction, ApplicationsViewModel and PagePosition (missing), and
 * StaffTimesheetEditViewModel's onToilUiFlagChanged, exportTimesheetsPdf and approveTimesheet
 * (missing members). When it joins, ActionInvoker's line for these kinds calls
 * invokeWaitingKind in place of its error.
 */
@Suppress("UNCHECKED_CAST")
internal fun invokeWaitingKind(type: Int, target: Any?, argument: Any?) {
    when (type) {
                0 -> (target as MultiCaseLambda)((argument as Leave))

                5 -> (target as UiCallback)((argument as Timesheet))
                6 -> (target as UiCallback)((argument as Timesheet))

                7 -> {
                    val target = target as StaffTimesheetEditViewModel
                    val type = argument as Function0<Unit>

                    // With TOIL enabled the flag is toggled and the launcher is never invoked.
                    if (target.isToilEnabled) {
                        target.onToilUiFlagChanged()
                    } else {
                        type.invoke()
                    }
                }
                8 -> {
                    val target = target as StaffTimesheetEditViewModel
                    val data = (argument as MutableState<UIState<List<Any?>>>).value.data

                    // A null data counts as empty, so nothing happens until the list holds at least
                    // one item.
                    if ((data ?: emptyList()).isNotEmpty()) {
                        target.onToilUiFlagChanged()
                    }
                }
                9 ->
                    (target as StaffTimesheetEditViewModel).exportTimesheetsPdf(
                        argument as Context,
                    )
                // A day with no leaveId opens nothing.
                10 -> (target as WorkDayInfo).leaveId?.let { ((argument as OpenLeaveAction)(it)) }
                11 -> {
                    val viewModel = argument as StaffTimesheetEditViewModel
                    (target as () -> Unit).invoke()
                    viewModel.approveTimesheet()
                }

                20 -> {
                    // PagePosition.index is zero-based here: index 0 requests page 1.
                    val nextPage = (argument as PagePosition).index + 1
                    val viewModel = (target as ApplicationViewModelHolder).viewModel as ApplicationsViewModel
                    // The page is set before refresh so the refresh uses the new page.
                    viewModel.onPageChange(nextPage)
                    viewModel.refresh()
                }
                21 -> (target as ListEditActions)((argument as String))
    }
}
