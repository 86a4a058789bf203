/*
 * Handles clicks on the forgot-password screen by hiding the soft keyboard tied to the email field
 * and then asking the fragment to submit the email. Both kind branches run identical steps, so
 * kind does not change the behaviour.
 */
package app.auth.forgetpassword

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lordazo.features.auth.presentation.forgetpassword.ForgetPasswordFragment
import com.lordazo.databinding.FragmentForgetPasswordBinding

class ForgetPasswordClickListener(
    private val fragment: ForgetPasswordFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Hide the keyboard, then call submitEmail()
                val binding = fragment.binding!! as FragmentForgetPasswordBinding
                binding.etEmail.apply {
                    val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The email field's window token picks which window's keyboard to hide, and
                    // flags 0 asks for no special hide behaviour.
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
                fragment.submitEmail()
            }
            else -> {
                // Hide the keyboard, then call submitEmail()
                val binding = fragment.binding!! as FragmentForgetPasswordBinding
                binding.etEmail.apply {
                    val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
                fragment.submitEmail()
            }
        }
    }
}
