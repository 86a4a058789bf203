/*
 * Starts two sibling coroutines in the given scope. One registers the request with the node's own
 * scroll controller, and the other forwards it to a parent requester.
 */
package app.bringintoview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layoutnode.LayoutNodeWrapper
import ui.runtime.DeferredTask

class BringIntoViewLaunchJob(
    val node: BringIntoViewNode,
    val layoutCoordinates: LayoutNodeWrapper,
    val boundsProvider: Function0<*>,
    val scrollRequest: DeferredTask
) {
    fun run(scope: CoroutineScope): Job {
        scope.launch {
            BringIntoViewRequestJob(node, layoutCoordinates, boundsProvider).run()
        }
        // Only the job that forwards to the parent is returned to the caller.
        return scope.launch {
            BringIntoViewParentJob(node, scrollRequest).run()
        }
    }
}
