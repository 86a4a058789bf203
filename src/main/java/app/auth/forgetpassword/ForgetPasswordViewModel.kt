/*
 * Runs the forgotten-password request for an email and reports its progress through loadState,
 * which the screen can observe. The state goes to Loading first, then becomes Success with the use
 * case's String result, or any Throwable is handed to ErrorHandler along with loadState.
 * onEmailSubmit is the entry point that ties this work to the view model's lifetime.
 */
package app.auth.forgetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util5.setDefaultState
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.core.domain.model.State
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgetPasswordViewModel(
    val useCase: AuthUseCase
) : ViewModel() {

    val loadState: MutableLiveData<State<String>> = MutableLiveData()

    init {
        loadState.setDefaultState()
    }

    /* ---------------- PASSWORD ---------------- */
    /** Starts [forgetPassword] for email in viewModelScope. */
    fun onEmailSubmit(email: String) {
        viewModelScope.launch { forgetPassword(email) }
    }

    suspend fun forgetPassword(email: String) = withContext(Dispatchers.IO) {
        // postValue is used instead of setting the value directly, because this runs on the IO
        // dispatcher rather than the main thread.
        loadState.postValue(State.Loading())
        try {
            val result = useCase.getForgetPassword(email)
            loadState.postValue(State.Success(result))
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, loadState)
        }
    }
}
