/*
 * Supplies the content of one pager page. For a page index it picks that page's list out of
 * associatesMap and draws it with RequestsScreens.AssociateList, passing along the selected
 * associate, shifts, expansion state and handlers.
 */
package app.timesheet.ui3

import androidx.compose.foundation.pager.PagerScope
import app.feed.RequestsScreens
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

class AssociatePagerContent2(
    val associatesMap: Map<*, *>,
    val associate: TimesheetByAssociate,
    val shifts: List<*>,
    val expanded: Boolean,
    val onToggle: () -> Unit,
    val onShiftSelected: Function1<*, *>,
    val rowClickHandler: TimesheetSelectHandler,
    val rowLongClickHandler: TimesheetActionHandler,
    val onPageChanged: Function1<*, *>,
) : (PagerScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Pages follow the map's iteration order, so page 1 of a three-entry map takes the second
        // value. The page index must be below the map size, and that value must be a List.
        val pageItems = associatesMap.values.toList()[page] as List<*>
        RequestsScreens.AssociateList(
            androidx.compose.foundation.layout.SizeInDp.fillMaxSize, associate, pageItems, shifts, page, expanded, onToggle,
            onShiftSelected, rowClickHandler, rowLongClickHandler, onPageChanged, composer,
            ((changed shl 9) and 0xe000) or 0x1246,
        )
    }
}
