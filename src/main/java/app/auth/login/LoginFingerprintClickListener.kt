/*
 * Handles three kinds of click on the fingerprint login screen, chosen by kind: opening the
 * privacy policy in a custom tab, going back to the password login page, and starting biometric
 * login. The last kind either asks first through a confirmation dialog or goes straight to the
 * prompt, depending on a stored preference.
 */
package app.auth.login

import com.lordazo.R

import android.view.View
import androidx.navigation.fragment.findNavController
import browser.openCustomTab
import com.lordazo.features.auth.presentation.login.LoginWithFingerprintFragment
import com.lordazo.features.core.domain.model.State

class LoginFingerprintClickListener(
    private val fragment: LoginWithFingerprintFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Nothing opens when the fragment has no context.
            0 -> { val context = fragment.context; context?.openCustomTab("https://app.example/privacy-policy") }
            // Resetting state to Default before navigating keeps an earlier login result from
            // being acted on again.
            1 -> { fragment.viewModel.state.value = State.Default(); fragment.findNavController().navigate(LoginWithFingerprintToLoginAction()) }
            else -> { val pref = fragment.binding().preferences.getBoolean("isBiometricEnabled", false)
                // Biometric login not enabled yet: ask the user first.
                if (!pref) {
                    val string = fragment.getString(R.string.fingerprint_authentication_required_msg)
                    val positiveLabel = fragment.getString(R.string.common_ok)
                    // Confirming runs LoginFingerprintAction kind 3, which marks the offer seen,
                    // enables biometrics and prompts. Dismissing runs kind 4, which only marks the
                    // offer seen.
                    fragment.showConfirmationDialog(
                        message = string,
                        onConfirm = LoginFingerprintAction(fragment, 3),
                        buttonLabel = positiveLabel,
                        onDismiss = LoginFingerprintAction(fragment, 4),
                    )
                } else if (fragment.canAuthenticate()) {
                    // With the preference already on, the prompt starts at once. If the device
                    // cannot authenticate, the click does nothing.
                    val biometricPrompt2 = fragment.biometricPrompt
                    biometricPrompt2.a(fragment.promptInfo)
                }
            }
        }
    }
}
