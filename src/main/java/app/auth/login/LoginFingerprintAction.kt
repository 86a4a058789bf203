/*
 * Bundles five no-argument callbacks for the fingerprint login fragment into one class, chosen by
 * kind. Kinds 3 and above answer the biometric offer dialog.
 */
package app.auth.login

import androidx.navigation.fragment.findNavController
import com.lordazo.features.auth.presentation.login.LoginWithFingerprintFragment
import support.ActivityHelpers

class LoginFingerprintAction(
    private val fragment: LoginWithFingerprintFragment,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 returns a helper built from the fragment's activity, or null when the fragment is
     * detached. Every other kind returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { val activity = fragment.activity; activity?.let { ActivityHelpers.from(it) } }
        1 -> { fragment.confirmationDialog.W(false, false); Unit }
        2 -> { fragment.findNavController().t(); Unit }
        // Accepting the offer marks it as seen and turns biometrics on. Only if the device can
        // authenticate does it start the prompt before the dialog call.
        3 -> { fragment.binding().markBiometricOfferSeen(); fragment.binding().setBiometricEnabled(true); if (fragment.canAuthenticate()) { val biometricPrompt2 = fragment.biometricPrompt; val promptInfo2 = fragment.promptInfo; biometricPrompt2.a(promptInfo2) }; fragment.confirmationDialog.W(false, false); Unit }
        else -> { fragment.binding().markBiometricOfferSeen(); fragment.confirmationDialog.W(false, false); Unit }
    }
}
