/*
 * Renders one lazy list item, the timesheet at the given index followed by a divider. Row clicks,
 * reviews and edits go unchanged to the caller's handlers. Selection toggles go to a
 * TimesheetUpdateHandler built from the associate, checked list and week filter settings. The
 * class has the compiled shape of item content taking a scope and an index, and its invoke
 * composes Content.
 */
package app.timesheet.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

class TimesheetItemContent(
    private val timesheets: List<Timesheet>,
    private val state: TimesheetSelectHandler,
    private val onTimesheetChanged: (Timesheet) -> Unit,
    private val callbacks: TimesheetActionHandler,
    private val associate: TimesheetByAssociate,
    private val onUpdate: (TimesheetByAssociate) -> Unit,
    private val checkedList: List<Timesheet>,
    private val enabled: Boolean,
    private val onComplete: () -> Unit,
    private val filters: List<Number>,
    private val filterIndex: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(scope, index) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // The index must lie within timesheets, otherwise the list access throws
        // IndexOutOfBoundsException.
        val timesheet = timesheets[index]
        // The handler is built again on every composition without remember. It holds only its
        // constructor values.
        val updateHandler = TimesheetUpdateHandler(
            associate, onUpdate, checkedList, enabled,
            onComplete, filters, filterIndex
        )

        TimesheetItem(
            showDate = true,
            timesheet = timesheet,
            onRowClick = state,
            onGiveReview = onTimesheetChanged,
            onEdit = callbacks,
            onToggleSelection = updateHandler
        )

        Divider()
    }
}
