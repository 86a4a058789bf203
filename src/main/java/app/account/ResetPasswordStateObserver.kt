/*
 * Reacts to State values for ResetPasswordFragment: kind 0 handles the result of a password reset,
 * and any other kind the result of a profile update. Both show the loading dialog on Loading,
 * dismiss it and show the message on Failure, and ignore Default and Empty. On Success both reset
 * the view model's passwordResetState and profileUpdateState to Default. They then pick the next
 * screen from the stored staff profile's contract fields.
 */
package app.account

import com.lordazo.R

import androidx.navigation.fragment.findNavController
import app.ui.util.enqueuePageAction
import app.ui.util.updateDefaultState
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.onboarding.presentation.resetpassword.ResetPasswordFragment
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlin.jvm.functions.Function1

class ResetPasswordStateObserver(
    private val fragment: ResetPasswordFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
   override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                val state = state as State<*>

                when (state) {
                    is State.Default<*>, is State.Empty<*> -> {}
                    is State.Failure<*> -> {
                        fragment.dismissSaveLoadingDialog()
                        fragment.showError(state.errorMessage)
                    }

                    is State.Loading<*> -> {
                        fragment.showSaveLoadingDialog()
                    }

                    is State.Success<*> -> {
                        fragment.dismissSaveLoadingDialog()
                        // The new password becomes navArgs.currentPassword, which
                        // FragmentClickListener sends as oldPassword on the next reset. It is read
                        // from the field again here, so the field must still hold the submitted
                        // text.
                        fragment.navArgs.currentPassword =
                            fragment.binding.newPasswordLayout.editText?.text.toString()
                        with(fragment.viewModel) {
                            // Both states return to Default, which this observer ignores, so a
                            // value delivered again afterwards does not repeat the dialog handling
                            // or the navigation.
                            passwordResetState.updateDefaultState()
                            profileUpdateState.j(State.Default())
                        }
                        // A missing key reads as false. When the flag is true it is cleared and a
                        // staff profile update is sent in place of navigating.
                        val navigateToResetPass =
                            fragment.navArgs.preferences.getBoolean("navigateToResetPass", false)
                        if (navigateToResetPass) {
                            fragment.navArgs.navigateToResetPass = false
                            val associateRequest = AssociateRequest(
                                isProfileCompleted = true,
                                isFirstLogin = false
                            )
                            fragment.viewModel.updateProfile(associateRequest)
                        } else {
                            // Staff with an unsigned contract that has an attachment must sign it first
                            if (fragment.navArgs.isStaffRole() && !fragment.navArgs.getStaffProfile()
                                    .isContractSigned &&
                                fragment.navArgs.getStaffProfile().contractAttachmentId.length > 0
                            ) {
                                // Example: a staff user with isContractSigned false and a
                                // non-empty contractAttachmentId goes to signing. The same user
                                // with an empty attachment id, or any non-staff role, goes to
                                // login.
                                enqueuePageAction(R.id.signContractFragment, fragment.findNavController())
                            } else {
                                enqueuePageAction(R.id.loginFragment, fragment.findNavController())
                            }
                        }


                    }
                }
            }

            else -> {
                val state = state as State<*>

                when (state) {
                    is State.Default<*>, is State.Empty<*> -> {}
                    is State.Failure<*> -> {
                        fragment.dismissSaveLoadingDialog()
                        fragment.showError(state.errorMessage)
                    }

                    is State.Loading<*> -> {
                        fragment.showSaveLoadingDialog()
                    }

                    is State.Success<*> -> {
                        fragment.dismissSaveLoadingDialog()
                        val userProfile = state.data
                        // The success data must be a StaffProfile; any other type throws
                        // ClassCastException here.
                        val staffProfile = userProfile as StaffProfile
                        // Saved before the contract check below, so that check reads the profile
                        // just returned rather than the previous one.
                        fragment.navArgs.saveStaffProfile(staffProfile)
                        with(fragment.viewModel) {
                            passwordResetState.updateDefaultState()
                            profileUpdateState.j(State.Default())
                        }
                        if (fragment.navArgs.isStaffRole() && !fragment.navArgs.getStaffProfile()
                                .isContractSigned &&
                            fragment.navArgs.getStaffProfile().contractAttachmentId.length > 0
                        ) {
                            enqueuePageAction(R.id.signContractFragment, fragment.findNavController())
                        } else {
                            // When lazyStateHolder holds no controller, the success is consumed
                            // without any navigation.
                            val navController = fragment.lazyStateHolder.value
                            if (navController != null) {
                                enqueuePageAction(R.id.manageAccountFragment, navController)
                            }

                        }
                    }
                }
            }
        }
    }
}
