package c

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Draws the window edge to edge, under both system bars. [setUp] sets the bars up, [adjustLayoutInDisplayCutoutMode] lets the
 * content reach into a display cutout. Below Android 6 the bar icons are always light, so both
 * bars take their dark scrims.
 */
open class EdgeToEdgeBase {
    open fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.darkScrim
        window.navigationBarColor = navigationBarStyle.darkScrim
    }

    open fun adjustLayoutInDisplayCutoutMode(window: Window) {
    }
}
