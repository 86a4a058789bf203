/*
 * Submits a signing request and reports progress through the view model's shared state. It posts
 * Loading first, then Success with the returned contract. If the call fails, the state is left to
 * handleError.
 */
package app.contract.signing

import androidx.lifecycle.MutableLiveData
import com.lordazo.features.auth.domain.model.EmploymentContract
import com.lordazo.features.auth.domain.model.SignEmploymentContractRequest
import com.lordazo.features.core.domain.model.State
import errors.handleError
import kotlinx.coroutines.CoroutineScope

class SignContractSubmission(
    private val viewModel: SignEmploymentContractViewModel,
    private val request: SignEmploymentContractRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state: MutableLiveData<State<EmploymentContract>> = viewModel.state
        // postValue is used because this block runs off the main thread. Values posted before the
        // main thread picks them up can be merged, so observers may see only the latest one.
        state.postValue(State.Loading())
        try {
            val contract = viewModel.authUseCase.postSignContract(request)
            state.postValue(State.Success(contract))

        } catch (exception: Throwable) {
            // Catches every Throwable, so no failure escapes the coroutine.
            exception.handleError(state)
        }
    }

}
