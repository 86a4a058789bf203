package app.payslip.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import forms.FormNavigator

class ErrorClearHandler(
    private val formState: FormNavigator,
    private val kind: Int
) : (String, Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(s: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(s) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }


    /**
     * The string and kind are ignored; the call only hides the form.
     */
    @Composable
    fun Content(s: String) {
        formState.hide()
    }
}
