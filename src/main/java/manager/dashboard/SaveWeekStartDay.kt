/*
 * Looks up the manager's client on the IO dispatcher and stores its weekStarting value in shared
 * preferences under "weekStartingDay".
 */
package manager.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWeekStartDay(viewModel: ManagerDashboardViewModel) {
    try {
        val client = withContext(Dispatchers.IO) {
            // The client ID comes from the manager profile already held in sharedPrefs.
            viewModel.getClientUseCase(viewModel.sharedPrefs.managerProfile.clientId)
        }
        viewModel.sharedPrefs.prefs
            .edit()
            .putString("weekStartingDay", client.weekStarting)
            .apply()
    } catch (ignored: Throwable) {
        // Failures are ignored; the stored week start stays unchanged.
    }
}
