/*
 * Holds three LiveData state holders (loading, error and success) and starts profile updates for
 * staff, manager or candidate requests off the main thread. launchProfileUpdate hands the view
 * model itself to updateProfile, which can then reach the public use cases and state holders.
 * resetStates puts all three holders back into the state they are given at construction.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util5.setDefaultState
import com.lordazo.features.auth.domain.LogoutUseCase
import com.lordazo.features.candidatecore.domain.CandidateUpdateProfileUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.managercore.domain.ManagerUpdateProfileUseCase
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCase
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(
    val logoutUseCase: LogoutUseCase,
    val staffUpdateUseCase: StaffUpdateProfileUseCase,
    val managerUpdateUseCase: ManagerUpdateProfileUseCase,
    val candidateUpdateUseCase: CandidateUpdateProfileUseCase,
) : ViewModel() {
    /**
     * Each holder is put into its default state as it is created, so an observer sees that state
     * before any update runs.
     */
    val loading = MutableLiveData<State<Any>>().also { it.setDefaultState() }
    val error = MutableLiveData<State<Any>>().also { it.setDefaultState() }
    val success = MutableLiveData<State<Any>>().also { it.setDefaultState() }

    /**
     * Returns all three holders to their construction state; it does not cancel an update that is
     * already running.
     */
    fun resetStates() {
        loading.setDefaultState()
        error.setDefaultState()
        success.setDefaultState()
    }

    /**
     * fileType is passed through unchanged, and each request defaults to null, so a caller may
     * pass any subset of them.
     */
    fun launchProfileUpdate(
        fileType: String,
        associateRequest: AssociateRequest? = null,
        managerUpdateRequest: ManagerRequest? = null,
        candidateUpdateRequest: CandidateRequest? = null,
    ) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared;
        // this method returns at once without waiting for the update.
        viewModelScope.launch {
            // Runs updateProfile on Dispatchers.IO. It gets
            // this view model and all three requests, any of which may be null.
            withContext(
                Dispatchers.IO) {
                updateProfile(
                    fileType,
                    this@ProfileViewModel,
                    associateRequest,
                    managerUpdateRequest,
                    candidateUpdateRequest
                )
            }
        }
    }

}
