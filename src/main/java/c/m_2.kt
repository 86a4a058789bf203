package c

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Draws the window edge to edge, under both system bars. [X] sets the bars up, [l] lets the
 * content reach into a display cutout. Below Android 6 the bar icons are always light, so both
 * bars take their dark scrims.
 */
open class m_2 {
    open fun X(
        statusBarStyle: H_2,
        navigationBarStyle: H_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.darkScrim
        window.navigationBarColor = navigationBarStyle.darkScrim
    }

    open fun l(window: Window) {
    }
}
