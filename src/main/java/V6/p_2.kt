package V6

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * The splash screen that MainActivity shows while it starts. [a] installs it, so that the theme's
 * postSplashScreenTheme replaces the starting theme; [e] keeps it on screen while the condition
 * holds.
 */
open class p_2(val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    fun a() {
        splashScreen = activity.installSplashScreen()
    }

    fun e(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen?.setKeepOnScreenCondition(condition)
    }
}
