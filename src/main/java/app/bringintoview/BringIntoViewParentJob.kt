/*
 * Passes the node's coordinates and the deferred scroll request to the requester found by
 * traversal key, or to a default requester wrapping this node. This happens only while the node is
 * attached.
 */
package app.bringintoview

import layoutnode.NodeTree
import ui.modifier.chain.EffectLaunchBlock
import ui.runtime.DeferredTask

class BringIntoViewParentJob(
    val node: BringIntoViewNode,
    val scrollRequest: DeferredTask
) {
    suspend fun run() {
        val node: EffectLaunchBlock = this.node
        if (node.isAttached) {
            var requester: ParentRequester? = null
            if (node.node.isAttached) {
                var key = NodeTree.findParentRequester(node, BringIntoViewNode.TRAVERSAL_KEY) as ParentRequester?
                if (key == null) {
                    // With this fallback, the request is still sent when no matching ancestor is
                    // found.
                    key = DefaultParentRequester(node)
                }
                requester = key
            }
            if (requester != null) {
                val coords = NodeTree.coordinatesOf(node)
                requester.request(coords, scrollRequest)
            }
        }
    }
}
