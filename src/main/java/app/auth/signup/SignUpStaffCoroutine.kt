/*
 * Posts staff sign-up progress to the view model's signUpState. It posts Loading first, then
 * Success with the use case's result; any Throwable is instead passed to handleError with that
 * same LiveData.
 */
package app.auth.signup

import errors.handleError
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.core.domain.model.State

class SignUpStaffCoroutine(
    private val viewModel: SignUpViewModel,
    val staffCode: String,
    val request: SignUpRequest
) {
    suspend fun run() {
        viewModel.signUpState.apply {
            postValue(State.Loading())
            try {
                val data = viewModel.authUseCase.postSignUpStaff(staffCode, request)
                postValue(State.Success(data))
            } catch (throwable: Throwable) {
                throwable.handleError(viewModel.signUpState)
            }
        }
    }
}
