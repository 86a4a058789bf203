/*
 * Fetches assignments through the view model's auth use case, keeps only those whose status is
 * "active" in any letter case, and posts Loading, then Success or the error, to loginResult.
 */
package app.auth.login

import app.roster.options.RosterFormOptions
import errors.ErrorHandler

import com.lordazo.features.core.domain.model.State

class FetchAssignmentsAction(
    private val viewModel: LoginViewModel,
) {

    suspend fun run() {
        val loginResult = viewModel.loginResult
        // postValue lets this run off the main thread, as the launcher does.
        loginResult.postValue(State.Loading())
        try {
            val useCase = viewModel.authUseCase
            val fields = RosterFormOptions.jobOrderSelectFields
            val assignments = useCase.getAssignments(fields)

            // Filter active
            val filtered = assignments.filter { it.status.equals("active", true) }
            loginResult.postValue(State.Success(filtered))
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, loginResult)
        }
    }
}
