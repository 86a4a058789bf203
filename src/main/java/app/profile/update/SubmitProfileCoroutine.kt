/*
 * Submits one profile update chosen by a step string: it posts Loading, then Success with the use
 * case's response, or passes any throwable to handleError together with the same LiveData.
 */
package app.profile.update

import com.lordazo.features.core.domain.model.State
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import errors.handleError

internal class SubmitProfileCoroutine(
    private val step: String,
    private val viewModel: UpdateProfileViewModel,
    private val associateRequest: AssociateRequest?,
    private val managerRequest: ManagerRequest?,
    private val candidateRequest: CandidateRequest?
) {
    suspend fun run() {
        // Only the exact strings "Staff" and "Manager" select those branches; every other value,
        // including a misspelling, goes to the candidate branch.
        when (step) {
            "Staff" -> {
                // postValue is used because run executes on the IO dispatcher; if Loading and
                // Success are both posted before the main thread runs, observers may see only
                // Success.
                viewModel.staffProfileState.postValue(State.Loading())
                try {
                    // With a null request, run returns here after Loading has already been posted,
                    // so no Success or Failure follows for this step.
                    val request = associateRequest ?: return
                    val response = viewModel.staffUseCase(request)
                    viewModel.staffProfileState.postValue(State.Success(response))
                } catch (t: Throwable) {
                    handleError(t, viewModel.staffProfileState)
                }
            }
            "Manager" -> {
                viewModel.managerProfileState.postValue(State.Loading())
                try {
                    val request = managerRequest ?: return
                    val response = viewModel.managerUseCase(request)
                    viewModel.managerProfileState.postValue(State.Success(response))
                } catch (t: Throwable) {
                    handleError(t, viewModel.managerProfileState)
                }
            }
            else -> {
                viewModel.candidateProfileState.postValue(State.Loading())
                try {
                    val request = candidateRequest ?: return
                    val response = viewModel.candidateUseCase(request)
                    viewModel.candidateProfileState.postValue(State.Success(response))
                } catch (t: Throwable) {
                    handleError(t, viewModel.candidateProfileState)
                }
            }
        }
    }
}
