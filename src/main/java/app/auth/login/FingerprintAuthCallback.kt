package app.auth.login

import androidx.biometric.BiometricPrompt
import app.roster.options.RosterFormOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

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
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Only the three listed codes pass silently; every other code reaches the user with its
     * callback text.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // These error codes are ignored silently
        if (!listOf(13, 5, 10).contains(errorCode)) {
            fragment.showError("Error: $errString")
        }
    }

    /**
     * When the fingerprint is not recognized, just show a message.
     */
    override fun onAuthenticationFailed() {
        // No error code is checked here, so every failed attempt shows this same message.
        fragment.showError("Authentication failed")
    }

    /**
     * When the fingerprint succeeds, proceed with login using the stored credentials.
     * The password is left out in the dev environment.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val vm = fragment.loginViewModel
        val encryptedUsername = fragment.sessionDataStore.getActiveEmail().orEmpty()
        val encryptedPassword = if (RosterFormOptions.isDevEnv) null else fragment.sessionDataStore.currentPassword

        // Play services count as available only when the check returns 0 (SUCCESS); then the
        // login sends the FCM token.
        val playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            fragment.requireContext(),
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        ) == 0

        // The stored email and password that the last password login kept are sent as they are.
        vm.login(playServicesAvailable, encryptedUsername, encryptedPassword)
    }
}
