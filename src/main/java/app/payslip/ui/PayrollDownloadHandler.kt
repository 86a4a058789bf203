package app.payslip.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation3.NavigationActions
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

/**
 * The payroll download's result (PayslipScreenContent's third state, kind 16): the loading dialog
 * shows while it runs; the downloaded file's path becomes the selected value, the state is cleared
 * and [onOpen] opens it, as PayslipPasswordCheck does for one payslip.
 */
class PayrollDownloadHandler(
    private val formState: FormNavigator,
    private val viewModel: PayslipViewModel,
    private val onOpen: NavigationActions,
    private val kind: Int,
) : (Boolean, String?, Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isLoading: Boolean, path: String?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(isLoading, path) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }


    @Composable
    fun Content(isLoading: Boolean, path: String?) {
        if (isLoading) {
            formState.show()
        }
        if (path != null) {
            formState.dismiss()
            viewModel.onSelectedValueChange(path)
            viewModel.payrollDownloadUiState.value = UIState()
            onOpen.invoke()
        }
    }
}
