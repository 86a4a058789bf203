package app.features.whatsnew

import errors.handleError
import com.lordazo.features.core.domain.model.State

/**
 * Loads the profile for [role] and posts it, or the thrown error, to the view model's profile state.
 */
internal suspend fun fetchProfileCoroutine(role: String, viewModel: SessionViewModel) {
    val managerProfileState = viewModel.managerProfileState
    try {
        // Any role other than Staff or Manager, including an unknown one, loads the candidate
        // profile.
        val data = when {
            role == "Staff" -> {
                viewModel.staffGetProfileUseCase(null)
            }

            role == "Manager" -> {
                viewModel.managerGetProfileUseCase()
            }

            else -> {
                viewModel.candidateGetProfileUseCase()
            }
        }
        managerProfileState.postValue(State.Success(data))
    } catch (e: Throwable) {
        // Any throwable is posted as a failure instead of being rethrown.
        e.handleError(managerProfileState)
    }
}
