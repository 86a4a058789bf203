/*
 * Turns update states into UI feedback for the picture upload fragment, with kind choosing which
 * profile receives a successful result: 0 is staff, 1 is manager and any other value is candidate.
 * The three branches are identical apart from the cast and the profile field they set. Loading
 * shows the save progress, Failure and Success dismiss it, and Default and Empty change nothing. A
 * Success replaces the stored profile and then resets the view model's states.
 */
package app.profile

import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class UploadPictureStateObserver(
    private val kind: Int,
    private val fragment: UploadPictureFragment
) : (State<Any?>) -> Unit {

    override fun invoke(state: State<Any?>) {
        when (kind) {
            0 -> {
            when (state) {
                is State.Default, is State.Empty -> Unit
                is State.Failure -> {
                    fragment.dismissSaveLoading()
                    // A failure without an error code dismisses the progress silently, with no
                    // message shown.
                    if (state.errorCode != null) {
                        fragment.showMessage(state.errorMessage)
                    }
                }
                is State.Loading -> fragment.showSaveLoading()
                is State.Success -> {
                    fragment.dismissSaveLoading()
                    val profile = state.data
                    // The cast throws ClassCastException if the observed LiveData carries a
                    // different profile type, so kind must match the role whose LiveData this
                    // observer watches.
                    fragment.profile.staffProfile = profile as StaffProfile
                    // resetStates runs only on success; a failure leaves the states unchanged.
                    fragment.viewModel.resetStates()
                }
            }
            }
            1 -> {
            when (state) {
                is State.Default, is State.Empty -> Unit
                is State.Failure -> {
                    fragment.dismissSaveLoading()
                    if (state.errorCode != null) {
                        fragment.showMessage(state.errorMessage)
                    }
                }
                is State.Loading -> fragment.showSaveLoading()
                is State.Success -> {
                    fragment.dismissSaveLoading()
                    val profile = state.data
                    // Same rule as the staff branch: the data must be a ManagerProfile or the cast
                    // throws.
                    fragment.profile.managerProfile = profile as ManagerProfile
                    fragment.viewModel.resetStates()
                }
            }
            }
            else -> {
            when (state) {
                is State.Default, is State.Empty -> Unit
                is State.Failure -> {
                    fragment.dismissSaveLoading()
                    if (state.errorCode != null) {
                        fragment.showMessage(state.errorMessage)
                    }
                }
                is State.Loading -> fragment.showSaveLoading()
                is State.Success -> {
                    fragment.dismissSaveLoading()
                    val profile = state.data
                    // Every kind other than 0 and 1 lands here, so its data must be a
                    // CandidateProfile.
                    fragment.profile.candidateProfile = profile as CandidateProfile
                    fragment.viewModel.resetStates()
                }
            }
            }
        }
    }
}
