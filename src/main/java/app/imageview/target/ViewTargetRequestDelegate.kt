package app.imageview.target

import Di.g
import androidx.lifecycle.x_2
import androidx.lifecycle.y_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import image.loader.k_2
import kotlinx.coroutines.Dispatchers
import app.imageview.target.j
import app.imageview.target.p_2
import app.imageview.target.t_2
import u4.a_2
import x4.h_2
import java.util.concurrent.CancellationException

/**
 * Binds itself to the view's ViewTargetRequestManager as its delegate, first releasing any
 * delegate already bound there.
 */
internal class ViewTargetRequestDelegate(
    val a: k_2,
    val b: j,
    val c: a_2,
    val d: g,
    val e: Job,
) : p_2 {

    override fun start() {
        d.J0(this)
        if (c is x_2) {
            d.b1(c)
            d.J0(c)
        }

        // Release the delegate currently bound to the view and bind this one.
        val manager = h_2.c(c.b)
        val previous = manager.d
        if (previous != null) {
            previous.e.cancel(null)
            val previousTarget = previous.c
            if (previousTarget is x_2) {
                previous.d.b1(previousTarget)
            }
            previous.d.b1(previous)
        }
        manager.d = this
    }

    override fun j() {
        // Do nothing.
    }

    /**
     * Returns normally only when the view is attached. Otherwise it binds this delegate and always
     * throws CancellationException.
     */
    override fun e() {
        if (c.b.isAttachedToWindow) {
            return
        }

        // Bind this delegate to the view so the request can be restarted once it is attached.
        val manager = h_2.c(c.b)
        val previous = manager.d
        if (previous != null) {
            previous.e.cancel(null)
            val previousTarget = previous.c
            if (previousTarget is x_2) {
                previous.d.b1(previousTarget)
            }
            previous.d.b1(previous)
        }
        // The binding must happen before the throw, so that onViewAttachedToWindow finds this
        // delegate and can restart the request.
        manager.d = this
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    override fun onCreate(owner: y_2) = super.onCreate(owner)

    override fun onDestroy(owner: y_2) {
        val manager = h_2.c(c.b)
        // Locks the manager because its a() is @Synchronized and also reads and writes b and c.
        // Without the lock, a concurrent a() could see c replaced while b is still set.
        synchronized(manager) {
            // Cancel the pending job and launch a new one for this manager.
            manager.c?.d(null)
            manager.c = GlobalScope.launch(Dispatchers.Main.immediate, block = t_2(manager, null))

            // Clear the reference to the request.
            manager.b = null
        }
    }

    override fun onResume(owner: y_2) = super.onResume(owner)

    override fun onPause(owner: y_2) = Unit

    override fun onStart(owner: y_2) = Unit

    override fun onStop(owner: y_2) = Unit
}
