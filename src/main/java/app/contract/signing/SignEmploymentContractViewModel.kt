/*
 * Holds the contract state shared by the screen and SignContractSubmission, plus the use case that
 * the submission calls.
 */
package app.contract.signing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.auth.domain.model.EmploymentContract
import com.lordazo.features.core.domain.model.State
import app.util5.setDefaultState

class SignEmploymentContractViewModel(val authUseCase: AuthUseCase) : ViewModel() {

    val state: MutableLiveData<State<EmploymentContract>> = MutableLiveData<State<EmploymentContract>>()

    init {
        // Runs at construction, so the state holds whatever setDefaultState assigns before any
        // submission posts.
        state.setDefaultState()
    }

}
