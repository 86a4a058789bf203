/*
 * Fetches the payrolls for the assignment at selectedAssignmentIndex, using that assignment's id
 * and country, and stores the list in objectRef.element for loadPayslipsCoroutine to read.
 */
package app.payslip.ui

import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import kotlin.jvm.internal.Ref

/**
 * Used in `loadPayslipsCoroutine`
 */
suspend fun fetchPayrollCoroutine(
    payslipVM: PayslipViewModel,
    objectRef: Ref.ObjectRef<List<Payroll>>
) {
    val assignmentId = payslipVM.getAssignments()[payslipVM.selectedAssignmentIndex].id
    val country = payslipVM.getSelectedAssignmentCountry()
    objectRef.element = payslipVM.staffGetPayrollsUseCase.invoke(country, assignmentId)
}
