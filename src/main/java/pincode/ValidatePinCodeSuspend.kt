/*
 * Posts Loading and then Success with the use case result, or passes any Throwable to handleError
 * together with uiState.
 */
package pincode

import com.lordazo.features.core.domain.model.State
import errors.handleError

internal suspend fun validatePinCode(vm: EnterPinCodeViewModel, pin: String) {
    vm.uiState.postValue(State.Loading())
    try {
        val result = vm.authUseCase.getValidatePinCode(pin)
        vm.uiState.postValue(State.Success(result))
    } catch (exception: Throwable) {
        exception.handleError(vm.uiState)
    }
}
