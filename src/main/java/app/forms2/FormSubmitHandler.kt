/*
 * Reacts to a submission result during composition. A true success shows modalState. A non-null
 * form in error leads to a toast built from a format string and a status word, then, in this
 * order: rerouteFormState is cleared, onSubmissionSuccess runs, modalState is dismissed and
 * onSubmitted runs.
 */
package app.forms2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.Form
import kotlin.jvm.functions.Function4
import app.types.ApprovalAction as FormStatus
import forms.FormNavigator
import viewmodel.FormViewModel

class FormSubmitHandler(
    private val modalState: FormNavigator,
    private val showToast: (String) -> Unit,
    private val viewModel: FormViewModel,
    private val onSubmissionSuccess: () -> Unit,
    private val onSubmitted: () -> Unit,
    private val statusState: MutableState<Any?>
) : Function4<@ParameterName(name = "success") Boolean, @ParameterName(name = "error") Form.FormList?, @ParameterName(name = "composable") Composer?, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        success: Boolean,
        error: Form.FormList?,
        composable: Composer?,
        changed: Int
    ) {
        // The two checks are independent, so success true with a non-null error shows modalState
        // and then dismisses it in the same call.
        if (success) {
            modalState.show()
        }
        error?.let {
            val formatString = Ng.ScreenCalls.stringResource(composable, 2131953148)
            // statusState equal to FormStatus.APPROVE.value picks one word resource under its own
            // group key; any other value, null included, picks the other.
            val statusWord = if (statusState.value == FormStatus.APPROVE.value) {
                n.ComposerSteps.groupedStringResource((composable as androidx.compose.runtime.Composer), 1040469475, 2131951718, composable, false)
            } else {
                n.ComposerSteps.groupedStringResource((composable as androidx.compose.runtime.Composer), 1040578595, 2131952908, composable, false)
            }
            showToast(String.format(formatString, statusWord))
            // The decision's state is reset to an empty UIState before onSubmissionSuccess runs.
            viewModel.rerouteFormState.value= UIState()
            onSubmissionSuccess()
            modalState.dismiss()
            onSubmitted()
        }
    }
}
