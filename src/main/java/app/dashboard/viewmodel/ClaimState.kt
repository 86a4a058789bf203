package app.dashboard.viewmodel

/**
 * The settings screen's holder of its view model, whose settings load each time the screen starts,
 * and of what follows a new language (onDone).
 */
class ClaimState(val viewModel: DashboardViewModel, val onDone: () -> Unit = {}) {
    /** Flips the time display between 12 and 24 hours (SettingsToggle's variant 2). */
    fun applySetting() {
        SettingsToggle(viewModel, 2).invoke()
    }

    /** Flips the in-app notifications, the settings' On/Off choice (SettingsToggle's variant 0). */
    fun toggleSetting() {
        SettingsToggle(viewModel, 0).invoke()
    }
}
