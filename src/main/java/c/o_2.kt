package c

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/** Android 8: the navigation bar follows the mode too. */
open class o_2 : n_2() {
    override fun X(
        statusBarStyle: H_2,
        navigationBarStyle: H_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.X(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}
