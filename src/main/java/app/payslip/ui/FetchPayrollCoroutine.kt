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
    // An index outside `getAssignments()` throws here, and the caller's catch reports it.
    val assignmentId = payslipVM.getAssignments()[payslipVM.selectedAssignmentIndex.j()].id
    val country = payslipVM.selectedAssignmentCountry()
    objectRef.element = payslipVM.getPayrollsUseCase.invoke(country, assignmentId)
}
