/*
 * Function object with two behaviors set by the constructor used: the navigator form adds one
 * lazy-list row per timesheet, and the handler form flips each timesheet's checked flag and hands
 * the list over. The unchecked casts in invoke hold because each constructor pairs its mode with
 * the matching callback type.
 */
package appraisal.home

import androidx.compose.foundation.lazy.LazyListScope
import app.navigation.routes.RouteNavigator
import app.timesheet.ui2.TimesheetActionHandler
import com.lordazo.features.core.domain.model.Timesheet
import lambdas.ListItemLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class TimesheetSelectionLambda private constructor(
    val mode: Int,
    val items: List<Timesheet>,
    val checked: Boolean,
    val callback: Function1<*, *>,
) : Function1<Any, Unit> {

    constructor(list: List<Timesheet>, handler: TimesheetActionHandler, checked: Boolean) :
        this(
            mode = 1,
            items = list,
            checked = checked,
            callback = handler
        )

    constructor(list: List<Timesheet>, checked: Boolean, navigator: RouteNavigator) :
        this(
            mode = 0,
            items = list,
            checked = checked,
            callback = navigator
        )

    override fun invoke(p: Any) {
        when (mode) {
            0 -> {
                val onClickHandler = callback as RouteNavigator
                val scope = p as LazyListScope
                // A null key lets the list key rows by position; each row is drawn by
                // FieldListRenderer with the list, the checked flag and the navigator.
                scope.items(
                    count = items.size,
                    key = null,
                    contentType = ListItemLambda(25, items),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        FieldListRenderer(items, checked, onClickHandler, 0)
                    )
                )
            }
            else -> {
                val callback = callback as TimesheetActionHandler
                // Toggle every timesheet to the opposite of the current selection state.
                callback.invoke(items.map { timesheet ->
                    timesheet.checked = !checked
                    // Timesheets are mutated in place and the same instances are passed on; with
                    // checked true, every flag ends up false.
                    timesheet
                })
            }
        }
    }
}
