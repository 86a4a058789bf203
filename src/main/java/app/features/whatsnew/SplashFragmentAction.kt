package app.features.whatsnew

import app.host.requireNavController
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.auth.presentation.splash.SplashFragment

/**
 * kind picks the callback: 0 returns the nav controller, 1 follows the update dialog's dismissal,
 * and any other value follows the maintenance warning's confirmation.
 */
class SplashFragmentAction(val fragment: SplashFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.i()?.requireNavController()
        1 -> {
            fragment.navigateToNextScreen()
            fragment.updateDialog.W(false, false)
            Unit
        }
        else -> {
            // A missing flag counts as true.
            if (fragment.getPreferences().prefs.getBoolean("shouldRefreshToken", true)) {
                val request = RefreshTokenRequest(fragment.getPreferences().getActiveTokenState())
                fragment.getViewModel().refreshToken(request)
            } else {
                fragment.getViewModel().fetchProfile(fragment.getPreferences().getActiveRole())
            }
            fragment.confirmationDialog.W(false, false)
            Unit
        }
    }
}
