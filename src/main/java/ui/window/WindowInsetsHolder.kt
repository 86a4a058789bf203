package ui.window

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Holds a view and its window, with an insets controller when the window is known. */
class WindowInsetsHolder(
    val view: View,
    val window: Window?
) {
    // Only available when a window is present
    val insetsController: WindowInsetsControllerCompat? = if (window != null) {
        // Evaluated once at construction, and window is a val, so this never changes.
        WindowInsetsControllerCompat(window, view)
    } else {
        null
    }
}
