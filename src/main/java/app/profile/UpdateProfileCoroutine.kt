/*
 * Sends a profile update for the given role through the view model and reports progress on one
 * LiveData per role: Staff on loading, Manager on error, and any other role on success. Each
 * branch posts Loading, awaits the matching use case, then either posts Success with the returned
 * profile or hands any Throwable to ErrorHandler with the same LiveData.
 */
package app.profile

import errors.ErrorHandler
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest

suspend fun updateProfile(
    role: String,
    viewModel: ProfileViewModel,
    request: AssociateRequest?,
    managerReq: ManagerRequest?,
    candidateReq: CandidateRequest?,
) {
    // Role strings are matched exactly, so any unmatched value, including one that differs only in
    // case, takes the candidate branch.
    when (role) {
        "Staff" -> {
            // postValue lets this run off the main thread; if several values are posted before the
            // main thread dispatches them, observers see only the latest one.
            viewModel.loading.postValue(State.Loading())
            try {
                // If this role's request is null, the function returns here after Loading was
                // posted, so that LiveData stays in Loading.
                val profile = viewModel.staffUpdateUseCase(
                    request ?: return,
                )
                viewModel.loading.postValue(State.Success(profile))
            } catch (throwable: Throwable) {
                ErrorHandler.handleError(
                    throwable, viewModel.loading
                )
            }
        }

        "Manager" -> {
            viewModel.error.postValue(State.Loading())
            try {
                val profile = viewModel.managerUpdateUseCase(
                    managerReq ?: return,
                )
                viewModel.error.postValue(State.Success(profile))
            } catch (throwable: Throwable) {
                ErrorHandler.handleError(throwable, viewModel.error)
            }

        }

        else -> {
            viewModel.success.postValue(State.Loading())
            try {
                val profile = viewModel.candidateUpdateUseCase(candidateReq ?: return)
                viewModel.success.postValue(State.Success(profile))
            } catch (throwable: Throwable) {
                ErrorHandler.handleError(throwable, viewModel.success)
            }
        }
    }
}
