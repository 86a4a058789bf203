/*
 * Lets a signed-in user choose a new password and, on the first-login flow, marks the profile as
 * past its first login. A button click runs the private validation extension, which either shows
 * an inline error or sends a role-keyed request to the view model. passwordResetState then shows a
 * toast, stores the new password and may start a profile update; a successful update opens home.
 * The navigateToResetPass pref turns that flow on, which hides the back icon and swallows system
 * back. The loading dialog is created in setupObservers, so it must exist before a Loading state
 * reaches the reset observer.
 */
package com.lordazo.features.onboarding.presentation.resetpassword

import app.account.AccountSettingsViewModel
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.R
import app.ui.dialog.UiHelpers
import com.lordazo.databinding.FragmentResetPasswordBinding
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import forms.FormNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.attachment.SessionStore
import app.navigation.slideNavigate

class ResetPasswordFragment :
    ViewBindingScreenFragment<FragmentResetPasswordBinding>() {

    private val viewModel: AccountSettingsViewModel by viewModel()

    private val navArgs: SessionStore by inject()

    override fun createBinding() = FragmentResetPasswordBinding.inflate(layoutInflater)

    override fun setupViews() {}

    override fun setupListeners() {

        // Bound to the view lifecycle, so updates stop when the view is destroyed and a new view
        // receives the latest state.
        viewModel.passwordResetState.observe(viewLifecycleOwner) {
            when (it) {
                is State.Success -> {
                    // The password stored below is read from the field at this moment, not taken
                    // from the value that was sent.
                    dismissSaveLoadingDialog()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.reset_email_sent),
                        Toast.LENGTH_LONG,
                    ).show()
                    // The new password becomes the current one. On the first-login flow the profile
                    // is then saved as past its first login, and the profile observer below leaves
                    // the screen.
                    navArgs.currentPassword = binding.editTextSaveNewPassword.editText?.text.toString()
                    // The flag is cleared before the update is sent; from then on the profile
                    // update result, not this observer, decides where the screen goes.
                    if (navArgs.prefs.getBoolean("navigateToResetPass", false)) {
                        navArgs.setNavigateToResetPass(false)
                        viewModel.updateProfile(AssociateRequest(isFirstLogin = false))
                    }
                }

                is State.Loading -> { showSaveLoadingDialog() }

                is State.Failure -> {
                    // A failed reset keeps the user on the screen with a toast and leaves both
                    // fields as typed.
                    dismissSaveLoadingDialog()
                    Toast.makeText(
                        requireContext(),
                        it.errorMessage,
                        Toast.LENGTH_LONG,
                    ).show()
                }

                else -> {}
            }
        }

        // A failed profile update shows the inline error row, while a failed reset shows a toast.
        viewModel.profileUpdateState.observe(viewLifecycleOwner) {
            when (it) {
                is State.Success -> {
                    // Success here follows the updateProfile call made on the first-login flow
                    // above.
                    findNavController().slideNavigate(R.id.homeFragment, navArgs = null, null, false)
                }

                is State.Loading -> hideError()

                is State.Failure -> {
                    showError(it.errorMessage)
                }

                else -> {}
            }
        }

    }

    override fun setupObservers() {
        UiHelpers.applyInsets(binding.toolbar)
        // On the first-login flow the toolbar gets no navigation icon; otherwise the back icon
        // pops this screen.
        UiHelpers.setupNavigation(
            binding.toolbar,
            if (navArgs.prefs.getBoolean("navigateToResetPass", false)) null else R.drawable.ic_back,
            { findNavController().popBackStack() }
        )

        if (navArgs.prefs.getBoolean("navigateToResetPass", false)) {
            // Owned by this fragment, so the callback is removed when the fragment is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(this) {
                // Back presses are consumed on this screen
            }
        }

        // Chosen by a separate pref, navigateFromSignUp, independent of navigateToResetPass.
        binding.warningText.text =
            if (navArgs.prefs.getBoolean("navigateFromSignUp", false)) {
                getString(R.string.first_time_use_instruction);
            } else {
                getString(R.string.staff_can_reset_password)
            }

        // Typing in either field clears an error that is showing.
        binding.editTextSaveNewPassword.editText?.doAfterTextChanged {
            hideError()
        }
        binding.editTextRepeatNewPassword.editText?.doAfterTextChanged {
            hideError()
        }
        binding.btnResetPassword.setOnClickListener {
            // Both fields are read as text here, and all checks happen in the extension below.
            viewModel.resetPassword(
                binding.editTextSaveNewPassword.editText?.text.toString(),
                binding.editTextRepeatNewPassword.editText?.text.toString()
            )
        }

        saveLoadingDialog = FormNavigator(requireContext())
    }

    private fun hideError() {
        // INVISIBLE keeps the error row's space, so showing it later does not shift the form.
        binding.errorLayout.errorContainer.visibility = View.INVISIBLE
    }

    private fun showSaveLoadingDialog() {
        saveLoadingDialog.show()
    }

    fun showError(message: String) {
        binding.errorLayout.errorTxt.text = message
        binding.errorLayout.errorContainer.visibility = View.VISIBLE
    }

    /**
     * Assigned in setupObservers; reading it before that throws.
     */
    private lateinit var saveLoadingDialog: FormNavigator

    private fun dismissSaveLoadingDialog() {
        saveLoadingDialog.dismiss()
    }

    /**
     * Blank or differing fields show an error; otherwise the reset goes out for the active role,
     * with the role's id key and the current password as oldPassword.
     */
    private fun AccountSettingsViewModel.resetPassword(newPassword: String, repeatPassword: String) {
        // The blank check runs first: "  " with "abc" shows the blank error, while "abc" with
        // "abd" shows the mismatch error.
        if (newPassword.isBlank() || repeatPassword.isBlank()) {
            showError(getString(R.string.error_password_blank))
        } else if (newPassword != repeatPassword) {
            showError(getString(R.string.error_password_mismatch))
        } else {
            // Any role other than "Staff" or "Manager" is keyed as a candidate.
            val idKey = when (navArgs.activeRole) {
                "Staff" -> "associateId"
                "Manager" -> "clientManagerId"
                else -> "candidateId"
            }
            // Resolves to the view model's own method, since a map argument cannot fit this
            // extension's String parameters; a missing id or current password is sent as empty
            // text.
            resetPassword(
                navArgs.activeRole,
                mapOf(
                    idKey to navArgs.getActiveId().orEmpty(),
                    "oldPassword" to navArgs.currentPassword.orEmpty(),
                    "newPassword" to newPassword,
                ),
            )
        }
    }

}
