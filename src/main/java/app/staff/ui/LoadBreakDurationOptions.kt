/*
 * Fetches the selected assignment's default break duration on the IO dispatcher, publishes it to
 * _submitUiState, then matches it case-insensitively against the form's duration options, then its
 * minute options, to set the picker indices. Any thrown error goes to _submitUiState.
 */
package app.staff.ui

import app.roster.options.RosterFormOptions
import text.matchesIgnoreCase
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StaffTimesheetEditViewModel.loadBreakDurationOptions() {
    try {
        val breakDurationOptions = withContext(Dispatchers.IO) {
            val assignmentId = this@loadBreakDurationOptions.getSelectedAssignment()?.id.orEmpty()
            staffGetTimesheetDefaultBreakDurationUseCase(assignmentId)
        }
        _submitUiState.value = UIState(isLoading = false, data = breakDurationOptions)

        // default
        RosterFormOptions.breakDurationOptions().indexOfFirst {
            val data = breakDurationOptions.breakDuration
            it.matchesIgnoreCase(data)
        }.also {
            if (it != -1) {
                setBreakDurationIndex(it)
                // Returning here leaves the fallback index untouched.
                return
            }
        }

        // others
        setBreakDurationIndex(RosterFormOptions.breakDurationOptions().lastIndex)
        RosterFormOptions.breakMinuteOptions().indexOfFirst {
            val data = breakDurationOptions.breakDuration
            it.matchesIgnoreCase(data)
        }.also {
            if (it != -1) {
                setBreakDurationFallbackIndex(it)
                // The duration index stays at the last option set above.
                return
            }
        }

        // others fallback
        setBreakDurationIndex(0)
        // Reached only when neither list matches, so the last-option index set above is replaced
        // by 0.
        setBreakDurationFallbackIndex(0)


    } catch (e: Throwable) {
        handleError(e, _submitUiState)
    }
}
