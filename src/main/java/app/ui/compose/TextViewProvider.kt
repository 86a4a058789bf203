/*
 * Returns the one TextView it was built with for every kind and ignores the context passed in, so
 * each call yields the same view instance.
 */
package app.ui.compose

import android.content.Context
import android.widget.TextView

internal class TextViewProvider(private val view: TextView, private val kind: Int) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        when (kind) {
            0 -> {
                return view
            }
            1 -> {
                return view
            }
            else -> {
                return view
            }
        }
    }
}
