/*
 * Returns the callback run when a form action ends: it dismisses the form, stores the result text,
 * calls onSubmit, then resets the view-model state that selectedTimeEntry picks to a fresh
 * UIState.
 */
package manager.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.UIState

fun actionResultHandler(
    viewModel: ManagerDashboardViewModel,
    resetCallback: forms.FormNavigator,
    onSubmit: () -> Unit,
    message: MutableState<String>,
    selectedTimeEntry: Int,
): @Composable (String) -> Unit = {
    resetCallback.dismiss()
    message.value = it
    onSubmit()
    when (selectedTimeEntry) {
        0 -> viewModel.timesheetApprovalState = UIState()
        1 -> viewModel.leaveRerouteState = UIState()
        2 -> viewModel.timesheetRerouteState = UIState()
        3 -> viewModel.claimRerouteState = UIState()
        // Entry 4 also clears the selected item, and any index outside 0 to 5 resets
        // leaveApprovalState.
        4 -> {
            viewModel.selectItem(null)
            viewModel.claimsActionState = UIState()
        }

        5 -> viewModel.claimApprovalState = UIState()
        else -> viewModel.leaveApprovalState = UIState()
    }
}
