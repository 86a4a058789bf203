/*
 * Zero-argument lambda that runs one of several deferred actions chosen by kind, reading its
 * inputs from three captured slots whose meaning depends on that kind. The secondary constructors
 * fill the slots for kinds 0, 7 and 8, and the other kinds are built through the primary
 * constructor. Each call casts the slots to the types its kind expects, so mismatched slots throw
 * ClassCastException. It returns Unit, a computed value or, for kind 11, a message string.
 */
package ui.runtime

import binding.FieldBinding
import collection.MutableVector
import collection.MutableVectorList
import composition.SnapshotState
import composition.State
import constraints.ConstrainScope
import constraints.ConstraintMeasurer
import constraints.ConstraintParentData
import constraints.ConstraintState
import content.ContentConfig
import content.ContentHost
import content.ContentSession
import content.ContentValue
import context.ScopeContext
import drawing.Canvas
import foundation.BackgroundNode
import geometry.Rect
import graphics.canvas.LayoutDirection
import graphics.canvas.SizeValue
import http.Address
import http.CertificateList
import http.HandshakeHolder
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layers.GraphicsLayer
import layout.Measurable
import lazylist.LazyItemProvider
import app.camera.support.AttachStateListener
import node.LayoutNode
import node.LayoutNodeDrawScope
import node.LayoutNodeLayoutDelegate
import node.MeasurePassDelegate
import node.NodeCoordinator
import node.PlaceableCoordinator
import node.UsageByParent
import platform.HostView
import pooling.PoolingListener
import relocation.BringIntoViewResponderNode
import schema.FieldDescriptor
import scope.ScopedValue
import scroll.AnimationState
import scroll.ContentInViewNode
import scroll.Request
import scroll.ScrollSpec
import views.PoolingContainers

/**
 * parameterless lambdas selected by [kind];
 * [owner], [function] and [argument] hold the captured values
 */
