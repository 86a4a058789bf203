/*
 * Supplies splash callbacks chosen by kind: 0 returns the nav controller of the activity's nav
 * host, or null when there is no activity; 1 moves to the next screen and dismisses the update
 * dialog; any other kind runs the refresh-or-fetch step and dismisses the confirmation dialog.
 */
package app.features.whatsnew

import androidx.navigation.findNavController
import com.lordazo.R
import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import com.lordazo.features.auth.presentation.splash.SplashFragment

class SplashFragmentAction(val fragment: SplashFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.activity?.findNavController(R.id.nav_host_fragment)
        1 -> {
            fragment.navigateToNextScreen()
            fragment.updateDialog?.dismiss()
            Unit
        }
        else -> {
            if (fragment.preferences.prefs.getBoolean("shouldRefreshToken", true)) {
                val request = RefreshTokenRequest(fragment.preferences.activeTokenState)
                fragment.viewModel.refreshToken(request)
            } else {
                fragment.viewModel.fetchProfile(fragment.preferences.activeRole)
            }
            fragment.confirmationDialog?.dismiss()
            Unit
        }
    }
}
