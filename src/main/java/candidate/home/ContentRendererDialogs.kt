/*
 * Shows two candidate-explore dialogs, each gated by its own boolean state: an alert whose two
 * buttons both run onRetry, and a role picker that lists the available roles by label and switches
 * to the one tapped.
 */
package candidate.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.util3.CallbackHolder as ApplicationViewModelHolder
import dialogs.AlertMessageDialog
import selection.SelectionDialog
import zg.IterableCopies
import java.util.Locale

/**
 * Moved out of ContentRenderer: the explore's candidates alert and its role switch dialog. The
 * frame that would show them (its role switch) and the holder's onDialogConfirmed and switchRole
 * exist nowhere, so nothing shows them yet.
 */
@Composable
fun ContentRendererDialogs(
    state: HomeState,
    enabled: MutableState<Boolean>,
    viewModel: ApplicationViewModelHolder,
    onRetry: () -> Unit,
    onDismissRoleDialog: () -> Unit,
    resetNavHistory: MutableState<Boolean>,
) {
    if (enabled.value) {
        // The empty lambda is remembered, so a tap outside the alert or a back press does nothing;
        // only its two buttons act on it.
        val onDismissRequest = remember { {} }
        AlertMessageDialog(
            onDismissRequest = onDismissRequest,
            title = stringResource(2131951820),
            icon = painterResource(2131231176),
            confirmText = stringResource(2131951919).uppercase(Locale.ROOT),
            dismissText = stringResource(2131952413).uppercase(Locale.ROOT),
            onConfirm = {
                onRetry()
                viewModel.onDialogConfirmed()
            },
            onDismiss = onRetry
        )
    }

    if (resetNavHistory.value) {
        val title = stringResource(2131953000)
        val role = state.userRole
        // Only exactly "Candidate" and "Manager" get their own labels; any other value, null
        // included, gets the third label.
        val currentRole = if (role == "Candidate") {
            stringResource(2131951819)
        } else if (role == "Manager") {
            stringResource(2131952508)
        } else {
            stringResource(2131953091)
        }
        // Each available role is labelled by the same three-way rule, so two unknown roles would
        // show the same fallback label.
        val roleLabels = IterableCopies.toList(state.availableRoles).map { option ->
            if (option == "Candidate") {
                stringResource(2131951819)
            } else if (option == "Manager") {
                stringResource(2131952508)
            } else {
                stringResource(2131953091)
            }
        }
        val secondaryText = stringResource(2131952649)
        val primaryText = stringResource(2131953366)
        SelectionDialog(
            title,
            currentRole,
            roleLabels,
            primaryText,
            secondaryText,
            true,
            { selectedRole: String ->
                viewModel.switchRole(state, selectedRole, false)
                // switchRole gets the picked label, not the raw role string; the dialog then
                // closes through the same callback as its dismiss actions.
                onDismissRoleDialog()
            },
            onDismissRoleDialog,
            onDismissRoleDialog
        )
    }
}
