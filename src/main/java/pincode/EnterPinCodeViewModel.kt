/*
 * Holds the pin screen's state. init gives uiState its default, then each submission drives it to
 * Loading and then to Success or an error state. submitPinCode posts these from a background
 * thread.
 */
package pincode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.auth.domain.model.PinCodeValidate
import com.lordazo.features.core.domain.model.State
import app.util5.setDefaultState
import kotlinx.coroutines.launch

class EnterPinCodeViewModel constructor(
    val authUseCase: AuthUseCase,
) : ViewModel() {
    val uiState = MutableLiveData<State<PinCodeValidate>>()

    init {
        uiState.setDefaultState()
    }

    /**
     * Validates pin in viewModelScope; the result is posted to uiState.
     */
    fun submitPin(pin: String) {
        viewModelScope.launch { submitPinCode(this@EnterPinCodeViewModel, pin) }
    }
}
