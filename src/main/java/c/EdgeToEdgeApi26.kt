/*
 * Makes the navigation bar follow the light or dark mode, as the Android 6 setup does for the
 * status bar.
 */
package c

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/** Android 8: the navigation bar follows the mode too. */
open class EdgeToEdgeApi26 : EdgeToEdgeApi23() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        // This replaces the dark navigation scrim that the base class set; in light mode the bar
        // also gets dark icons.
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}
