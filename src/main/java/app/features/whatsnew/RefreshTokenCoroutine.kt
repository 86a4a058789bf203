package app.features.whatsnew

import errors.handleError
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.core.domain.model.State

/**
 * Refreshes the token with [request] and posts the result, or the thrown error,
 * to the view model's token state.
 */
internal suspend fun refreshTokenCoroutine(viewModel: SessionViewModel, request: RefreshTokenRequest) {
    // The refresh result goes to staffProfileState whatever the active role is.
    val staffProfileState = viewModel.staffProfileState
    try {
        val dataList = viewModel.authUseCase.postRefreshToken(request)
        staffProfileState.postValue(State.Success(dataList))
    } catch (e: Throwable) {
        e.handleError(staffProfileState)
    }
}
