/*
 * Registers a bring-into-view request with the node's scroll controller and suspends until that
 * request is resumed or cancelled. A ScrollToRequestBlock computes the target rectangle. If the
 * rectangle is null or already contained in the visible rectangle, the function returns at once.
 * Otherwise, an entry pairing the block with the continuation is placed in the controller's
 * responder list by containment, and a scroll starts unless one is pending.
 */
package app.bringintoview

import callbacks.CancellationLambda
import geometry.LayoutPosition
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import layoutnode.LayoutNodeWrapper
import scrolling.ResponderEntry

class BringIntoViewRequestJob(
    val node: BringIntoViewNode,
    val layoutCoordinates: LayoutNodeWrapper,
    val boundsProvider: Function0<*>
) {
    suspend fun run() {
        val node = this.node
        val controller = node.controller
        val block = ScrollToRequestBlock(node, layoutCoordinates, boundsProvider)
        val requestRect = block() as LayoutPosition?
        if (requestRect != null && !controller.containsRect(requestRect, controller.visibleRect)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val responder = ResponderEntry(block, continuation)
                val responders = controller.responders
                val entries = responders.entries
                // The block is evaluated again inside the suspension, and a null result resumes
                // the caller without registering anything.
                val rect = block() as LayoutPosition?
                if (rect == null) {
                    continuation.resume(Unit)
                } else {
                    // The cancellation hook is given the responder list and this entry.
                    continuation.invokeOnCancellation(CancellationLambda(7, responders, responder))
                    run insert@{
                        // Walks from the last entry backwards and places the new entry right after
                        // the first existing rectangle that fully contains it. For example, a new
                        // rectangle 0..10 inside an existing 0..100 at index 2 is inserted at
                        // index 3.
                        for (index in entries.size - 1 downTo 0) {
                            val other = (entries.content[index] as ResponderEntry).bounds.invoke() as LayoutPosition?
                            if (other != null) {
                                val intersection = rect.intersect(other)
                                if (intersection.equals(rect)) {
                                    entries.add(index + 1, responder)
                                    return@insert
                                }
                                if (!intersection.equals(other)) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    // Ascending range: runs only when index is the last position
                                    for (cancelIndex in entries.size - 1..index) {
                                        (entries.content[index] as ResponderEntry).continuation.cancel(cause)
                                    }
                                }
                            }
                        }
                        // Reached when no existing rectangle contains the new one, so the entry
                        // goes to the front.
                        entries.add(0, responder)
                    }
                    // Keeps a second scroll from starting while one is already pending.
                    if (!controller.isScrollPending) {
                        controller.scrollBy()
                    }
                }
            }
        }
    }
}
