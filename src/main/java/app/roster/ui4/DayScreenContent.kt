/*
 * Builds a roster day view: a header with the roster filter text, the selected date and an
 * editable note, then a divider, then one body picked from the loading flag and the shift map. The
 * mutable states passed in are held by the caller; this class reads them and writes only the note
 * text back, into noteState. The three body branches exclude each other, so each composition shows
 * exactly one of a progress list, an empty-state message or a lazy list built by ShiftDayScreen,
 * which receives the callbacks and the shared list and dialog state unchanged.
 */
package app.roster.ui4

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.helpers.ClickableLabelRow
import app.roster.RosterViewModel
import app.ui.dialog.DateTimeUtils
import app.ui.theme.Typography
import app.util3.RenderTextField
import components.EmptyStateMessage
import java.time.LocalDate

class DayScreenContent(
    private val isLoading: Boolean,
    private val shiftsByDay: Map<String, List<com.lordazo.features.core.domain.model.Shift>>,
    private val viewModel: RosterViewModel,
    private val onBack: () -> Unit,
    private val selectedDate: MutableState<LocalDate?>,
    private val noteState: MutableState<String>,
    private val dateKey: String,
    private val context: android.content.Context,
    private val onClose: () -> Unit,
    private val listState: MutableState<LazyListState>,
    private val onRetry: (() -> Unit)?,
    private val onConfirm: (() -> Unit)?,
    private val dialogState: MutableState<Boolean>
) {
    /**
     * As an operator invoke, the instance is called like a composable function. Every composition
     * reads the constructor values plus the current contents of the passed-in states.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {

            // Org name
            Column(Modifier.padding(horizontal = 15.dp, vertical = 20.dp)) {
                Text(
                    text = viewModel.rosterFilterState.value,
                    style = Typography.textStyle18Surface(currentComposer)
                )

                // Date and note
                Row(
                    Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                ) {
                    // The selected date, which may be null, goes to the helper together with the
                    // pattern, so a date prints like "Monday, 05/02/2024". Any fallback for null
                    // is decided by the helper.
                    val formattedDate =
                        DateTimeUtils.formatDateOrToday(4, "EEEE, dd/MM/yyyy", selectedDate.value)

                    // Both this label and the note field use weight 1f, so they split the row
                    // evenly around the 10dp spacer. Tapping the date label calls onBack.
                    ClickableLabelRow(
                        Modifier.weight(1f),
                        false,
                        value = formattedDate,
                        onClick = onBack
                    )

                    Spacer(Modifier.width(10.dp))

                    // The note label is resolved through stringResource, so it follows the current
                    // locale.
                    val placeholder = stringResource(id = R.string.note)

                    // Each keystroke is written straight into the caller's noteState. The field
                    // shows whatever that state holds, so the caller can also prefill or clear it.
                    RenderTextField(
                        modifier = Modifier
                            .height(30.dp)
                            .weight(1f),
                        label = placeholder,
                        value = noteState.value,
                        trailingIcon = {},
                        onValueChange = { noteState.value = it }
                    )
                }
            }

            Divider()

            // Loading is checked first, so an empty map during loading shows the progress list and
            // not the empty-state message.
            if (isLoading) {
                LazyColumn {
                    showProgressBar()
                }
            }
            // This branch runs only once loading has finished and no day has any entry.
            if (!isLoading && shiftsByDay.isEmpty()) EmptyStateMessage(Modifier.fillMaxWidth())
            if (!isLoading && shiftsByDay.isNotEmpty()) {
                LazyColumn {
                    // The whole map and dateKey are passed down, along with the callbacks and the
                    // list and dialog states, without change.
                    ShiftDayScreen(
                        shiftsByDay = shiftsByDay,
                        dateKey = dateKey,
                        context = context,
                        viewModel = viewModel,
                        onClose = onClose,
                        listState = listState,
                        onRetry = onRetry,
                        onConfirm = onConfirm,
                        dialogState = dialogState
                    )
                }
            }

        }
    }
}
