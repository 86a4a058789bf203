/*
 * Builds the rows of a lazy list of timesheets. Invoked with a LazyListScope, it registers one
 * item per entry of associates. TimesheetItemContent draws each row from the cast associates,
 * handlers, selection, expansion flag, shifts and total count.
 */
package app.timesheet.ui3

import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import listkeys.ItemContentType
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lordazo.features.core.domain.model.Timesheet

@Suppress("UNCHECKED_CAST")
class AssociateListContent2(
    val associates: List<*>,
    val rowClickHandler: TimesheetSelectHandler,
    val onTimesheetClick: Function1<*, *>,
    val rowLongClickHandler: TimesheetActionHandler,
    val selectedAssociate: TimesheetByAssociate,
    val onAssociateSelected: Function1<*, *>,
    val expanded: Boolean,
    val onExpand: () -> Unit,
    val shifts: List<*>,
    val totalCount: Int,
) : (LazyListScope) -> Unit {
    /**
     * The item count comes from associates.size. No key is passed, so rows are identified by their
     * position. The generic casts are unchecked, so an element of the wrong type only fails once
     * it is actually used.
     */
    override fun invoke(scope: LazyListScope) {
        val items = associates
        val size = items.size
        val contentType = ItemContentType(27, items)
        val rowContent = TimesheetItemContent(
            items as List<Timesheet>, rowClickHandler, onTimesheetClick as (Timesheet) -> Unit, rowLongClickHandler, selectedAssociate,
            onAssociateSelected as (TimesheetByAssociate) -> Unit, items, expanded, onExpand, shifts as List<Number>, totalCount,
        )
        scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, rowContent) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
