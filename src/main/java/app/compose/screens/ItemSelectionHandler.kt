/*
 * Reacts to a picked list row in a fixed order: it clears cost centers, stores the picked index,
 * closes the picker, then reloads claim configuration and assignments. The value of kind decides
 * which index is set.
 */
package app.compose.screens

import android.content.Context
import app.jaldelio.viewmodel.JaldeLioViewModel

internal class ItemSelectionHandler(
    private val viewModel: JaldeLioViewModel,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val kind: Int
) : (Int,String) -> Unit {
    override fun invoke(index: Int, name: String) {
        when (kind) {
            0 -> {
                viewModel.costCenterState.value = emptyList()
                // Kind 0 picks a claim, so the sub-claim selection is reset to the first entry.
                viewModel.selectedClaimIndexHandler.invoke(index)
                viewModel.selectedSubClaimIndexHandler.invoke(0)
                onDismiss()
                viewModel.loadClaimConfiguration(context, false)
                viewModel.loadAssignments()
            }

            else -> {
                viewModel.costCenterState.value = emptyList()
                viewModel.selectedSubClaimIndexHandler.invoke(index)
                onDismiss()
                viewModel.loadClaimConfiguration(context, false)
                viewModel.loadAssignments()

            }
        }
    }
}
