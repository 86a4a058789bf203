package app.forms2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.types.ApprovalAction
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import viewmodel.FormViewModel

/**
 * The reason dialog's positive button on the form being signed ([formId]): a blank reason is refused
 * with a toast; else the dialog closes ([onClose]), the decision (reject) is kept in [decisionState],
 * which the result's message reads, and the rejection is sent with the reason, its state loading.
 * FormScreenContent2 names it as MultiCaseLambda's kind 19, which no file holds.
 */
class RejectReasonAction(
    private val context: Context,
    private val onDismiss: Function0<*>,
    private val viewModel: FormViewModel,
    private val formId: String,
    private val onClose: Function0<*>,
    private val messageState: MutableState<Any?>,
    private val decisionState: MutableState<Any?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(reason: String) {
        if (reason.isBlank()) {
            Toast.makeText(context, context.getString(R.string.enter_reason), Toast.LENGTH_SHORT).show()
            return
        }
        onClose.invoke()
        decisionState.value = ApprovalAction.REJECT.value
        viewModel.rerouteFormState.value = UIState(isLoading = true)
        viewModel.approveRejectForm(formId, false, reason)
    }
}
