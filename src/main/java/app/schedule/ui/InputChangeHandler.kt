/*
 * Builds a composable callback that stores the given text in inputValue, calls onModeChange and
 * then resets one view-model state to a fresh UIState. The mode is fixed when the callback is
 * built: 0 resets the time-off-in-lieu claim state, and any other value resets the submit state.
 */
package app.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.features.core.domain.model.UIState

fun InputChangeHandler(mode: Int, onModeChange: () -> Unit, viewModel: StaffTimesheetEditViewModel, inputValue: MutableState<String>): @Composable (String) -> Unit =
    { defaultValue: String ->
        when (mode) {
            0 -> {
                inputValue.value = defaultValue
                onModeChange()
                viewModel.claimTimeOffInLieuState.value = UIState()
            }

            else -> {
                inputValue.value = defaultValue
                onModeChange()
                viewModel.submitUiState.value = UIState()
            }
        }
    }
