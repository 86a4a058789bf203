package app.dispatch2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * SwitchedCallbacks' kind 13, the one of its jobs that the app's own code uses (UiHelpers.applyInsets
 * hands it to a toolbar): SwitchedCallbacks merges it with library callbacks that don't compile here.
 */
class TopInsetListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is set to the system bars' top inset, and the layout params are assigned
        // again so the view picks up the change.
        lp.topMargin = topInset
        view.layoutParams = lp
        return WindowInsetsCompat.CONSUMED
    }
}
