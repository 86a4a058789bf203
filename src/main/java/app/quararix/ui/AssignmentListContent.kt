/*
 * Builds the lazy-list items for a roster grid, where each assignment becomes an expandable row
 * whose confirmed shifts sit in equal-width day cells. Tapping the row toggles that assignment's
 * expanded flag and passes the whole list back to the view model through reloadAction. Tapping a
 * filled cell sends the shift to onShiftClick. Tapping an empty cell records the tapped date and
 * assignment, resets the shift-pattern state, starts a fetch and shows the sheet. When the last
 * row is composed, a LoadMoreSuspend effect is started with the shared paging, date and focus
 * state.
 */
package app.quararix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui5.StaffUi
import app.navigation2.RouteCallback
import app.roster.ui5.RosterUtils
import app.attachment.SessionStore
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate

/** Content of the roster list: one expandable row per assignment with its confirmed shifts. */
class AssignmentListContent(
    private val assignments: List<ManagerStaffShiftByRange.Assignment>,
    private val viewModel: QuaraRixViewModel,
    private val startPadding: Float,
    private val endPadding: Float,
    private val itemSpacing: Float,
    private val rowPadding: Float,
    private val headerHeight: Float,
    private val onShiftClick: RouteCallback,
    private val dateState: MutableState<LocalDate?>,
    private val selectedDateState: MutableState<LocalDate?>,
    private val selectedAssignmentState: MutableState<ManagerStaffShiftByRange.Assignment?>,
    private val sheetVisibleState: MutableState<Boolean>,
    private val uiState: UIState<*>,
    private val lazyListState: MutableIntState,
    private val scope: SessionStore,
    private val focusedShiftState: MutableState<Shift?>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // The index is only used to spot the last assignment, where the load-more effect is
        // attached.
        lazyListScope.itemsIndexed(assignments) { index, assignment ->
            val onToggle: () -> Unit = {
                val updated = assignments.map { item ->
                    if (item.assignmentId == assignment.assignmentId) item.apply {
                        // apply flips the flag on the matched object itself and returns it, while
                        // every other item passes through unchanged, so updated keeps the size and
                        // order of assignments.
                        isExpanded = !isExpanded
                    } else {
                        item
                    }
                }
                viewModel.reloadAction(updated)
            }
            renderAssignmentItem(
                item = assignment,
                onClick = AssignmentClickListener(onToggle),
                content = {
                    Row(
                        modifier = Modifier
                            .background(AppColors.rowBackground, RectangleShape)
                            .padding(startPadding.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each cell takes a seventh of (endPadding - itemSpacing - rowPadding) as
                        // its width. For example, 360 - 16 - 8 = 336 gives 48 dp cells, each 55 dp
                        // tall.
                        assignment.confirmedShifts.forEachIndexed { shiftIndex, shift ->
                            RosterUtils.ShiftItem(
                                modifier = Modifier
                                    .size(((endPadding - itemSpacing - rowPadding) / 7).dp, 55.dp),
                                shift = shift,
                                onClick = { existingShift ->
                                    if (existingShift != null) {
                                        // A non-null shift means the cell is filled, so it is
                                        // converted with toViewShift(true) and routed onward
                                        // without opening the sheet.
                                        onShiftClick(existingShift.toViewShift(true))
                                    } else {
                                        // An empty cell's date is the start date in dateState plus
                                        // the cell index, so index 3 from a Monday gives Thursday.
                                        // dateState must be non-null here, or the !! throws.
                                        val date = dateState.value!!.plusDays(shiftIndex.toLong())
                                        selectedDateState.value = date
                                        selectedAssignmentState.value = assignment
                                        val assignmentId = assignment.assignmentId
                                        // This reads back the value assigned just above, so it
                                        // equals date.
                                        val shiftDate = selectedDateState.value!!
                                        val rosterViewModel = viewModel
                                        // The pattern state is replaced before the fetch is
                                        // launched and before the sheet becomes visible.
                                        rosterViewModel.shiftPatternsState.value = UIState(true)
                                        // The fetch runs in the view model's scope on the main
                                        // dispatcher, using the assignmentId and shiftDate values
                                        // captured above.
                                        rosterViewModel.viewModelScope.launch(Dispatchers.Main) {
                                            fetchShiftPatterns(rosterViewModel, assignmentId, shiftDate)
                                        }
                                        // The sheet is shown at once, without waiting for the
                                        // launched fetch to finish.
                                        sheetVisibleState.value = true
                                    }
                                }
                            )
                            // A gap follows every cell except the last, so n shifts get n - 1
                            // spacers of headerHeight dp.
                            if (shiftIndex != assignment.confirmedShifts.size - 1) {
                                Spacer(Modifier.width(headerHeight.dp))
                            }
                        }
                    }
                }
            )
            // Each assignment row, expanded or not, is followed by a divider.
            StaffUi.Divider()
            // Runs once the last assignment row is composed.
            if (index == assignments.size - 1) {
                // Because the key is the constant true, recomposition of this item does not
                // restart the effect. The block is cast to the suspend lambda type that
                // LaunchedEffect takes, and null is passed as its final argument.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(true, block = LoadMoreSuspend(
                        uiState,
                        lazyListState,
                        viewModel,
                        scope,
                        dateState,
                        focusedShiftState,
                        null,
                    ) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
