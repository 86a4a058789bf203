package app.leave.ui3

import androidx.compose.material.ModalBottomSheetState

/**
 * The assignment picked in the leave form's assignment dialog (kind 18), at its position among the
 * staff member's assignments: it becomes the form's assignment, whose default leave type is
 * selected and its configuration loaded, and the dialog closes ([onClose]).
 */
class LeaveSwipeItem(
    private val viewModel: StaffLeaveViewModel,
    private val onClose: () -> Unit,
    private val sheet: ModalBottomSheetState,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(picked: Any?) {
        when (kind) {
            18 -> {
                viewModel.assignmentIndex = picked as Int
                viewModel.entitlementSelection = 0
                viewModel.subEntitlementSelection = 0
                viewModel.selectDefaultEntitlement()
                if (viewModel.leaveEntitlements.isNotEmpty()) viewModel.loadLeaveConfiguration(false)
                onClose()
            }
        }
    }
}

/**
 * The leave form's retry (kind 0), after a load failed: what failed, the assignments or the
 * selected type's configuration, loads again.
 */
class FormNavigationHandler(private val viewModel: StaffLeaveViewModel, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                if (viewModel.assignmentsState.hasError) viewModel.loadAssignments()
                if (viewModel.leaveConfigurationState.hasError) viewModel.loadLeaveConfiguration(true)
            }
        }
    }
}
