package app.fendaza.ui

import com.lordazo.features.core.domain.model.UIState

/**
 * Copies the view model values once, at construction. Later changes show up only in a newly built
 * FendaZaState.
 */
class FendaZaState(viewModel: FendaZaViewModel) {
    public val listUiState: UIState<*> = viewModel.requestsState.value
    public val detailUiState: UIState<*> = viewModel.approvalState.value
    public val requestUiState: UIState<*> = viewModel.rerouteState.value
    public val pendingCount: Int = viewModel.pageState.intValue
}
