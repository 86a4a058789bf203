package windowutils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Sets how the window's content meets the system bars: true keeps the content inside the bars
 * (the menus, under a plain white status bar), false lays it out behind them (the log-in and
 * onboarding screens, which pad their own toolbars by the insets).
 */
fun Window.setSystemBarsLightMode(isLightMode: Boolean) {
    // On both paths, true keeps content inside the system bars and false lays it out behind them.
    // The legacy path changes only the three layout flags and keeps all other visibility bits.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(this, isLightMode)
    } else {
        // Legacy fallback for Android < 11
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = if (isLightMode) {
            decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
        } else {
            decorView.systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}
