package app.payslip.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import forms.FormNavigator

class ValueChangeHandler(
    private val formState: FormNavigator,
    private val onDone: () -> Unit,
    private val viewModel: PayslipViewModel,
    private val textState: MutableState<String>,
    private val kind: Int
) : (String, Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newValue: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(newValue) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }


    @Composable
    fun Content(newValue: String) {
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
