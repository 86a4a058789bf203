package c

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/** Android 6: the status bar follows the mode, with dark icons on a light bar. */
open class n_2 : m_2() {
    override fun X(
        statusBarStyle: H_2,
        navigationBarStyle: H_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.X(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !statusBarIsDark
    }
}
