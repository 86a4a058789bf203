/*
 * Packs many small callbacks into one Function1 class: the constructor fixes an integer kind, and
 * invoke switches on it to run that kind's body against the captured target and payload, with arg
 * as the call's single argument. Several kinds register something (a child, a listener, insets
 * handling, component callbacks) and return a DisposableAction or StateDisposable built from the
 * same captures, so the caller holds the undo handle. Other kinds handle input (velocity and
 * fling, drag and scroll deltas, touch, keys), place measured children, build grid line
 * constraints or layer text styles. Kind 28 delegates to disposeSessions, and any kind outside 0
 * to 28 falls to the awaiter-removal branch.
 */
package app.ui.lambdas4

import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.focus.b_2
import app.channels.EventChannel
import app.claims.DisposableAction
import app.collections.WeakVector
import app.coroutines.ScopeHandle
import app.dispatch.HandlerDispatcher
import app.dispatch.ResumeRunnable
import app.input.InputSession
import app.input.TextInputValue
import app.runtime.IntState
import app.runtime.PendingAwait
import app.runtime.RuntimeOwner
import app.signals.Registrar
import app.snapshot.SnapshotHandle
import app.snapshot.SnapshotOwner
import app.text.regex.MatchItem
import app.ui.axis.AxisVelocityTracker
import app.ui.calendar.CalendarComposables
import app.ui.callbacks.TouchCallback
import app.ui.focus.FocusManager
import app.ui.geometry.OffsetOps
import app.ui.gestures.DragDelta
import app.ui.gestures.DraggableNode
import app.ui.gestures.FlingEvent
import app.ui.gestures.GestureDefaults
import app.ui.gestures.GestureListener
import app.ui.gestures.ListenerHost
import app.ui.gestures.NoOpHandler
import app.ui.gestures.Orientation
import app.ui.gestures.ScrollAccumulator
import app.ui.gestures.ScrollLogicHolder
import app.ui.gestures.ScrollingLogic
import app.ui.gestures.VelocityNode
import app.ui.grid.GridSpanProvider
import app.ui.inputtext.StyleLayer
import app.ui.inputtext.StyleProvider
import app.ui.inputtext.StyleRange
import app.ui.inputtext.StyleSet
import app.ui.insets.InsetsHolder
import app.ui.insets.InsetsListener
import app.ui.interaction.BaseViewModel
import app.ui.interaction.ModelController
import app.ui.interop.TouchDispatcher
import app.ui.keys.KeyEventWrapper
import app.ui.keyutil.KeyEvents
import app.ui.layout.Placeable
import app.ui.layout.PlacementScope
import app.ui.lines.LineConfiguration
import app.ui.node.ContentScope
import app.ui.node.NodeLambda
import app.ui.node.NodeLocals
import app.ui.overscroll.OverscrollEffect
import app.ui.platform.AwaitRegistry
import app.ui.platform.ConfigurationCallbacks
import app.ui.platform.KeyboardController
import app.ui.platform.LowMemoryCallbacks
import app.ui.platform.PlatformHost
import app.ui.platform.PlatformLocals
import app.ui.platform.SessionRegistry
import app.ui.platform.SoftwareKeyboard
import app.ui.platform.ViewConfig
import app.ui.pointer.DispatchState
import app.ui.pointer.PointerChange
import app.ui.pointer.TouchInteropFilter
import app.ui.scope.DragScope
import app.ui.scope.MeasureHolder
import app.ui.selection.SelectionController
import app.ui.slots.SlotConstraints
import app.ui.spans.GridSpan
import app.ui.state.DisposableSet
import app.ui.state.StateDisposable
import app.ui.text.HandleState
import app.ui.text.StyleBuilderScope
import app.ui.text.TextFieldManager
import app.ui.text.TextLayoutHelpers
import app.ui.text.TextLayoutHolder
import app.ui.text.TextStyleState
import app.ui.tracking.VelocityTracker2D
import app.ui.unit.ConstraintsBox
import app.ui.unit.PositionBox
import app.ui.unit.VelocityOps
import app.ui.velocity.DataPoint
import app.ui.velocity.VelocityTracking
import app.ui.viewcompat.ViewCompatApi
import app.ui.viewcompat.ViewCompatHelper
import app.util.geometry.VelocityMath
import app.util.tuples.ValuePair
import app.util3.ArrayUtils
import colorspace.NavigationHelper
import graphics.canvas.AndroidPath
import graphics.canvas.Brush
import graphics.canvas.PathOutline
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.WeakHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.Unit

