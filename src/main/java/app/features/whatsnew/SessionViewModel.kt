package app.features.whatsnew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.auth.domain.AuthUseCase
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCase
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.managercore.domain.ManagerGetProfileUseCase
import com.lordazo.features.staffprofile.domain.StaffGetProfileUseCase
import kotlinx.coroutines.launch

/**
 * The splash screen's view model. Each step runs in viewModelScope, moves to IO, and posts its
 * result or error to its own state: the maintenance status to refreshTokenState, the token refresh
 * to staffProfileState, the profile to managerProfileState and the app update check to
 * candidateProfileState; SplashFragment observes each one.
 */
class SessionViewModel(
    val authUseCase: AuthUseCase,
    val staffGetProfileUseCase: StaffGetProfileUseCase,
    val managerGetProfileUseCase: ManagerGetProfileUseCase,
    val candidateGetProfileUseCase: CandidateGetProfileUseCase,
) : ViewModel() {

    val refreshTokenState = MutableLiveData<State<Any?>>()
    val staffProfileState = MutableLiveData<State<Any?>>()
    val managerProfileState = MutableLiveData<State<Any?>>()
    val candidateProfileState = MutableLiveData<State<Any?>>()

    /** The first step: the maintenance status, whose observer starts the token or profile step. */
    fun checkMaintenance() {
        viewModelScope.launch { checkMaintenanceCoroutine(this@SessionViewModel) }
    }

    fun refreshToken(request: RefreshTokenRequest) {
        viewModelScope.launch { launchRefreshTokenCoroutine(this@SessionViewModel, request) }
    }

    /** Loads the profile of [role]: "Staff", "Manager", or otherwise the candidate's. */
    fun fetchProfile(role: String) {
        viewModelScope.launch { launchFetchProfileCoroutine(role, this@SessionViewModel) }
    }

    fun checkForAppUpdate() {
        viewModelScope.launch { launchAppUpdateCheckCoroutine(this@SessionViewModel) }
    }
}
