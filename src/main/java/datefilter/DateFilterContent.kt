/*
 * Shows a date-filter list by its UI state and, when asked, a date picker over it. The picker's
 * starting date and the place its result goes both depend on which field is being edited.
 */
package datefilter

import android.content.Context
import android.support.v4.media.session.SharedComposables
import androidx.compose.runtime.Composable
import app.valdadex.ui.ValdaDexViewModel
import com.lordazo.features.core.domain.model.UIState
import app.navigation3.NavigateAction2
import loading.LoadingStyle
import androidx.compose.foundation.lazy.LazyListState
import uistate.UiStateContent
import java.time.LocalDate

@Composable
fun DateFilterContent(
    state: UIState<*>,
    showDatePicker: Boolean,
    dateField: String,
    viewModel: ValdaDexViewModel,
    onDismiss: () -> Unit,
    loadingStyle: LoadingStyle,
    callbacks: () -> Unit,
    listState: LazyListState,
    onItemSelected: (String) -> Unit,
    navigator: NavigateAction2,
    context: Context
) {
    // Loading, error and body slots are chosen by UiStateContent from the state. The error slot
    // gets only the callbacks to retry with.
    UiStateContent(
        state,
        { DateFilterLoading(loadingStyle) },
        { DateFilterError(callbacks) },
        { DateFilterBody(state, callbacks, listState, viewModel, onItemSelected, onDismiss, navigator) }
    )
    if (showDatePicker) {
        // The picker opens on the date of the field being edited
        val date = if (dateField.equals("FromDate", ignoreCase = true)) {
            // The match is case-insensitive, so "fromdate" also opens on the start date.
            viewModel.startDate.value
        } else {
            // Any dateField that fails the FromDate check opens on the end date.
            viewModel.endDate.value
        }
        SharedComposables.DatePickerDialog(
            date,
            0,
            0,
            { selected: LocalDate ->
                viewModel.onDateSelected(dateField, selected, context)
                // The picker closes right after each pick, once the view model has stored the date
                // for that field.
                onDismiss()
            },
            onDismiss
        )
    }
}
