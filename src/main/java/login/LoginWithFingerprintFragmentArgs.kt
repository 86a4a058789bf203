package login

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the fingerprint login screen: isSwitchingAccount shows the back toolbar. */
data class LoginWithFingerprintFragmentArgs(
    val isSwitchingAccount: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginWithFingerprintFragmentArgs {
            bundle.classLoader = LoginWithFingerprintFragmentArgs::class.java.classLoader
            // A missing key means false.
            return LoginWithFingerprintFragmentArgs(bundle.getBoolean("isSwitchingAccount", false))
        }
    }
}
