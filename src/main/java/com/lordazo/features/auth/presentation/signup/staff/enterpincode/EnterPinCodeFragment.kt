/*
 * Reads a PIN from six separate fields and, once the view model succeeds, moves on to sign-up with
 * the details it returns. setupViews creates the loading dialog and attaches a PinCodeDigitWatcher
 * to each field with its index. It passes the button clicks and the fields to PinCodeClickHandler,
 * and builds a notice ending in an underlined resend part that opens the contact screen.
 * setupObservers maps uiState onto the loading dialog, an error dialog or navigation.
 */
package com.lordazo.features.auth.presentation.signup.staff.enterpincode

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.navigation.fragment.findNavController
import app.dialog2.DialogAction
import app.dialog2.MessageDialogFragment
import app.dialog2.createDialog
import app.ui.binding.ViewBindingScreenFragment
import app.ui.dialog.UiHelpers
import forms.FormNavigator
import com.lordazo.R
import com.lordazo.databinding.FragmentEnterPinCodeBinding
import com.lordazo.features.core.domain.model.State
import extensions.hideKeyboard
import extensions.text
import pincode.EnterPinCodeToSignUpAction
import pincode.EnterPinCodeViewModel
import pincode.PinCodeClickHandler
import pincode.PinCodeDigitWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterPinCodeFragment :
    ViewBindingScreenFragment<FragmentEnterPinCodeBinding>() {

    override fun createBinding() =
        FragmentEnterPinCodeBinding.inflate(layoutInflater)

    /**
     * Internal rather than private, and the fragment itself is passed to the watcher and click
     * handler below.
     */
    internal val viewModel: EnterPinCodeViewModel by viewModel()

    private var errorDialog: MessageDialogFragment? = null
    /**
     * Created first in setupViews; uiState's Loading and Failure cases use it, so it must exist
     * before those states arrive.
     */
    private lateinit var saveLoadingDialog: FormNavigator

    override fun setupViews() {

        saveLoadingDialog = FormNavigator(requireContext())

        UiHelpers.applyInsets(binding.toolbar)

        UiHelpers.setupNavigation(
            binding.toolbar,
            R.drawable.ico_arrow_left,
            onNavigate = {
                findNavController().navigateUp()
            }
        )

        // The list order is the digit order, since each field's position is the index given to its
        // watcher.
        val otpFields = listOf(
            binding.pin1,
            binding.pin2,
            binding.pin3,
            binding.pin4,
            binding.pin5,
            binding.pin6,
        )

        otpFields.forEachIndexed { index, editText ->

            editText.addTextChangedListener(
                PinCodeDigitWatcher(editText, this, index)
            )
        }

        binding.button.setOnClickListener {
            it.hideKeyboard()
            // Submits the digits in field order (1,2,3,4,5,6 gives "123456") once every field
            // holds one; an empty field is marked and focused, and the error says so.
            PinCodeClickHandler(0, this, otpFields).onClick(it)
        }

        val text =
            getString(R.string.enter_the_pin_sent_notice) + " "

        // Builds "notice + space + resend"; for a 9-character notice, start is 10 and the
        // underline covers the resend word from there to the end.
        val spannable = SpannableStringBuilder()

        spannable.append(text)

        val start = spannable.length

        spannable.append(
            getString(R.string.resend)
        )

        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at start joins the underline, while text
        // appended after the end does not.
        spannable.setSpan(
            UnderlineSpan(),
            start,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.resendText.text = spannable

        // The listener is on the whole text view, so tapping the notice part also opens the
        // contact screen.
        binding.resendText.setOnClickListener {
            findNavController().navigate(R.id.action_enterPinCodeFragment_to_contactUsFragment)
        }

    }


    override fun setupListeners() {

    }

    /**
     * Default and Empty are ignored, Loading shows the dialog, Failure hides it and opens a
     * message dialog, and Success hides it and navigates.
     */
    override fun setupObservers() {

        // Only Success leaves this screen.
        viewModel.uiState.observe(
            viewLifecycleOwner
        ) { state ->

            when (state) {

                is State.Default, is State.Empty -> {}

                is State.Loading -> {
                    saveLoadingDialog.show()
                }

                is State.Failure -> {
                    hideSaveLoading()
                    showError(state.errorMessage)
                }

                is State.Success -> {
                    hideSaveLoading()
                    // The compulsory editable fields are turned from a list into an array for the
                    // action; the other four values are passed as they are.
                    findNavController().navigate(EnterPinCodeToSignUpAction(state.data.clientTemplateId, state.data.tenantUrl, state.data.statutoryCountry, state.data.compulsoryEditableFields.toTypedArray(), state.data.allowStaffSetAssignmentPeriod))
                }
            }
        }

    }

    /**
     * Does nothing without an attached activity, and each call replaces errorDialog. The single OK
     * button and any dismissal only close the dialog.
     */
    fun showError(message: String) {
        activity?.supportFragmentManager?.let {
            errorDialog = createDialog(
                title = null,
                message = message,
                positiveButton = getString(R.string.ok),
                negativeButton = null
            ) {
                when (it) {
                    DialogAction.PRIMARY -> {
                    }

                    DialogAction.DISMISS, DialogAction.NEGATIVE -> {
                    }
                }
            }

            errorDialog?.show(it, null)
        }
    }

    /**
     * There is no matching show helper here; the Loading case calls saveLoadingDialog.show()
     * directly.
     */
    fun hideSaveLoading() {
        saveLoadingDialog.dismiss()
    }

}
