package viewmodel

import androidx.compose.runtime.MutableState
import app.types.ApprovalAction
import com.lordazo.features.core.domain.model.UIState

/**
 * An approver's Approve of the form being signed ([formId]): the decision is kept in
 * [decisionState], which the result's message reads, and sent with the approval's state loading.
 */
class ViewModelCallback(
    private val viewModel: FormViewModel,
    private val formId: String,
    private val decisionState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        decisionState.value = ApprovalAction.APPROVE.value
        viewModel.rerouteFormState.value = UIState(isLoading = true)
        viewModel.approveRejectForm(formId, true, "")
    }
}
