package app.roster

import com.lordazo.features.core.domain.model.UIState

/**
 * The load that a roster shift's click starts (ClickAction kind 1, which has set the state
 * loading): the associates that may take a shift of [shiftPatternId], from the tenant backend,
 * into the view model's timesheetUiState.
 */
suspend fun LoadStaffsForRosteringAction(viewModel: RosterViewModel, shiftPatternId: String) {
    val result = viewModel.staffsUseCase(shiftPatternId)
    viewModel.timesheetUiState.value = UIState(data = result)
}
