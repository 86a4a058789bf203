/*
 * Handles two buttons on the candidate sign-up screen, choosing by kind. Kind 0 copies name, email
 * and phone into the fragment's shared signUpRequest, hands it to the view model's action handler
 * and queues navigation to the language step. Any other kind validates the fields before
 * submitting sign-up. Both paths write into the same request object, so values set by one remain
 * visible to the other.
 */
package B9

import android.util.Patterns
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.util.enqueuePageAction
import com.lordazo.R

internal class SignUpCandidateClickListener(
    private val _fragment: SignUpCandidateFragment,
    private val _kind: Int,
) : View.OnClickListener {

    override fun onClick(p1: View?) {
        when (_kind) {
            0 -> {
                    val name = _fragment.binding.tilName.editText?.text.toString()
                    val email = _fragment.binding.tilEmail.editText?.text.toString()
                    val phoneNumber = _fragment.binding.tilPhoneNumber.editText?.text.toString()

                    with(_fragment.signUpRequest) {
                        this.name = name
                        this.email = email
                        this.phoneNumber = phoneNumber
                    }

                    // Kind 0 performs no validation, so the request goes on exactly as typed, and
                    // this happens before navigation is queued.
                    _fragment.viewModel.actionHandler(_fragment.signUpRequest)
                    _fragment.findNavController().enqueuePageAction(R.id.action_signUpCandidate_to_signUpLanguage)
                }
            else -> {
                    // Spaces are removed, so "12 34 56" becomes "123456", and input made only of
                    // spaces counts as empty below.
                    val identityNumber = _fragment.binding.tilIdentityNumber.editText?.text.toString().replace(" ", "")
                    val name = _fragment.binding.tilName.editText?.text.toString()
                    val email = _fragment.binding.tilEmail.editText?.text.toString()
                    val phoneNumber = _fragment.binding.tilPhoneNumber.editText?.text.toString()

                    // Emptiness is checked before the email pattern, so only the first failing
                    // rule is reported.
                    if (identityNumber.isEmpty() || name.isEmpty() || email.isEmpty() || phoneNumber.isEmpty()) {
                        _fragment.showError(_fragment.getString(R.string.message_field_must_not_be_empty))
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        _fragment.showError(_fragment.getString(R.string.message_invalid_email))
                    } else {
                        with(_fragment.signUpRequest) {
                            this.identityNumber = identityNumber
                            this.name = name
                            this.email = email
                            // The country-code label and the digits are joined with nothing
                            // between them, e.g. "+66" and "812345678" give "+66812345678".
                            this.phoneNumber = "${_fragment.binding.tvCountryCode.text}$phoneNumber"
                        }

                        // Sign-up is only reached after all four fields pass both checks.
                        _fragment.viewModel.signUp(_fragment.signUpRequest)
                    }
                }
        }
    }
}
