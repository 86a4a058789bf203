package c

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/** Android 6: the status bar follows the mode, with dark icons on a light bar. */
open class EdgeToEdgeApi23 : EdgeToEdgeBase() {
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !statusBarIsDark
    }
}
