/*
 * Tracks request state for one ImageView: attaching sets a flag and calls into the bound delegate,
 * detaching unwinds that delegate, and a() uses the flag to decide whether to reuse or replace the
 * stored request.
 */
package app.imageview.target

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.x_2
import kotlinx.coroutines.Job
import app.imageview.target.l_2
import kotlin.jvm.Synchronized

internal class ViewTargetRequestManager(
    val a: ImageView,
) : View.OnAttachStateChangeListener {

    var b: l_2? = null

    var c: Job? = null

    var d: ViewTargetRequestDelegate? = null

    var e = false

    @Synchronized
    fun a(): l_2 {
        // Reuse the current request only on the main thread right after the view was re-attached.
        val request = b
        // The flag is consumed once, so only the first main-thread call after an attach reuses b;
        // any other call cancels c and stores a fresh l_2.
        if (request != null && Looper.myLooper() == Looper.getMainLooper() && e) {
            e = false
            return request
        }

        // Create a new request.
        c?.cancel(null)
        c = null
        return l_2(a).also { b = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = d ?: return
        e = true
        delegate.a.b(delegate.b)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val delegate = d ?: return
        delegate.e.d(null)
        val target = delegate.c
        if (target is x_2) {
            delegate.d.b1(target)
        }
        delegate.d.b1(delegate)
    }
}
