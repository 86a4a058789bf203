package app.dashboard.viewmodel

/** The settings screen's holder of its view model, whose settings load each time the screen starts. */
class ClaimState(val viewModel: DashboardViewModel)
