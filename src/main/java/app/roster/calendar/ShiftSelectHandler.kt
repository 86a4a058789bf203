/*
 * Stores a chosen shift on the view model, then calls onDone; both branches do the same.
 */
package app.roster.calendar

import com.lordazo.features.staffroster.domain.model.ViewShift

class ShiftSelectHandler
    (
    val viewModel: RosterViewModel,
    val onDone: () -> Unit,
    val branch: Int,
) : Function1<ViewShift, Unit> {
    override operator fun invoke(shift: ViewShift) {
        when (branch) {
            0 -> {
                // Assigned before onDone, so onDone sees the new selection.
                viewModel.selectedShift = shift
                onDone()
            }
            else -> {
                viewModel.selectedShift = shift
                onDone()
            }
        }
    }
}
