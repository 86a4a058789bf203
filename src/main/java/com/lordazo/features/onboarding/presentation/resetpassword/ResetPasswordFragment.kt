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

        // Loading shows the dialog and both end states dismiss it before the toast, so it stays
        // open only while a request is pending.
        viewModel.passwordResetState.observe(viewLifecycleOwner) {
            when (it) {
                SentResetLink -> {
                    dismissSaveLoadingDialog()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.reset_email_sent),
                        Toast.LENGTH_LONG,
                    ).show()
                }

                Loading -> { showSaveLoadingDialog() }

                is ResetPasswordError -> {
                    dismissSaveLoadingDialog()
                    Toast.makeText(
                        requireContext(),
                        it.message,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

        // Loading clears any earlier error, so a failure message is always from the latest
        // attempt.
        viewModel.profileUpdateState.observe(viewLifecycleOwner) {
            when (it) {
                ProfileUpdateSuccess -> {
                    findNavController().slideNavigate(R.id.homeFragment, navArgs = null, null, false)
                }

                Loading -> hideError()

                is ProfileUpdateFailure -> {
                    showError(it.message)
                }
            }
        }

    }

    override fun setupObservers() {
        UiHelpers.applyInsets(binding.toolbar)
        // Under navigateToResetPass no navigation icon is given, and back is consumed below, so
        // this screen cannot be left without resetting.
        UiHelpers.setupNavigation(
            binding.toolbar,
            if (navArgs.prefs.getBoolean("navigateToResetPass", false)) null else R.drawable.ic_back,
            { findNavController().popBackStack() }
        )

        if (navArgs.prefs.getBoolean("navigateToResetPass", false)) {
            activity?.onBackPressedDispatcher?.addCallback(this) {
                // Back presses are consumed on this screen
            }
        }

        // The sign-up flow shows first-time instructions instead of the general reset notice.
        binding.warningText.text =
            if (navArgs.prefs.getBoolean("navigateFromSignUp", false)) {
                getString(R.string.first_time_use_instruction);
            } else {
                getString(R.string.staff_can_reset_password)
            }

        // Editing either field hides a shown error.
        binding.editTextSaveNewPassword.editText?.doAfterTextChanged {
            hideError()
        }
        binding.editTextRepeatNewPassword.editText?.doAfterTextChanged {
            hideError()
        }
        binding.btnResetPassword.setOnClickListener {
            // The new password goes first, the repeat second. If an EditText is null, toString()
            // on the null text yields the string "null".
            viewModel.resetPassword(
                binding.editTextSaveNewPassword.editText?.text.toString(),
                binding.editTextRepeatNewPassword.editText?.text.toString()
            )
        }

        // show and dismiss read this lateinit, which throws if it is still unassigned when a state
        // arrives.
        saveLoadingDialog = FormNavigator(requireContext())
    }

    private fun hideError() {
        // INVISIBLE rather than GONE keeps the error's space, so the form does not shift when it
        // appears.
        binding.errorLayout.errorContainer.visibility = View.INVISIBLE
    }

    private fun showSaveLoadingDialog() {
        saveLoadingDialog.show()
    }

    fun showError(message: String) {
        binding.errorLayout.errorTxt.text = message
        binding.errorLayout.errorContainer.visibility = View.VISIBLE
    }

    private lateinit var saveLoadingDialog: FormNavigator

    private fun dismissSaveLoadingDialog() {
        saveLoadingDialog.dismiss()
    }

}
