/*
 * Serves four click cases, chosen by kind, and casts target and argument to the types each case
 * expects. A mismatched pairing fails with ClassCastException. Kind 0 joins the digits of
 * EnterPinCodeFragment's pin boxes and then either flags the empty boxes or submits the pin. Kind
 * 1 checks a compulsory profile picture before UploadPictureFragment moves on. The remaining kinds
 * forward Balloon clicks to their listeners.
 */
package pincode

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.EnterPinCodeFragment
import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import app.ui.dialog.UiHelpers.createMessageDialog
import kotlinx.coroutines.launch
import app.ui.util.ScreenHelpers.enqueuePageAction

internal class PinCodeClickHandler(
    internal val kind: Int,
    internal val target: Any,
    internal val argument: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as EnterPinCodeFragment
                // The list order sets the digit order; for example, boxes "1","2","","4" give
                // pinCodeValue "124" with hasEmpty true and focus on the third box.
                val pinBoxes = argument as List<EditText>
                val binding = fragment.binding!!
                // This starting value is never used, because focusTarget is read only when
                // hasEmpty is true, and the first empty box has replaced it by then.
                var focusTarget: View = binding.pin1
                var pinCodeValue = ""
                var hasEmpty = false
                pinBoxes.forEach { pinBox ->
                    pinCodeValue += pinBox.text
                    if (pinBox.text.isEmpty()) {
                        // Every empty box gets this background, while only the first one takes
                        // focus.
                        pinBox.background = ContextCompat.getDrawable(fragment.requireContext(), 2131231403)
                        if (!hasEmpty) {
                            hasEmpty = true
                            focusTarget = pinBox
                        }
                    }
                }
                if (hasEmpty) {
                    focusTarget.requestFocus()
                    val imm = focusTarget.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Opening the keyboard on the first empty box lets the user type the missing
                    // digit straight away.
                    imm.showSoftInput(focusTarget, 0)
                    fragment.showError(fragment.getString(2131952127))
                } else {
                    // This is the same path submitPin takes, launched directly on the view model's
                    // scope, so the result arrives through uiState.
                    fragment.viewModel.viewModelScope.launch { submitPinCode(fragment.viewModel, pinCodeValue) }
                }
            }
            1 -> {
                val ce = target as StaffProfile.CompulsoryEditableField
                val fragment = argument as UploadPictureFragment
                // The dialog is shown only when the field is compulsory and no picture URL is set;
                // otherwise the next page action is queued.
                if (ce.makeCompulsory && fragment.profile.staffProfile.profilePicUrl.isEmpty()) {
                    val title = fragment.getString(2131952160)
                    val message = fragment.getString(2131952683)
                    val onConfirm: () -> Unit = {}
                    createMessageDialog(
                        message,
                        {
                            onConfirm()
                            // The button closes the dialog through fragment.infoDialog, which is
                            // assigned before show is called.
                            fragment.infoDialog?.dismiss()
                        },
                        title,
                        "",
                        44,
                    ).also { fragment.infoDialog = it }.show(fragment.childFragmentManager, null)
                } else {
                    enqueuePageAction(2131361894, fragment.findNavController())
                }
            }
            // Any kind other than 0, 1 or 2 is treated as an overlay click. These two pass the
            // balloon's clicks on to its listeners; whether a click dismisses the balloon is its
            // Builder's setting, which the library keeps private and applies itself.
            2 -> { argument as Balloon; view?.let { (target as OnBalloonClickListener).onBalloonClick(it) } }
            else -> { argument as Balloon; (target as OnBalloonOverlayClickListener).onBalloonOverlayClick() }
        }
    }
}
