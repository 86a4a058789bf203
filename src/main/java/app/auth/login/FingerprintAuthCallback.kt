package app.auth.login

import app.config.AppConfig
import app.leave2.LeaveScreenKt

import com.lordazo.features.auth.presentation.login.LoginWithFingerprintFragment

/**
 * Fingerprint authentication callback.
 *
 * - Errors are shown as "Error: ..." unless the error code is 13, 5 or 10.
 * - A failed attempt only shows "Authentication failed"; the user stays on the screen.
 * - On success, logs in with the stored credentials.
 */
class FingerprintAuthCallback(
    private val fragment: LoginWithFingerprintFragment
) : LeaveScreenKt() {

    /**
     * Only the three listed codes pass silently; every other code reaches the user with its
     * callback text.
     */
    override fun onTextChanged(errorCode: Int, errString: CharSequence) {
        // These error codes are ignored silently
        if (!listOf(13, 5, 10).contains(errorCode)) {
            fragment.showError("Error: $errString")
        }
    }

    /**
     * When the fingerprint is not recognized, just show a message.
     */
    override fun onReset() {
        // No error code is checked here, so every failed attempt shows this same message.
        fragment.showError("Authentication failed")
    }

    /**
     * When the fingerprint succeeds, proceed with login using the stored credentials.
     * The password is left out in the dev environment.
     */
    override fun onPaddingChanged(result: s.r_2) {
        val vm = fragment.loginViewModel
        val encryptedUsername = fragment.credentials().username
        val encryptedPassword = if (AppConfig.IS_DEV_ENV) null else fragment.credentials().password

        // Any nonzero result from canAuthenticate counts as biometrics unavailable.
        val biometricAvailable = fragment.biometricManager.canAuthenticate(
            fragment.requireContext(),
            l5.f_2.a
        ) == 0

        // The credential values are passed on exactly as read from credentials().
        vm.login(encryptedUsername, encryptedPassword, biometricAvailable)
    }
}
