package app.auth.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffprofile.domain.model.StaffProfile

import kotlinx.coroutines.launch
import app.util5.setDefaultState

class SignUpViewModel(
    val authUseCase: AuthUseCase
) : ViewModel() {

    val profileState = MutableLiveData<State<CandidateProfile>>().apply { setDefaultState() }
    val signUpState = MutableLiveData<State<StaffProfile>>().apply { setDefaultState() }
    var signUpRequest = SignUpRequest()

    /**
     * Reads signUpRequest when invoked, not when built, so later edits are submitted. The job runs
     * in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    val onSubmit: Action = {
        viewModelScope.launch { SignUpLauncher(this@SignUpViewModel, signUpRequest).run() }
    }

    val staffProfileState = MutableLiveData<State<CandidateProfile>>().apply { setDefaultState() }

    /**
     * Resubmits whatever signUpRequest holds at retry time.
     */
    val onRetry: Action = {
        onSubmit()
    }

    val actionHandler: (action: Action) -> Unit = { action -> action() }
}
