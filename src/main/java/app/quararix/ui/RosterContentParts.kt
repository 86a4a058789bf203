package app.quararix.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.attachment.SessionStore
import app.navigation2.RouteCallback
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.ManagerAssignShift
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import forms.FormNavigator
import java.time.LocalDate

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
 * The week from [selectedDate] (RosterContent's list): ScreenContent, the placeholder rows while
 * the week loads, then each of the manager's assignments in [dataState] with its shift on each day.
 */
@Composable
@Suppress("UNCHECKED_CAST")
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
    val content = ScreenContent(dataState, topInset, viewModel, itemSelectListener, selectedDate, rangeEndDate, selectedAssignment,
        isAssignmentVisible, shiftSelection, userProfile, searchQuery) as (Composer, Int) -> Unit
    content(currentComposer, 0)
}
