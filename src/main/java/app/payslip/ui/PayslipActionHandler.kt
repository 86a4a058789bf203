/*
 * Routes one untyped callback value into PayslipViewModel, with kind, fixed at construction,
 * choosing what happens. Kinds 0 to 5 store the value in a field or state holder, 6 and 7 wrap a
 * list in a UIState, 8 and 10 send lists by email, and 9 and every other kind change an index and
 * then reload data.
 */
package app.payslip.ui

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip
import com.lordazo.features.core.domain.model.UIState

class PayslipActionHandler(val viewModel: PayslipViewModel, val kind: Int) : Function1<Any?, Unit> {

    /**
     * A value whose type does not match its kind's cast throws at that cast; for the List casts
     * only the List itself is checked, not its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                viewModel.assignmentIndex = obj as Int
            }

            1 -> {
                viewModel.selectedAssignmentIndex = obj as Int
            }

            2 -> {
                viewModel.payslipListState.value = obj as Payslip.PayslipList?
            }

            3 -> {
                viewModel.payrollListState.value = obj as List<Nothing>?
            }

            4 -> {
                viewModel.payslipFormIdsState.value = obj as Payroll?
            }

            5 -> {
                viewModel.statutoryCountryState.value = obj as String
            }

            6 -> {
                viewModel.unreadItemsUiState.value = UIState(data = obj as List<Nothing>)
            }

            7 -> {
                viewModel.payslipsUiState.value = UIState(data = obj as List<Nothing>)
            }

            8 -> {
                viewModel.sendPayslipsToEmail(obj as List<Nothing>)
            }

            9 -> {
                viewModel.onAssignmentIndexChange(obj as Int)
                viewModel.loadUnreadItems()
            }
            10 -> {
                viewModel.sendPayrollsToEmail(obj as List<Nothing>)
            }

            else -> {
                viewModel.onSelectedAssignmentIndexChange(obj as Int)
                viewModel.loadPayslips()
            }
        }
    }
}
