package app.quararix.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.navigation2.RouteCallback
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.ManagerAssignShift
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import forms.FormNavigator
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The weekly roster body's (RosterContent.kt) handlers of its shift patterns' and its assignment's
// states, and its list.

/** The shift patterns load: the body's loading flag goes on. */
fun ScheduleStateLoaded(navigator: () -> Unit, isLoading: MutableState<Boolean>) {
    isLoading.value = true
}

/** The shift patterns failed: the loading flag goes off and their error shows. */
fun ScheduleStateFailed(isLoading: MutableState<Boolean>, viewModel: QuaraRixViewModel, errorMessage: MutableState<String>, hasError: MutableState<Boolean>) {
    isLoading.value = false
    errorMessage.value = viewModel.shiftPatternsState.value.errorMessage.orEmpty()
    hasError.value = true
}

/** The shift patterns are in: the loading flag goes off. */
fun LoadingStateEffect(isLoading: MutableState<Boolean>) {
    isLoading.value = false
}

/** An assignment is being sent: the loading dialog shows. */
fun ActionStateLoaded(hostState: FormNavigator, navigator: () -> Unit) {
    hostState.show()
}

/** An assignment failed: the loading dialog goes, its error shows and the result is cleared. */
fun ActionStateFailed(errorMessage: MutableState<String>, hasError: MutableState<Boolean>, hostState: FormNavigator, viewModel: QuaraRixViewModel) {
    hostState.dismiss()
    errorMessage.value = viewModel.actionState.value.errorMessage.orEmpty()
    hasError.value = true
    viewModel.reset()
}

/**
 * An assignment's answer: ShiftAssignHandler shows its first error, or the success message, reloads
 * the week from its first page and clears the result.
 */
@Suppress("UNCHECKED_CAST")
fun ActionStateSuccess(
    hostState: FormNavigator, viewModel: QuaraRixViewModel, appContext: Context, eventHandler: (Int) -> Unit,
    errorMessageState: MutableState<String>, hasErrorState: MutableState<Boolean>, isDialogVisible: MutableState<String>,
    userProfile: SessionStore, shiftSelection: MutableIntState, selectedDate: MutableState<LocalDate>, searchQuery: MutableState<String>,
) {
    val handler = ShiftAssignHandler(hostState, viewModel, appContext, { eventHandler(R.string.shift_assigned_message) }, errorMessageState,
        hasErrorState, isDialogVisible, userProfile, shiftSelection, selectedDate, searchQuery) as Function4<Any?, Any?, Any?, Any?, Any?>
    handler(false, viewModel.actionState.value.data as? ManagerAssignShift, null, null)
}

/**
 * The week from [selectedDate]: each of the manager's assignments in [dataState] with its shift on
 * each day. A day without a shift opens the assign sheet for that day ([rangeEndDate],
 * [selectedAssignment], [isAssignmentVisible]) and loads the assignment's shift patterns; Load more
 * fetches the next page while the server has more.
 */
@Composable
fun RosterShiftList(
    dataState: UIState<List<ManagerStaffShiftByRange.Assignment>>,
    topInset: Float,
    viewModel: QuaraRixViewModel,
    itemSelectListener: RouteCallback,
    selectedDate: MutableState<LocalDate>,
    rangeEndDate: MutableState<LocalDate?>,
    selectedAssignment: MutableState<ManagerStaffShiftByRange.Assignment?>,
    isAssignmentVisible: MutableState<Boolean>,
    shiftSelection: MutableIntState,
    userProfile: SessionStore,
    searchQuery: MutableState<String>,
) {
    // The week is the seven days from the picked start, as loadWeeklyRoster asks for them.
    val dates = (0L until 7L).map { selectedDate.value.plusDays(it) }
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        val assignments = dataState.data.orEmpty()
        items(assignments) { assignment ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(assignment.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                    Text("${assignment.jobOrderName} · ${assignment.clientName}", color = AppColors.textSecondary)
                    dates.forEachIndexed { index, date ->
                        val shift = assignment.confirmedShifts.getOrNull(index)
                        Row(Modifier.clickable {
                            // A day with a shift opens the shift's view.
                            if (shift != null) return@clickable itemSelectListener(shift.toViewShift(true))
                            rangeEndDate.value = date
                            selectedAssignment.value = assignment
                            // The patterns load before the sheet opens, so it never shows the last ones.
                            viewModel.shiftPatternsState.value = UIState(true)
                            viewModel.viewModelScope.launch(Dispatchers.Main) { fetchShiftPatterns(viewModel, assignment.assignmentId, date) }
                            isAssignmentVisible.value = true
                        }) {
                            Text(DateTimeUtils.formatDate("EEE dd", date), Modifier.weight(1f), color = AppColors.textSecondary)
                            Text(shift?.let { "${it.shiftPatternName} · ${it.shiftTime}" } ?: "–", Modifier.weight(2f), color = AppColors.textPrimary)
                        }
                    }
                }
            }
        }
        when {
            dataState.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            dataState.hasError -> item {
                Column {
                    Text(dataState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                    TextButton(onClick = { loadWeeklyRoster(viewModel, userProfile, shiftSelection, selectedDate, searchQuery, true) }) { Text(stringResource(R.string.retry)) }
                }
            }
            assignments.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            dataState.canLoadMoreData -> item {
                TextButton(onClick = {
                    shiftSelection.intValue += 1
                    loadWeeklyRoster(viewModel, userProfile, shiftSelection, selectedDate, searchQuery, false)
                }) { Text(stringResource(R.string.load_more)) }
            }
        }
    }
}
