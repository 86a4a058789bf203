/*
 * Runs FetchAssignmentsAction on the IO dispatcher, suspending the caller until the fetch and its
 * posts finish.
 */
package app.auth.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAssignmentsLauncher(
    private val viewModel: LoginViewModel,
) {

    suspend fun launch() {
        withContext(Dispatchers.IO) {
            FetchAssignmentsAction(viewModel).run()
        }
    }
}
