package app.dashboard.viewmodel

/**
 * The settings screen's holder of its view model, whose settings load each time the screen starts,
 * and of what follows a new language (onDone).
 */
class ClaimState(val viewModel: DashboardViewModel, val onDone: () -> Unit = {})
