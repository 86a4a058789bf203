package app.payslip.ui

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Any failure, including a bad assignment index, goes to `payslipsUiState` through `ErrorHandler`.
 */
suspend fun PayslipViewModel.loadPayslipsCoroutine() {
    try {
        val objectRef = Ref.ObjectRef<List<Payroll>>()
        // Fetch the payroll data on the IO dispatcher
        withContext(Dispatchers.IO) {
            fetchPayrollCoroutine(this@loadPayslipsCoroutine, objectRef)
        }
        // Update the UI state with the fetched payroll data
        payslipsUiState.value = UIState<List<Payroll>>(false, data = objectRef.element)
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, payslipsUiState)
    }
}