public class DeferredTask  public constructor(@JvmField public val owner: Any?,
                                              @JvmField public val function: Any?,
                                              @JvmField public val argument: Any?,
                                              @JvmField public val kind: Int)
    : Lambda<Any?>(0), () -> Any?
{
    /**
     * testTag is not stored; the dismiss callback goes into function and the layout direction into
     * argument, which is where kind 0 reads them.
     */
    public constructor(popup: SubCategoryRenderer, onDismissRequest: (() -> Unit)?, testTag: String,
                       layoutDirection: LayoutDirection) : this(popup, onDismissRequest, layoutDirection, 0)

    /**
     * itemCount is stored in function and keyState in argument, which is the order in which kind 7
     * reads them.
     */
    public constructor(contentState: SnapshotState, keyState: SnapshotState, itemCount: () -> Any?)
            : this(contentState, itemCount, keyState, 7)

    public constructor(responder: BringIntoViewResponderNode, coordinator: NodeCoordinator,
                       rectProvider: () -> Any?) : this(responder, coordinator, rectProvider, 8)

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any?
    {
        return when(kind)
        {
            0 ->
            {
                (owner as SubCategoryRenderer).updateParameters(
                    function as (() -> Unit)?, argument as LayoutDirection)
                Unit
            }
            1 ->
            {
                val list1 = function as List<*>
                val host = (owner as HandshakeHolder).certificateChainCleaner

                // With a cleaner, the chain is cleaned for the host name held in argument; without
                // one, the peer list is returned unchanged. Each element must be an
                // X509Certificate or the cast below throws.
                val chain = if (host != null) host.clean(argument as String, list1) else list1

                (chain as Iterable<*>).map { it as X509Certificate }
            }
            2 ->
            {
                // Unlike kind 1, this path requires a cleaner and throws NullPointerException when
                // none is set; it cleans the peer certificates for the address's host.
                val host = (owner as HandshakeHolder).certificateChainCleaner!!
                val list = (function as CertificateList).peerCertificates()

                host.clean(
                    (argument as Address).url.host,
                    list
                )
            }
            3 ->
            {
                val measurables = owner as List<*>
                val state = function as ConstraintState
                val measurer = argument as ConstraintMeasurer
                for (index in measurables.indices)
                {
                    // A measurable whose parent data is not ConstraintParentData gets no constrain
                    // run but still adds a null entry below, so layoutParentData gains exactly one
                    // entry per measurable.
                    val parentData = (measurables[index] as Measurable).parentData as? ConstraintParentData
                    if (parentData != null)
                    {
                        // run the constrain block, then apply the collected tasks to the state
                        val scope = ConstrainScope(parentData.reference.id)
                        parentData.constrain.invoke(scope)
                        for (task in scope.tasks)
                        {
                            task.invoke(state)
                        }
                    }
                    measurer.layoutParentData.add(parentData)
                }
                Unit
            }
            4 ->
            {
                // The outline is delivered through the ObjectRef rather than as the result, so the
                // caller reads outline.element after running this task.
                val outline = owner as Ref.ObjectRef<Any?>
                val shape = (function as BackgroundNode).shape
                val drawScope = argument as LayoutNodeDrawScope
                outline.element = shape.createOutline(drawScope.canvasScope.drawContext.size,
                    drawScope.layoutDirection, drawScope)
                Unit
            }
            5 ->
            {
                // The vector is read again on every iteration because removeAt shrinks it.
                val node = owner as ContentInViewNode
                val queue = node.requests
                // resume every pending request whose bounds are already fully visible
                while (true)
                {
                    val vector = queue.vector
                    if (!vector.isNotEmpty()) break
                    if (vector.isEmpty())
                    {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val lastIndex = vector.size - 1
                    // Requests are examined from the end of the vector. A request with null bounds
                    // counts as visible and is resumed too. The loop stops at the first request
                    // that is not fully visible, leaving it and every earlier entry queued.
                    val bounds = (vector.content[lastIndex] as Request).currentBounds.invoke() as Rect?
                    if (bounds != null && !node.isMaxVisible(bounds, node.viewportSize)) break
                    (vector.removeAt(vector.size - 1) as Request).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking stops once the focused child's bounds fit fully in the viewport;
                // null bounds leave tracking on.
                if (node.trackingFocusedChild)
                {
                    val focusedBounds = node.focusedChildBounds()
                    if (focusedBounds != null && node.isMaxVisible(focusedBounds, node.viewportSize))
                    {
                        node.trackingFocusedChild = false
                    }
                }
                (function as AnimationState).value =
                    ContentInViewNode.calculateScrollDelta(node, argument as ScrollSpec)
                Unit
            }
            6 ->
            {
                val value = (owner as State).value as ContentValue
                val host = function as ContentHost
                val scopedValue = ScopedValue(host.parent.scopeState.value as ScopeContext, value)
                // The session gets the current content value plus a ScopedValue that pairs that
                // value with the current scope context of the host's parent.
                ContentSession(host, value, argument as ContentConfig, scopedValue)
            }
            // The count function is invoked now, so the provider holds the count as of this call;
            // each SnapshotState value is read once, giving the four-argument and one-argument
            // functions.
            7 -> LazyItemProvider(
                (owner as SnapshotState).value as (Any?, Any?, Any?, Any?) -> Any?,
                (argument as SnapshotState).value as (Any?) -> Any?,
                ((function as () -> Any?).invoke() as Number).toInt())
            8 ->
            {
                val responder = owner as BringIntoViewResponderNode
                val localRect = BringIntoViewResponderNode.localRectOf(
                    responder, function as NodeCoordinator, argument as () -> Rect?)
                var result: Rect? = null
                // A null local rect yields null without touching the scroll node.
                if (localRect != null)
                {
                    val scrollNode = responder.scrollNode
                    // A packed size of zero means a 0x0 viewport, which this task rejects with
                    // IllegalStateException.
                    if (scrollNode.viewportSize == SizeValue(0L))
                    {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The rect is shifted by the negated relocation offset; for example, an offset
                    // of (0, 30) moves a rect with top 100 to top 70.
                    result = localRect.translate(-scrollNode.relocationOffset(localRect, scrollNode.viewportSize))
                }
                result
            }
            9 ->
            {
                val childDelegate = argument as LayoutNodeLayoutDelegate
                val measureDelegate = owner as MeasurePassDelegate
                val parentDelegate = measureDelegate.parentDelegate
                // Resetting the counter starts this pass's placement numbering at zero.
                parentDelegate.nextChildPlaceOrder = 0

                // remember each child's place order and mark it as not yet placed
                val children = parentDelegate.layoutNode.childVector()
                val childCount = children.size
                if (childCount > 0)
                {
                    val content = children.content
                    var index = 0
                    do
                    {
                        // A child without a measure pass delegate throws NullPointerException here
                        // and in the later loops.
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE is the not-placed marker; a child still holding it after
                        // placeChildren is treated as unplaced by the check further down.
                        child.placeOrder = Int.MAX_VALUE
                        // Children that were measured in the layout block are reset to NotUsed
                        // before placing.
                        if (child.measuredByParent == UsageByParent.InLayoutBlock)
                        {
                            child.measuredByParent = UsageByParent.NotUsed
                        }
                    } while (++index < childCount)
                }
                val layoutNode = parentDelegate.layoutNode

                val resetChildren = layoutNode.childVector()
                val resetCount = resetChildren.size
                if (resetCount > 0)
                {
                    val content = resetChildren.content
                    var index = 0
                    do
                    {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        // usedDuringParentLayout is cleared before placing and is copied into
                        // previousUsedDuringParentLayout at the end.
                        child.alignmentLines.usedDuringParentLayout = false
                    } while (++index < resetCount)
                }

                // With a lookahead delegate, each child of childDelegate's node takes the parent's
                // isPlacingForAlignment flag while placeChildren runs, and the flag is set back to
                // false afterwards.
                val lookahead = measureDelegate.innerCoordinator.lookaheadDelegate
                if (lookahead != null)
                {
                    val placing = lookahead.isPlacingForAlignment
                    val childList = childDelegate.layoutNode.childList() as MutableVectorList
                    val listSize = (childList.vector as MutableVector).size
                    for (index in 0 until listSize)
                    {
                        val childLookahead = ((childList[index] as LayoutNode).nodes.innermostCoordinator
                                as NodeCoordinator).currentLookaheadDelegate()
                        if (childLookahead != null)
                        {
                            childLookahead.isPlacingForAlignment = placing
                        }
                    }
                }
                (function as PlaceableCoordinator).measureResult.placeChildren()
                // The delegate is read again after placing rather than reusing the earlier value.
                if (measureDelegate.innerCoordinator.lookaheadDelegate != null)
                {
                    val childList = childDelegate.layoutNode.childList() as MutableVectorList
                    val listSize = (childList.vector as MutableVector).size
                    for (index in 0 until listSize)
                    {
                        val childLookahead = ((childList[index] as LayoutNode).nodes.innermostCoordinator
                                as NodeCoordinator).currentLookaheadDelegate()
                        if (childLookahead != null)
                        {
                            childLookahead.isPlacingForAlignment = false
                        }
                    }
                }

                // children that were placed before but not in this pass lose their placement
                val placedChildren = layoutNode.childVector()
                val placedCount = placedChildren.size
                if (placedCount > 0)
                {
                    val content = placedChildren.content
                    var index = 0
                    do
                    {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        val previousOrder = child.previousPlaceOrder
                        val currentOrder = child.placeOrder
                        // Only a child whose order changed and which is now unplaced is marked.
                        // For example, previous 2 and current MAX_VALUE marks it, while MAX_VALUE
                        // in both skips it.
                        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE)
                        {
                            child.markSubtreeAsNotPlaced()
                        }
                    } while (++index < placedCount)
                }

                val linesChildren = layoutNode.childVector()
                val linesCount = linesChildren.size
                if (linesCount > 0)
                {
                    val content = linesChildren.content
                    var index = 0
                    do
                    {
                        val child = (content[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                        val lines = child.alignmentLines
                        // Stores this pass's usage flag in the previous-value field once placing
                        // has finished.
                        lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout
                    } while (++index < linesCount)
                }
                Unit
            }
            10 ->
            {
                val coordinator = owner as NodeCoordinator
                val canvas = function as Canvas
                val parentLayer = argument as GraphicsLayer?
                coordinator.drawContainedDrawModifiers(canvas, parentLayer)
                Unit
            }
            // Returns a message instead of Unit; for example, owner 1, function 2 and a field
            // named size give "Attempting to assign conflicting values '1' and '2' to field
            // 'size'".
            11 -> "Attempting to assign conflicting values '$owner' and '$function' to field '" +
                    "${((argument as FieldBinding).descriptor as FieldDescriptor).name}'"
            else ->
            {
                // Every kind not matched above removes the attach-state listener from the view and
                // the pooling listener from the view's pooling holder.
                val view = owner as HostView
                view.removeOnAttachStateChangeListener(function as AttachStateListener)
                val listener = argument as PoolingListener
                PoolingContainers.holderOf(view).listeners.remove(listener)
                Unit
            }
        }
    }
}
