package app.auth.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.auth.presentation.login.LoginFingerprintAction
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.core.domain.model.State
import app.util5.setDefaultState
import kotlinx.coroutines.launch

/**
 * Both LiveData fields are put into their default state when the view model is created, before any
 * login runs.
 */
class LoginViewModel(
    useCase: AuthUseCase
) : ViewModel() {

    val authUseCase: AuthUseCase = useCase

    val loginResult = MutableLiveData<State<List<Assignment>>>()
    val state = MutableLiveData<State<List<Login>>>()

    init {
        state.setDefaultState()
        loginResult.setDefaultState()
    }

    /** Logs in as email (password null where none is asked); rememberMe sends the FCM token. */
    fun login(rememberMe: Boolean, email: String, password: String?) {
        viewModelScope.launch { LoginCoroutine(this@LoginViewModel, rememberMe, email, password)(this) }
    }

    /** Loads the staff member's active assignments into loginResult. */
    fun fetchPreviousAssignments() {
        viewModelScope.launch { FetchAssignmentsLauncher(this@LoginViewModel).launch() }
    }

    /** The fingerprint login screen's pending action and page moves, which that screen carries out. */
    val fingerprintAction = MutableLiveData<LoginFingerprintAction?>()
    val navigateToLoginPage = MutableLiveData(false)
    val navigateToSignUpPage = MutableLiveData(false)

    fun onAction(action: LoginFingerprintAction?) {
        fingerprintAction.value = action
    }

    fun setNavigateToLoginPage(navigate: Boolean) {
        navigateToLoginPage.value = navigate
    }

    fun setNavigateToSignUpPage(navigate: Boolean) {
        navigateToSignUpPage.value = navigate
    }

    /** Puts state back to its default, so a login result is not delivered again. */
    fun clearLoginPayload() = state.setDefaultState()

    /** Puts loginResult back to its default, so an assignment result is not delivered again. */
    fun clearLoginFingerprintPayload() = loginResult.setDefaultState()
}
