package app.features.whatsnew

import errors.handleError
import com.lordazo.features.core.domain.model.State

/**
 * Asks the auth use case for an available app update and posts it, a "No update found"
 * failure, or the thrown error to the view model's update state.
 */
internal suspend fun checkAppUpdateCoroutine(viewModel: SessionViewModel) {
    val latestReleaseResState = viewModel.candidateProfileState
    try {
        val releaseData: Map<String, Any>? = viewModel.authUseCase.checkForAppUpdate()
        // A null result means no update. It is posted as a Failure, so observers handle it on
        // their error path.
        releaseData?.let {
            latestReleaseResState.postValue(State.Success(it))
        } ?: latestReleaseResState.postValue(State.Failure("No update found"))
    } catch (e: Throwable) {
        e.handleError(latestReleaseResState)
    }
}
