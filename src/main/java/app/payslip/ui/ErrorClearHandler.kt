package app.payslip.ui

import androidx.compose.runtime.Composable
import forms.FormNavigator

class ErrorClearHandler(
    private val formState: FormNavigator,
    private val kind: Int
) : @Composable (String) -> Unit {

    /**
     * The string and kind are ignored; the call only hides the form.
     */
    @Composable
    override fun invoke(s: String) {
        formState.hide()
    }
}
