package app.auth.signup

import errors.handleError
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.core.domain.model.State

/**
 * The candidate sign-up, as SignUpStaffCoroutine is the staff one: posts Loading, then the
 * created candidate profile, or the failure, to the view model's profileState.
 */
class SignUpCoroutine(
    private val viewModel: SignUpViewModel,
    val request: SignUpRequest
) {
    suspend fun run() {
        viewModel.profileState.apply {
            // postValue, because this runs on an IO thread.
            postValue(State.Loading())
            try {
                val data = viewModel.authUseCase.postSignUpCandidate(request)
                postValue(State.Success(data))
            } catch (throwable: Throwable) {
                throwable.handleError(viewModel.profileState)
            }
        }
    }
}
