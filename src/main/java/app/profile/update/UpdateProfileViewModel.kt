/*
 * Holds the three profile update use cases and one LiveData state per role, and starts
 * submissions. launchUpdate hands the type and requests to LaunchSubmitProfileCoroutine inside
 * viewModelScope, which runs SubmitProfileCoroutine on the IO dispatcher; that coroutine calls the
 * use case stored here and posts the result into the matching state.
 */
package app.profile.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.candidatecore.domain.CandidateUpdateProfileUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.managercore.domain.ManagerUpdateProfileUseCase
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCase
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.launch
import app.util5.setDefaultState

class UpdateProfileViewModel(
    staffUpdateProfileUseCase: StaffUpdateProfileUseCase,
    managerUpdateProfileUseCase: ManagerUpdateProfileUseCase,
    candidateUpdateProfileUseCase: CandidateUpdateProfileUseCase
) : ViewModel() {
    /**
     * Public so SubmitProfileCoroutine can invoke these use cases directly.
     */
    val staffUseCase: StaffUpdateProfileUseCase = staffUpdateProfileUseCase
    val managerUseCase: ManagerUpdateProfileUseCase = managerUpdateProfileUseCase
    val candidateUseCase: CandidateUpdateProfileUseCase = candidateUpdateProfileUseCase
    /**
     * setDefaultState is applied to each state at construction, before any submission posts to it.
     */
    val staffProfileState = MutableLiveData<State<StaffProfile>>().apply { setDefaultState() }
    val managerProfileState = MutableLiveData<State<ManagerProfile>>().apply { setDefaultState() }
    val candidateProfileState = MutableLiveData<State<CandidateProfile>>().apply { setDefaultState() }

    /**
     * type must be exactly "Staff" or "Manager" to reach those branches; anything else submits the
     * candidate request. Only the request matching type is read, so the others may stay null.
     */
    fun launchUpdate(
        type: String,
        staffRequest: AssociateRequest? = null,
        managerRequest: ManagerRequest? = null,
        candidateRequest: CandidateRequest? = null
    ) {
        // viewModelScope cancels the launched submission when the ViewModel is cleared.
        viewModelScope.launch {
            LaunchSubmitProfileCoroutine(type, this@UpdateProfileViewModel, staffRequest, managerRequest, candidateRequest).run()
        }
    }
}
