/*
 * Reacts to profile-save states for one of three roles picked by kind: 0 staff, 1 manager,
 * anything else candidate. Each branch shows the save loader on Loading, hides it on Success or
 * Failure, and then navigates onward; a Failure with an error code only shows a toast, while one
 * without a code continues as though the save worked. Staff and manager navigation uses the
 * fragment's profileLauncher value and is skipped when that value is null; candidate navigation
 * uses the fragment's nav controller. Default and Empty states are ignored.
 */
package app.profile.update

import androidx.navigation.fragment.findNavController
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.State
import com.lordazo.R
import com.lordazo.features.onboarding.presentation.updateprofile.UpdateProfileFragment
import utils.navigateTo

class UpdateProfileStateObserver(
    private val kind: Int,
    private val fragment: UpdateProfileFragment
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for anything that is not a State, and lets
                // the when below match State subtypes directly.
                state as State<*>
                val staffHolder = fragment.profileLauncher
                fragment.run {
                    when (state) {
                        is State.Default, is State.Empty -> Unit
                        is State.Loading -> showSaveLoading()
                        is State.Success<*> -> {
                            hideSaveLoading()
                            viewModel.setAvailableFlag(true)
                            // When the stored flag is set and the staff profile disallows
                            // onboarding, the available flag is put back to false and the stored
                            // flag is cleared, so this path runs once per stored flag.
                            if (viewModel.prefs.getBoolean("navigateFromSignEmploymentContract", false) &&
                                !viewModel.getStaffProfile().allowUserOnboarding
                            ) {
                                viewModel.setAvailableFlag(false)
                                val prefs = viewModel.prefs
                                val editor = prefs.edit()
                                editor.putBoolean("navigateFromSignEmploymentContract", false)
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so a later getBoolean already reads
                                // false.
                                editor.apply()
                                staffHolder.value?.let {
                                    navigateTo(R.id.toStaffProfileFragment, it)
                                }
                                // fragment.run is inline, so this return leaves invoke itself;
                                // without it the navigation below would run a second time.
                                return
                            }
                            // Both paths reach the same destination; they differ only in the
                            // available flag and the stored preference.
                            staffHolder.value?.let {
                                navigateTo(R.id.toStaffProfileFragment, it)
                            }
                        }
                        is State.Failure -> {
                            hideSaveLoading()
                            // A non-null errorCode stops here with a toast; a null errorCode
                            // repeats the success handling, including the onboarding check.
                            if (state.errorCode != null) {
                                showToast(state.errorMessage)
                            } else {
                                viewModel.setAvailableFlag(true)
                                if (viewModel.prefs.getBoolean("navigateFromSignEmploymentContract", false) &&
                                    !viewModel.getStaffProfile().allowUserOnboarding
                                ) {
                                    viewModel.setAvailableFlag(false)
                                    val prefs = viewModel.prefs
                                    val editor = prefs.edit()
                                    editor.putBoolean("navigateFromSignEmploymentContract", false)
                                    editor.apply()
                                    staffHolder.value?.let {
                                        navigateTo(R.id.toStaffProfileFragment, it)
                                    }
                                } else {
                                    staffHolder.value?.let {
                                        navigateTo(R.id.toStaffProfileFragment, it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                state as State<*>
                // The manager branch reads the same profileLauncher holder as the staff branch.
                val managerHolder = fragment.profileLauncher
                fragment.run {
                    when (state) {
                        is State.Default, is State.Empty -> Unit
                        is State.Loading -> showSaveLoading()
                        is State.Success<*> -> {
                            hideSaveLoading()
                            // The cast assumes the Success payload is a ManagerProfile and throws
                            // otherwise; the profile is stored before navigating.
                            val request = state.data as ManagerProfile
                            viewModel.setManagerProfile(request)
                            managerHolder.value?.let {
                                navigateTo(R.id.toManagerProfileFragment, it)
                            }
                        }
                        is State.Failure -> {
                            hideSaveLoading()
                            if (state.errorCode != null) {
                                showToast(state.errorMessage)
                            } else {
                                // On a Failure without a code the profile is not stored, yet
                                // navigation still happens.
                                managerHolder.value?.let {
                                    navigateTo(R.id.toManagerProfileFragment, it)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                state as State<*>
                fragment.run {
                    when (state) {
                        is State.Default, is State.Empty -> Unit
                        is State.Loading -> showSaveLoading()
                        is State.Success<*> -> {
                            hideSaveLoading()
                            val request = state.data as CandidateProfile
                            viewModel.setCandidateProfile(request)
                            // Candidate navigation needs no holder value, so every Success
                            // navigates.
                            navigateTo(R.id.to_verificationFragment, findNavController())
                        }
                        is State.Failure -> {
                            hideSaveLoading()
                            if (state.errorCode != null) {
                                showToast(state.errorMessage)
                            } else {
                                navigateTo(R.id.to_verificationFragment, findNavController())
                            }
                        }
                    }
                }
            }
        }
    }
}
