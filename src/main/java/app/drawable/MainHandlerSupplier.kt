/*
 * Supplies one lazily created main-looper Handler shared by all painter callbacks.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

internal object HandlerHolder {
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
}
