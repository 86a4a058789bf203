package app.auth.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.domain.model.SignUpRequest
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffprofile.domain.model.StaffProfile

import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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

    /** Keeps the form's request here while the form is left, e.g. for the country picker. */
    val actionHandler: (request: SignUpRequest) -> Unit = { request -> signUpRequest = request }

    /** The login that follows a staff sign-up, and the same outcome as a flow for the form. */
    val loginState = MutableLiveData<State<List<Login>>>().apply { setDefaultState() }
    val authState = MutableStateFlow<State<List<Login>>>(State.Default())

    /** Staff sign-up through url; the new profile or the failure goes to signUpState. */
    fun signUpStaff(url: String?, request: SignUpRequest) {
        viewModelScope.launch { SignUpStaffLauncher(this@SignUpViewModel, url.orEmpty(), request).run() }
    }

    /** Logs the new account in by its email, with no password; isLiveApp sends the FCM token. */
    fun loginWithId(username: String, isLiveApp: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            loginState.postValue(State.Loading())
            try {
                val token = if (isLiveApp) authUseCase.getFcmToken() else ""
                val body = mapOf("email" to username, "fcmRegistrationToken" to token, "isMobile" to true)
                val data = authUseCase.postLogin(body, false)
                loginState.postValue(State.Success(data))
                authState.value = State.Success(data)
            } catch (throwable: Throwable) {
                throwable.handleError(loginState)
            }
        }
    }
}
