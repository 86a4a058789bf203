package app.roster.calendar

import com.lordazo.features.staffroster.domain.model.ViewShift
import kotlin.Unit

/**
 * Callback that, depending on [kind], submits remarks or passes a shift to the view model's shift
 * callback, then calls [onComplete].
 */
class RosterActionHandler(
    private val viewModel: StaffRosterViewModel,
    private val onComplete: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind other than KIND_REMARKS_SUBMIT is treated as shift selection.
        when (kind) {
            KIND_REMARKS_SUBMIT -> {
                // The argument's type must match kind, or the cast throws and onComplete never
                // runs.
                val remarks = p1 as String
                viewModel.submitRemarks(remarks)
                onComplete()
            }
            else -> {
                val shift = p1 as ViewShift
                viewModel.selectedShift = shift
                onComplete()
            }
        }
    }

    companion object {
        const val KIND_REMARKS_SUBMIT = 0
    }
}
