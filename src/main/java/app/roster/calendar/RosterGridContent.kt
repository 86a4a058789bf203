package app.roster.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.ui.list.ListItemsLambda
import java.time.LocalDate
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Lays out the month grid. There is one header item per entry of dates, then a cell for each
 * leading blank and each day of the month.
 */
class RosterGridContent(
    val dates: ArrayList<*>,
    val month: LocalDate,
    val leadingEmptyCount: Int,
    val hasShiftAvailability: Boolean,
    val requests: List<*>,
    val items: List<*>,
    val onDateSelected: (LocalDate, Boolean) -> Unit,
    val enabled: Boolean,
    val isEditable: Boolean,
    val uiState: androidx.compose.runtime.MutableState<Any?>,
    val onClick: () -> Unit,
    val onRetry: () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val size = dates.size
        val keyLambda = ListItemsLambda(3, dates)
        val headerLambda = WeekdayHeaderLambda(0, dates, hasShiftAvailability)
        scope.n(size, keyLambda, composableLambdaInstance(699646206, true, headerLambda))
        val lengthOfMonth = month.lengthOfMonth()
        // Leading empty cells come before the days of the month.
        val dayCellLambda = DayCellLambda(
            leadingEmptyCount,
            requests,
            items,
            hasShiftAvailability,
            onDateSelected,
            month,
            enabled,
            isEditable,
            uiState,
            onClick,
            onRetry,
        )
        // Example: a 30-day month with 3 leading empty cells gives 33 cells.
        n.d_2.q(scope, lengthOfMonth + leadingEmptyCount, composableLambdaInstance(-1506838436, true, dayCellLambda))
    }
}
