/*
 * Tracks two account actions, a password reset and a staff profile update, each in its own
 * LiveData of State values. The public methods start a coroutine in viewModelScope that goes
 * through the launcher extensions onto the IO dispatcher. The coroutine extensions then post
 * Loading, followed by Success or the state ErrorHandler sets.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.auth.domain.ResetCandidatePasswordUseCase
import com.lordazo.features.auth.domain.ResetManagerPasswordUseCase
import com.lordazo.features.auth.domain.ResetStaffPasswordUseCase
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCase
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import kotlinx.coroutines.launch
import app.util5.setDefaultState

class AccountSettingsViewModel(
    val staffUpdateProfileUseCase: StaffUpdateProfileUseCase,
    val resetStaffPasswordUseCase: ResetStaffPasswordUseCase,
    val resetManagerPasswordUseCase: ResetManagerPasswordUseCase,
    val resetCandidatePasswordUseCase: ResetCandidatePasswordUseCase
) : ViewModel() {

    /**
     * Written with postValue from IO threads, so observers see each change later on the main
     * thread, and quick successive posts may reach them as the last one only.
     */
    val passwordResetState: MutableLiveData<State<out Any>> = MutableLiveData()
    val profileUpdateState: MutableLiveData<State<out Any>> = MutableLiveData()

    /**
     * Both states get their default before any action can post Loading to them.
     */
    init {
        passwordResetState.setDefaultState()
        profileUpdateState.setDefaultState()
    }

    /** Resets the password of the given role in viewModelScope; passwordResetState follows it. */
    fun resetPassword(role: String, credentials: Map<String, String>) {
        viewModelScope.launch { resetPasswordLauncher(role, credentials) }
    }

    /** Saves the staff profile request in viewModelScope; profileUpdateState follows it. */
    fun updateProfile(request: AssociateRequest) {
        viewModelScope.launch { updateProfileLauncher(request) }
    }
}
