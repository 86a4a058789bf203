package app.payslip.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import forms.FormNavigator

class ValueChangeHandler(
    private val formState: FormNavigator,
    private val onDone: () -> Unit,
    private val viewModel: PayslipViewModel,
    private val textState: MutableState<String>,
    private val kind: Int
) : @Composable (String) -> Unit {

    @Composable
    override fun invoke(newValue: String) {
        // Kind 0 resets the payslip email state and every other kind the payroll email state. Both hide
        // the form and store the value before onDone runs.
        when (kind) {
            0 -> {
                formState.hide()
                textState.value = newValue
                onDone()
                viewModel.resetPayslipEmailState()
            }
            else -> {
                formState.hide()
                textState.value = newValue
                onDone()
                viewModel.resetPayrollEmailState()
            }
        }
    }
}
