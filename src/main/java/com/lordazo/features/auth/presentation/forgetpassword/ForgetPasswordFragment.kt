/*
 * Lets a user request a password reset by email. The typed address is checked locally and passed
 * to the view model, whose load state then drives a loading dialog, a success layout or an error
 * toast. setupObservers builds the FormNavigator, the toolbar and link back navigation and the
 * optional client logo, and hands submit clicks to a ForgetPasswordClickListener. submitEmail
 * holds the validation step and is public.
 */
package com.lordazo.features.auth.presentation.forgetpassword

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import app.ui.binding.ViewBindingScreenFragment
import coil.load
import com.lordazo.R
import com.lordazo.databinding.FragmentForgetPasswordBinding
import forms.FormNavigator
import java.io.File
import app.ui.util.ScreenHelpers
import org.koin.android.ext.android.inject
import app.auth.forgetpassword.ForgetPasswordClickListener
import app.auth.forgetpassword.ForgetPasswordViewModel
import app.attachment.SessionStore
import app.ui.dialog.UiHelpers
import app.ui.dialog.showToast
import com.lordazo.features.core.domain.model.State

class ForgetPasswordFragment : ViewBindingScreenFragment<FragmentForgetPasswordBinding>() {

    /**
     * Injected lazily by Koin on first access, so it is resolved the first time the observer in
     * setupListeners reads loadState.
     */
    private val viewModel: ForgetPasswordViewModel by inject()

    private val sessionStore: SessionStore by inject()

    /** Created in setupObservers(). */
    private var formNavigator: FormNavigator? = null

    override fun createBinding(): FragmentForgetPasswordBinding = FragmentForgetPasswordBinding.inflate(layoutInflater)

    override fun setupViews() = Unit

    override fun setupListeners() {
        // Tied to the view lifecycle, so toasts stop once the view is destroyed. Loading shows the
        // loading dialog; a sent request swaps the input for the success layout and disables
        // submit, and a failure shows its message.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> formNavigator?.show()
                is State.Success -> {
                    // All four steps run together: the input is hidden, the success views are
                    // shown and submit is disabled, so no further request can be sent from this
                    // view after one succeeds.
                    binding.inputLayout.visibility = View.GONE
                    binding.successLayout.root.visibility = View.VISIBLE
                    binding.successMessage.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                    formNavigator?.dismiss()
                }
                is State.Failure -> {
                    // The dialog is dismissed before the toast so the error message is not left
                    // behind it.
                    formNavigator?.dismiss()
                    requireContext().showToast(state.errorMessage)
                }
                else -> Unit
            }
        }
    }

    override fun setupObservers() {
        UiHelpers.applyInsets(binding.toolbar)
        UiHelpers.setupNavigation(binding.toolbar, 2131231033) {
            ScreenHelpers.findNavController(this).popBackStack()
        }
        // Until this line runs, formNavigator is null, and the ?. calls in the loadState observer
        // do nothing.
        formNavigator = FormNavigator(requireContext())

        // Show the client logo stored on the device, if any
        if (sessionStore.clientLogoPath != null) {
            // The !! relies on the null check just above; clientLogoPath is read twice, so it must
            // give the same non-null value on both reads.
            val image = File(sessionStore.clientLogoPath!!)
            binding.logoImage.load(image) {
                placeholder(2131231105)
            }
        }

        // The builder starts empty, so start is 0 and the underline covers the whole appended
        // string. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start would also be
        // underlined, but text appended at the end would not.
        val text = SpannableStringBuilder()
        val span = UnderlineSpan()
        val start = text.length
        text.append(getString(2131952000))
        text.setSpan(span, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.linkText.text = text

        // The link leaves the screen the same way as the toolbar's navigation icon, by popping the
        // back stack.
        binding.linkText.setOnClickListener { ScreenHelpers.findNavController(this).popBackStack() }
        binding.submitButton.setOnClickListener(ForgetPasswordClickListener(this, 0))
    }

    // ── Submit email ──────────────────────────────────────────────────────────

    fun submitEmail() {
        // If editText is null, the nullable text becomes the string "null", which fails the email
        // pattern and so leads to the invalid-email toast.
        val email = binding.emailInputLayout.editText?.text.toString()
        if (email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModel.onEmailSubmit(email)
        } else {
            requireContext().showToast(getString(R.string.common_email_invalid))
        }
    }
}
