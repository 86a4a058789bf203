/*
 * Renders one row of a lazy list by casting the untyped fields according to variant, passing them
 * to the matching item composable and then drawing a divider. The six-argument constructor fixes
 * variant 0 and puts the session, click handler, selection object, selection callback and dismiss
 * action into the generic fields. The seven-argument constructor takes variant from the caller.
 * All fields are stored untyped and cast at draw time, so a variant paired with the wrong argument
 * types fails with a ClassCastException only when a row is composed.
 */
package app.attendance.sync

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.attachment.SessionStore
import app.callbacks.UiCallback
import app.teltalor.assignment.ActionHandler
import app.modules.ModuleAccess
import app.payroll.PayrollCheckToggle
import app.payroll.item.PayrollComposables
import payslip.ui.PayslipCheckToggle
import app.leave2.PayslipComposables
import app.payslip.ui.PayrollListCallback
import app.payslip.ui.PayslipListCallback
import app.staff.actions.AssociateActionCallback
import app.theme.TimesheetCard
import app.timesheet.ui2.TimesheetActionHandler
import app.ui5.StaffUi
import app.util3.AppHelpers
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.teltalor.domain.model.MyAssociate
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import kotlin.jvm.internal.A_2

/**
 * Item content of a lazy list; [variant] selects associates (0), timesheets (1),
 * payslips (2) or payrolls (any other value).
 */
class StaffListItemContent private constructor(
    private val variant: Int,
    private val items: List<*>,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val onItemClick: Function1<*, *>,
    private val extra: Any?,
) {

    constructor(
        items: List<*>,
        session: SessionStore,
        onAssociateClick: (String) -> Unit,
        associateSelection: A_2,
        onSelect: Function1<*, *>,
        onDismiss: () -> Unit,
    ) : this(0, items, session, onAssociateClick, associateSelection, onSelect, onDismiss)

    /**
     * Arguments are passed to the same-named fields even though this parameter order differs from
     * the private constructor's order.
     */
    constructor(
        items: List<*>,
        primary: Function1<*, *>,
        secondary: Any?,
        onItemClick: Function1<*, *>,
        tertiary: List<*>,
        extra: Any?,
        variant: Int,
    ) : this(variant, items, primary, secondary, tertiary, onItemClick, extra)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        when (variant) {
            0 -> {
                val onAssociateClick = secondary as (String) -> Unit
                val associate = items[index] as MyAssociate
                // The leave-access flag is true only when the manager profile's active modules
                // contain the LEAVE module value. It is recomputed on every composition.
                val hasLeaveAccess =
                    (primary as SessionStore).managerProfile.modulesActive.contains(ModuleAccess.LEAVE.value)
                val associateActions = AssociateActionCallback(
                    tertiary as A_2, onItemClick, extra as () -> Unit, 7
                )
                // remember keyed on onAssociateClick keeps one handler until a different click
                // lambda arrives, so the item gets a stable callback across recompositions.
                val onAssociateSelect = remember(onAssociateClick) { AssociateClickHandler(onAssociateClick, 0) }
                AppHelpers.showAssociateItem(associate, hasLeaveAccess, associateActions, onAssociateSelect)
                StaffUi.Divider()
            }

            1 -> {
                // index must lie within items, because each branch indexes items directly and
                // casts the element to that variant's model type.
                val timesheet = items[index] as Timesheet
                val primaryHandler = primary as ActionHandler
                val secondaryHandler = secondary as ActionHandler
                val timesheets = tertiary as List<*>
                val timesheetActions = extra as TimesheetActionHandler
                TimesheetCard.showTimesheetItem(
                    timesheet,
                    primaryHandler,
                    secondaryHandler,
                    UiCallback(19, timesheets, timesheetActions),
                    onItemClick as (Timesheet) -> Unit,
                )
                StaffUi.Divider()
            }

            2 -> {
                val payslipItem = items[index] as Payslip.PayslipList
                val payslipListCallback = primary as PayslipListCallback
                // Payslips and payrolls use the same field layout: secondary holds the checked
                // entries, tertiary the view-only ids and extra a shared selection state. All of
                // these go into the check toggle.
                val checkedPayslips = secondary as List<*>
                val payslipViewOnlyIds = tertiary as List<*>
                val selectionState = extra as MutableState<*>
                PayslipComposables.showPayslipItem(
                    payslipItem,
                    payslipListCallback,
                    PayslipCheckToggle(
                        checkedPayslips,
                        onItemClick as (Payslip.PayslipList) -> Unit,
                        payslipViewOnlyIds,
                        selectionState,
                    ),
                )
                StaffUi.Divider()
            }

            else -> {
                val payroll = items[index] as Payroll
                val payrollListCallback = primary as PayrollListCallback
                val checkedPayrolls = secondary as List<*>
                val payrollViewOnlyIds = tertiary as List<*>
                val selectionState = extra as MutableState<*>
                // Unlike the payslip toggle, the payroll toggle takes the selection state before
                // the checked list.
                PayrollComposables.showPayrollItem(
                    payroll,
                    payrollListCallback,
                    PayrollCheckToggle(
                        2,
                        selectionState,
                        checkedPayrolls,
                        onItemClick as (Payroll) -> Unit,
                        payrollViewOnlyIds,
                    ),
                )
                StaffUi.Divider()
            }
        }
    }
}
