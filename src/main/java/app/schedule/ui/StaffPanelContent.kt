/*
 * Draws one field of the staff timesheet edit panel chosen by mode. Mode 0 is an hours field for
 * time off in lieu, mode 1 a cost center dropdown, mode 2 a reminder list with loading and empty
 * states, and any other mode a time picker. Some parameters are used only by certain modes, and
 * those modes require them to be non-null: selectedCostCenterState for 0, costCenterState for 1,
 * and time and onChange for the picker. allowEmpty changes meaning by mode: it enables the inputs
 * in 0 and 1, hides the empty message in 2 and makes the picker read-only.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lordazo.R
import app.staff.ui.StaffTimesheetEditViewModel
import app.ui.common.AppHelpers
import app.ui.common.DropdownSelector
import v5.EmptyStateMessage
import app.ui.common.shimmer
import app.ui.util3.ReminderCard
import app.ui.util3.ReminderCardPlaceholder
import androidx.compose.runtime.currentComposer
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.staffhome.domain.model.Reminder
import java.time.LocalTime

@Composable
fun StaffPanelContent(
    mode: Int, viewModel: StaffTimesheetEditViewModel, allowEmpty: Boolean, selectedCostCenterState: State<UIState<*>>?,
    time: LocalTime? = null,
    onChange: ((LocalTime) -> Unit)? = null,
    costCenterState: UIState<List<CostCenter>>? = null,
    reminders: List<Reminder> = emptyList(),
    onReminderClick: (Reminder) -> Unit = {},
    isLoading: Boolean = false
) {
    when (mode) {
        0 -> {
            val label = stringResource(R.string.off_in_lieu_hours)
            // The duration is shown with two decimals, so 1.5 becomes "1.50", using the default
            // locale's decimal separator; a null duration shows an empty field.
            val durationText = viewModel.durationTimeOffInLieu.value?.let { "%.2f".format(it) } ?: ""
            // Edits go to the view model as raw text, and the field shimmers while the selected
            // cost center state is loading.
            AppHelpers.InputTextField(
                modifier = Modifier
                    .height(55.dp)
                    .fillMaxWidth()
                    .shimmer(visible = selectedCostCenterState!!.value.isLoading),
                label = label,
                enabled = allowEmpty,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                value = durationText,
                onValueChange = { viewModel.onDurationTimeOffInLieuChange(it) }
            )
        }

        1 -> {
            val costCenterLabel = stringResource(R.string.costCenter)
            val costCentersState = costCenterState!!
            var selectedName = ""

            // An out-of-range index leaves the selection empty
            try {
                // Null data is read as an empty list, so any index then throws, as does a negative
                // index.
                selectedName = (costCentersState.data ?: emptyList())[viewModel.costCenterIndex].name
            } catch (e: Exception) {
            }

            val onCostCenterSelected = viewModel.onCostCenterChanged

            // The dropdown is enabled only when there are at least two cost centers and allowEmpty
            // is true, so a single center is shown but cannot be changed.
            val showSelector = (costCentersState.data ?: emptyList()).size > 1 && allowEmpty

            val items = costCentersState.data?.map { it.name }
                ?: emptyList()

            DropdownSelector(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .height(55.dp)
                    .fillMaxWidth(),
                menuModifier = Modifier.fillMaxWidth(0.92f),
                enabled = showSelector,
                items = items,
                label = costCenterLabel,
                selectedItem = selectedName,
                onItemSelected = onCostCenterSelected
            )
        }

        2 -> if (isLoading) {
            // Skeleton rows while the reminders load
            Column {
                repeat(5) { ReminderCardPlaceholder(null, currentComposer, 0) }
            }
        } else {
            // With no reminders, the message shows only when allowEmpty is false; when allowEmpty
            // is true, this branch draws nothing.
            if (reminders.isEmpty() && !allowEmpty) {
                val placeholder = stringResource(R.string.reminders_placeholder)
                EmptyStateMessage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    message = placeholder
                )
            }
            reminders.forEach { ReminderCard(null, it, onReminderClick, currentComposer, 0) }
        }

        else -> AppHelpers.TimeOfDayPicker(
            modifier = Modifier
                .padding(top = 5.dp)
                .fillMaxWidth(),
            initialTime = time!!,
            onTimeSelected = onChange!!,
            isMenuMode = false,
            readOnly = allowEmpty
        )
    }
}
