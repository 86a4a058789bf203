/*
 * Under the buffer's lock, dispose clears this handle's slot only while index is not below
 * buffer.l() and the slot still holds this very handle.
 */
package app.flow

import kotlinx.coroutines.DisposableHandle
import fi.k_2
import app.flow.W_2
import app.util.X

class SharedSlotDisposable(
    val buffer: W_2,
    val index: Long,
    val item: Any?,
    val continuation: k_2
) : DisposableHandle {

    override fun dispose() {
        val buffer = buffer

        synchronized(buffer) {

            if (index < buffer.l()) return

            // The mask assumes a power-of-two array size: with size 8, index 13 gives slot 5.
            if (buffer.h!![(index and (buffer.h!!.size.toLong() - 1)).toInt()] !== this) return

            X.e(
                buffer.h!!,
                index,
                X.a
            )

            buffer.g()
        }
    }
}
