package manager.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.manager.menu.ManagerMenuAction
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator

/**
 * The loading slot of the dashboard's timesheet decision (kind 0, timesheetApprovalState), as
 * [StateUpdateHandler] is for the others: the loading dialog shows while it runs; the answer
 * takes it down, [onDecided] tells the decision, the state is cleared, the dashboard (whose
 * pending timesheets it was) loads again and [onSuccess] counts the transaction. It also holds
 * the message dialog's toggle and text ([onMessage], [messageText]), which this kind leaves alone.
 */
@Suppress("unused")
class ManagerContentLambda(
    private val loadingDialog: FormNavigator,
    private val onMessage: () -> Unit,
    private val onDecided: () -> Unit,
    private val onSuccess: ManagerMenuAction,
    private val viewModel: ManagerDashboardViewModel,
    private val messageText: MutableState<String>,
    val kind: Int,
) : (Boolean, Any?, Composer, Int) -> Unit {
    override fun invoke(loading: Boolean, result: Any?, composer: Composer, changed: Int) {
        if (loading) loadingDialog.show()
        if (!loading && result != null) {
            loadingDialog.dismiss()
            onDecided()
            viewModel.timesheetApprovalState = UIState()
            viewModel.loadDashboard()
            onSuccess.invoke()
        }
    }
}
