/*
 * Acts as a function object that the timesheet screen passes where a lambda is expected, and it
 * picks its behaviour from the integer kind fixed at construction. The untyped receiver is cast to
 * the type that kind expects, so a mismatched receiver throws ClassCastException.
 */
package app.timesheet.ui4

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.valdadex.ui.ValdaDexViewModel
import app.timesheet.reports.TimesheetReports
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 fills the reports list; any other kind reloads the reports for the picked date.
class TimesheetCallback(
    private val viewModel: ValdaDexViewModel,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            // Adds a single lazy-list item that renders the whole reports view.
            0 -> (receiver as androidx.compose.foundation.lazy.LazyListScope).item {
                TimesheetReports(viewModel, context)
            }

            else -> {
                val date = receiver as LocalDate
                val month = date.monthValue
                val year = date.year
                // The loading state is set synchronously, before the coroutine starts, so the
                // screen can show loading before loadReports runs. Month is passed as 1 to 12,
                // from monthValue.
                viewModel.balanceState.value = UIState(isLoading = true)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.loadReports(month, year, context)
                }
            }
        }
    }
}
