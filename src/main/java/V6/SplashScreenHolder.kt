package V6

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * The splash screen that MainActivity shows while it starts. [install] installs it, so that the theme's
 * postSplashScreenTheme replaces the starting theme; [keepOnScreenWhile] keeps it on screen while the condition
 * holds.
 */
open class SplashScreenHolder(val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    fun install() {
        splashScreen = activity.installSplashScreen()
    }

    fun keepOnScreenWhile(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen?.setKeepOnScreenCondition(condition)
    }
}
