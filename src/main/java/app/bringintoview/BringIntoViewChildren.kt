/*
 * Forwards one layout position to each collected requester in turn, waiting for each suspending
 * request to finish before starting the next.
 */
package app.bringintoview

import collection.ObjectVector
import geometry.LayoutPosition

class BringIntoViewChildren {
    val requesters: ObjectVector<BringIntoViewRequester> = ObjectVector(arrayOfNulls<BringIntoViewRequester>(16))

    suspend fun bringChildIntoView(layoutPosition: LayoutPosition) {
        val count = requesters.size
        if (count > 0) {
            // Reads the backing array directly, and only the slots below the captured count are
            // visited.
            val block = requesters.content
            var index = 0
            do {
                DialogUtils.bringIntoViewSuspend(block[index] as BringIntoViewRequester, layoutPosition)
                index++
            } while (index < count)
        }
    }
}
