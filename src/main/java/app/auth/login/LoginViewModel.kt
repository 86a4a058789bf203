package app.auth.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.auth.domain.model.Login
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.core.domain.model.State
import app.util5.setDefaultState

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
}