/**
 * Function object shared by several lambdas: [kind] selects the body,
 * [target] and [payload] are the captured values.
 */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a kind 22 instance with styleRange as target and styleState as payload; layoutHolder
     * is accepted but not stored or used.
     */
    constructor(layoutHolder: TextLayoutHolder?, styleRange: StyleRange?, styleState: TextStyleState?) : this(22, styleRange, styleState)

    /**
     * Body of kind 28; arg is ignored. The registry is marked disposed and emptied under its lock,
     * and the platform text input session is disposed only after the lock is released.
     */
    private fun disposeSessions(arg: Any?): Any {
        val registry: SessionRegistry = target as SessionRegistry
        synchronized(registry.lock) {
            // Setting the flag inside the same lock that guards the sessions means the flag and
            // the emptied vector change together for any code that reads them under this lock.
            registry.disposed = true
            val sessions: WeakVector = registry.sessions
            val size: Int = sessions.size
            // The do-while runs its body before testing, so this guard keeps an empty vector from
            // reading content[0].
            if (size > 0) {
                val content = sessions.content
                var i = 0
                do {
                    // Entries are weak references, so a session that has already been collected
                    // reads as null and is skipped.
                    val session: InputSession? = (content[i] as WeakReference<*>).get() as InputSession?
                    if (session != null) {
                        val handle: SnapshotHandle? = session.handle
                        if (handle != null) {
                            session.release(handle)
                            // The handle is cleared after release, so the same session is not
                            // released a second time through this loop.
                            session.handle = null
                        }
                    }
                } while (++i < size)
            }
            // The vector is cleared after every live session has been released, so nothing is left
            // for a later pass.
            registry.sessions.clear()
        }
        (payload as PlatformHost).textInputService.session.dispose()
        return Unit
    }

    /**
     * arg is used only by the kinds that need a call argument; every branch reads target and
     * payload through the casts its kind expects, so a wrong pairing of kind and captures fails
     * with a ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Adds the payload child to the registry's children and returns a DisposableAction
                // of type 23 over the same pair.
                val registry: EffectRegistry = target as EffectRegistry
                val child: EffectRegistry? = payload as EffectRegistry?
                registry.children.add(child)
                return DisposableAction(23, registry, child)
            }
            1 -> {
                // Unlike kinds 0 and 2, nothing is added here; only the DisposableAction of type
                // 24 is built.
                val registry: EffectRegistry? = target as EffectRegistry?
                val entry: RegistryEntry? = payload as RegistryEntry?
                return DisposableAction(24, registry, entry)
            }
            2 -> {
                val registry: EffectRegistry = target as EffectRegistry
                val listener: RegistryListener? = payload as RegistryListener?
                registry.listeners.add(listener)
                return DisposableAction(25, registry, listener)
            }
            3 -> {
                // Content is drawn first so the path is drawn on top of it.
                val scope: ContentScope = arg as ContentScope
                scope.drawContent()
                NavigationHelper.drawPath(scope, (target as PathOutline).path, payload as Brush?, 0.0f, null, 60)
                return Unit
            }
            4 -> {
                val scope: ContentScope = arg as ContentScope
                scope.drawContent()
                NavigationHelper.drawPath(scope, target as AndroidPath?, payload as Brush?, 0.0f, null, 60)
                return Unit
            }
            5 -> {
                (target as BaseViewModel).unregister(payload as ModelController?)
                return Unit
            }
            6 -> {
                val dispatcher: HandlerDispatcher = target as HandlerDispatcher
                val runnable: ResumeRunnable? = payload as ResumeRunnable?
                dispatcher.handler.removeCallbacks(runnable)
                return Unit
            }
            7 -> {
                (target as ListenerHost).listeners.removeListener(payload as GestureListener?)
                return Unit
            }
            8 -> {
                // Adds the change to the 2D tracker, computes a velocity clamped by the platform's
                // maximum fling velocity, resets both axis trackers, then sends the result as a
                // FlingEvent on the node's channel.
                val event: PointerChange? = arg as PointerChange?
                val tracker: VelocityTracker2D = target as VelocityTracker2D
                val trackerY: AxisVelocityTracker = tracker.yTracker as AxisVelocityTracker
                val trackerX: AxisVelocityTracker = tracker.xTracker as AxisVelocityTracker
                VelocityTracking.addPointerInputChange(tracker, event)
                val node: VelocityNode = payload as VelocityNode
                val maxFling: Float = (NodeLocals.currentValueOf(node, PlatformLocals.viewConfigLocal) as ViewConfig).maximumFlingVelocity()
                val maxVelocity: Long = VelocityMath.velocity(maxFling, maxFling)
                // Both components of maxVelocity must be strictly positive; a zero or NaN
                // component makes fail report it and the branch then throws.
                if (!(VelocityOps.getX(maxVelocity) > 0.0f) || !(VelocityOps.getY(maxVelocity) > 0.0f)) {
                    CalendarComposables.fail("maximumVelocity should be a positive value. You specified=" + VelocityOps.describe(maxVelocity))
                    throw NullPointerException()
                }
                // Each axis tracker is given its own component of the maximum, e.g. a maximum
                // fling of 8000 gives 8000 as the limit on x and on y.
                val velocity: Long = VelocityMath.velocity(trackerX.calculateVelocity(VelocityOps.getX(maxVelocity)), trackerY.calculateVelocity(VelocityOps.getY(maxVelocity)))

                // Resetting samples, indexes and lastMoveTime after each computation means the
                // next pointer change starts a new velocity estimate.
                ArrayUtils.clear(trackerX.samples as Array<DataPoint?>)
                trackerX.index = 0
                ArrayUtils.clear(trackerY.samples as Array<DataPoint?>)
                trackerY.index = 0
                tracker.lastMoveTime = 0L

                val channel: EventChannel? = node.flingChannel
                // When the node has no fling channel, the velocity is computed and the trackers
                // are reset, but nothing is sent.
                if (channel != null) {
                    val noOp: NoOpHandler = GestureDefaults.noOpHandler
                    // NaN components are sent as zero
                    val fling: Long = VelocityMath.velocity(
                        if (java.lang.Float.isNaN(VelocityOps.getX(velocity))) 0.0f else VelocityOps.getX(velocity),
                        if (!java.lang.Float.isNaN(VelocityOps.getY(velocity))) VelocityOps.getY(velocity) else 0.0f
                    )
                    // trySend does not suspend, so this runs inside the callback without waiting.
                    channel.trySend(FlingEvent(fling))
                }
                return Unit
            }
            9 -> {
                val drag: DragDelta = arg as DragDelta
                val dragScope: DragScope = target as DragScope
                val node: DraggableNode = payload as DraggableNode
                // reverseDirection multiplies both components by -1, so a drag of (10, -4) becomes
                // (-10, 4).
                val l: Long = OffsetOps.times(drag.delta, if (node.reverseDirection) -1.0f else 1.0f)
                val orientation: Orientation? = node.orientation
                val noOp: NoOpHandler = GestureDefaults.noOpHandler
                // Only a Vertical orientation reads y; Horizontal and a null orientation both read
                // x.
                dragScope.dragBy(if (orientation == Orientation.Vertical) OffsetOps.getY(l) else OffsetOps.getX(l))
                return Unit
            }
            10 -> {
                val drag: DragDelta = arg as DragDelta
                val holder: ScrollLogicHolder = target as ScrollLogicHolder
                val logic: ScrollingLogic = payload as ScrollingLogic
                // The drag delta is reduced to one axis using the orientation of the payload
                // logic, while the scroll itself runs on holder.logic.
                val delta: Long = drag.delta
                // keep only the component along the scroll orientation
                val adjusted: Long = if (logic.orientation == Orientation.Horizontal) {
                    OffsetOps.copy(delta, 0.0f, 1)
                } else {
                    OffsetOps.copy(delta, 0.0f, 2)
                }
                val scrolling: ScrollingLogic = holder.logic
                // latestSource is set before use, so both branches below pass the same source
                // value 1.
                scrolling.latestSource = 1
                val overscroll: OverscrollEffect? = scrolling.overscrollEffect
                // Overscroll is applied only when an effect exists and the state can scroll in at
                // least one direction; otherwise the delta goes straight to dispatchScroll.
                if (overscroll != null && (scrolling.scrollableState.canScrollForward() || scrolling.scrollableState.canScrollBackward())) {
                    overscroll.applyToScroll(adjusted, scrolling.latestSource, scrolling.performScroll)
                } else {
                    ScrollingLogic.dispatchScroll(scrolling, scrolling.scrollScope, adjusted, 1)
                }
                return Unit
            }
            11 -> {
                (arg as Number).toLong()
                // Reads the pending delta and zeroes it before calling payload, so a delta added
                // during the call is kept for the next run and the one read is not delivered
                // twice.
                val accumulator: ScrollAccumulator = target as ScrollAccumulator
                val pending: Float = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (payload as (Float) -> Unit).invoke(pending)
                return Unit
            }
            12 -> {
                val holder: InsetsHolder = target as InsetsHolder
                val container: View = payload as View
                val listener: InsetsListener = holder.insetsListener
                // Listeners are installed only on the first access; accessCount counts every call,
                // so later calls just add to it.
                if (holder.accessCount == 0) {
                    val viewTags: WeakHashMap<*, *> = ViewCompatHelper.viewTags
                    ViewCompatApi.setOnApplyWindowInsetsListener(container, listener)
                    // Insets are requested at once only if the view is already attached; otherwise
                    // the attach listener added next handles it.
                    if (container.isAttachedToWindow) {
                        container.requestApplyInsets()
                    }
                    container.addOnAttachStateChangeListener(listener)
                    ViewCompatHelper.setAnimationCallback(container, listener)
                }

                holder.accessCount++

                return DisposableAction(29, holder, container)
            }
            13 -> {
                // Builds one (item index, constraints) pair per span of line i, with indexes
                // starting at the line's first item and consecutive.
                val i: Int = (arg as Number).toInt()
                val line: LineConfiguration = (target as GridSpanProvider).getLineConfiguration(i)
                var itemIndex: Int = line.firstItemIndex
                val spans: List<*> = line.spans as List<*>
                val list = ArrayList<ValuePair>(spans.size)
                val slots: SlotConstraints = payload as SlotConstraints
                val count: Int = spans.size
                var start = 0
                // Example: spans 2, 1, 3 and firstItemIndex 5 give item 5 with constraintsFor(0,
                // 2), item 6 with constraintsFor(2, 1) and item 7 with constraintsFor(3, 3), since
                // start adds up the earlier spans.
                for (index in 0 until count) {
                    // Only the low 32 bits of the packed value are kept as the span width.
                    val span: Int = (spans[index] as GridSpan).packedValue.toInt()
                    val constraints: Long = slots.constraintsFor(start, span)
                    list.add(ValuePair(itemIndex, ConstraintsBox(constraints)))
                    itemIndex++
                    start += span
                }
                return list
            }
            14 -> {
                val d: DisposableSet = target as DisposableSet
                val items = d.items
                val value: Any? = payload
                // The value leaves the set before a StateDisposable of type 0 over the same set
                // and value is returned.
                items.remove(value)
                return StateDisposable(0, d, value)
            }
            15 -> {
                (target as Registrar).unregister(payload)
                return Unit
            }
            16 -> {
                val writer: MotionEvent = arg as MotionEvent
                val handler: TouchInteropFilter = payload as TouchInteropFilter
                // Only an event whose masked action is 0 updates the dispatcher state, from the
                // Boolean the callback returns; every other event is passed to the callback and
                // its result is ignored.
                if (writer.actionMasked == 0) {
                    val dispatcher: TouchDispatcher = target as TouchDispatcher
                    val callback: TouchCallback = handler.onTouchEvent
                    dispatcher.state = if (callback.invoke(writer) as Boolean) DispatchState.Dispatching else DispatchState.NotDispatching
                } else {
                    val callback: TouchCallback = handler.onTouchEvent
                    callback.invoke(writer)
                }

                return Unit
            }
            17 -> {
                val it: TextInputValue? = arg as TextInputValue?
                val block: TextInputValue? = target as TextInputValue?
                if (block != it) {
                    (payload as (Any?) -> Any?).invoke(it)
                }

                return Unit
            }
            18 -> {
                val event: KeyEvent = (arg as KeyEventWrapper).nativeKeyEvent
                // Consumes the key only when the manager's handle state is Selection, the key is
                // BACK and the event type is 1; the selection is then cleared and true returned.
                if ((target as TextFieldManager).handleState() == HandleState.Selection &&
                    event.keyCode == KeyEvent.KEYCODE_BACK &&
                    KeyEvents.type(event) == 1
                ) {
                    (payload as SelectionController).updateSelection(null)
                    return true
                }
                return false
            }
            19 -> {
                val focusController: PlacementScope? = arg as PlacementScope?
                val makeTextRun: MeasureHolder = payload as MeasureHolder
                // Placeholder placements come from the target list and the holder's offset
                // provider; a null result places nothing.
                val placements: ArrayList<*>? = TextLayoutHelpers.placeholderPlacements(target as List<*>?, makeTextRun.offsetsProvider as Function0<*>?)
                if (placements != null) {
                    val size: Int = placements.size
                    for (index in 0 until size) {
                        val matched: ValuePair = placements[index] as ValuePair
                        val placeable: Placeable? = matched.first as Placeable?
                        val offset: Function0<*>? = matched.second as Function0<*>?
                        PlacementScope.place(focusController, placeable, if (offset != null) (offset.invoke() as PositionBox).packedValue else 0L)
                    }
                }
                return Unit
            }
            20 -> {
                val event: KeyEvent = (arg as KeyEventWrapper).nativeKeyEvent
                val focusManager: FocusManager? = target as FocusManager?
                val device: InputDevice? = event.device
                // Handles keys only from a real DPAD-capable device with event type 2 whose source
                // is not exactly SOURCE_KEYBOARD; any other event returns false so it can be
                // handled elsewhere.
                if (device == null ||
                    !device.supportsSource(InputDevice.SOURCE_DPAD) ||
                    device.isVirtual ||
                    KeyEvents.type(event) != 2 ||
                    event.source == InputDevice.SOURCE_KEYBOARD
                ) {
                    return false
                }
                // Each matched key returns the focus manager's answer for its own argument; a key
                // matching none of the five checks returns false.
                if (TextLayoutHelpers.matchesKey(19, event)) {
                    return (focusManager as b_2).d(5)
                } else if (TextLayoutHelpers.matchesKey(20, event)) {
                    return (focusManager as b_2).d(6)
                } else if (TextLayoutHelpers.matchesKey(21, event)) {
                    return (focusManager as b_2).d(3)
                } else if (TextLayoutHelpers.matchesKey(22, event)) {
                    return (focusManager as b_2).d(4)
                } else if (TextLayoutHelpers.matchesKey(23, event)) {
                    // Returns true even when there is no keyboard to show, so this key is always
                    // consumed here.
                    val keyboard: SoftwareKeyboard? = (payload as TextFieldManager).keyboard
                    if (keyboard != null) {
                        (keyboard as KeyboardController).show()
                    }
                    return true
                }
                return false
            }
            21 -> {
                // Builds a StateDisposable of type 4 over the owner and model; nothing is
                // registered here.
                val owner: RuntimeOwner? = target as RuntimeOwner?
                val effect: BaseViewModel? = payload as BaseViewModel?
                return StateDisposable(4, owner, effect)
            }
            22 -> {
                // Adds one merged style to the range's text, each flag bit contributing one layer
                // on top of the last; no style is added when flags and base give nothing.
                val result: StyleBuilderScope = arg as StyleBuilderScope
                val flags: IntState = (payload as TextStyleState).styleFlags
                val d: StyleRange = target as StyleRange
                val provider: Any? = d.provider
                val current: StyleSet? = (provider as StyleProvider).current()
                val base: StyleLayer? = current?.base
                // each flag bit adds one more layer on top of the base style
                var merged: StyleLayer? = null
                // Example: flags 3 give merged = base.merge(primary), second =
                // merged.merge(secondary), style = second.merge(null); with flags 0 and a non-null
                // base, the base alone is passed through three merges with null.
                if ((flags.readInt() and 1) != 0) {
                    // The provider's current set is read again for each bit, so each layer comes
                    // from the set current at that read.
                    val primarySet: StyleSet? = (provider as StyleProvider).current()
                    if (primarySet != null) {
                        merged = primarySet.primary
                    }
                }
                // When base is null, merged stays the primary layer or null, and the chain
                // continues from there.
                if (base != null) {
                    merged = base.merge(merged)
                }
                var second: StyleLayer? = null
                if ((flags.readInt() and 2) != 0) {
                    val secondarySet: StyleSet? = (provider as StyleProvider).current()
                    if (secondarySet != null) {
                        second = secondarySet.secondary
                    }
                }
                if (merged != null) {
                    second = merged.merge(second)
                }
                var style: StyleLayer? = null
                if ((flags.readInt() and 4) != 0) {
                    val tertiarySet: StyleSet? = (provider as StyleProvider).current()
                    if (tertiarySet != null) {
                        style = tertiarySet.tertiary
                    }
                }
                if (second != null) {
                    style = second.merge(style)
                }
                // A null style, from no base and no set bits, adds nothing to the builder.
                if (style != null) {
                    val start: Int = d.start
                    val end: Int = d.end
                    result.builder.addStyle(style, start, end)
                }
                return Unit
            }
            23 -> {
                // Places the target list at stored positions first, then the payload list at
                // positions given by their functions, so payload items are placed after target
                // items.
                val scope: PlacementScope? = arg as PlacementScope?
                val placed: List<*>? = target as List<*>?
                if (placed != null) {
                    val size: Int = placed.size
                    for (start in 0 until size) {
                        val pair: ValuePair = placed[start] as ValuePair
                        PlacementScope.place(scope, pair.first as Placeable?, (pair.second as PositionBox).packedValue)
                    }
                }
                val entries: List<*>? = payload as List<*>?
                if (entries != null) {
                    val size: Int = entries.size
                    for (start2 in 0 until size) {
                        val pair: ValuePair = entries[start2] as ValuePair
                        val placeable: Placeable? = pair.first as Placeable?
                        val handler: Function0<*>? = pair.second as Function0<*>?
                        PlacementScope.place(scope, placeable, if (handler != null) (handler.invoke() as PositionBox).packedValue else 0L)
                    }
                }
                return Unit
            }
            24 -> {
                // Records the first match's start in target and the end just past the latest match
                // in payload, for each match seen.
                val source: MatchItem = arg as MatchItem
                val block: Ref.IntRef = target as Ref.IntRef
                // -1 marks an unset start; e.g. matches over 3..5 then 9..11 leave target at 3 and
                // payload at 12.
                if (block.element == -1) {
                    block.element = source.range().first
                }
                (payload as Ref.IntRef).element = source.range().last + 1
                return ""
            }
            25 -> {
                // Callbacks are registered on the application context; the returned
                // StateDisposable of type 6 captures the context passed in.
                val context: Context = target as Context
                val appContext: Context = context.applicationContext
                val callbacks: ConfigurationCallbacks? = payload as ConfigurationCallbacks?
                appContext.registerComponentCallbacks(callbacks)
                return StateDisposable(6, context, callbacks)
            }
            26 -> {
                val context: Context = target as Context
                val appContext: Context = context.applicationContext
                // Same as kind 25, but for low memory callbacks, with a StateDisposable of type 7.
                val callbacks: LowMemoryCallbacks? = payload as LowMemoryCallbacks?
                appContext.registerComponentCallbacks(callbacks)
                return StateDisposable(7, context, callbacks)
            }
            27 -> {
                // The scope argument is not used; a new SessionRegistry is made over the snapshot
                // owner and a NodeLambda of type 3 that captures the host.
                val scope: ScopeHandle? = arg as ScopeHandle?
                val snapshotOwner: SnapshotOwner? = target as SnapshotOwner?
                val host: PlatformHost? = payload as PlatformHost?
                val f: NodeLambda = NodeLambda(3, host)
                return SessionRegistry(snapshotOwner, f)
            }
            28 -> {
                return disposeSessions(arg)
            }
            else -> {
                // Any kind not matched above removes its pending awaiter under the registry's
                // lock; the result is always Unit.
                val registry: AwaitRegistry = target as AwaitRegistry
                val entry: PendingAwait? = payload as PendingAwait?
                synchronized(registry.lock) {
                    registry.awaiters.remove(entry)
                }
                return Unit
            }
        }
    }
}
