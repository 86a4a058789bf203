/*
 * Implements a flow collector whose behaviour is chosen by kind, with the untyped source, target
 * and extra fields recast for each kind. Kinds 0 and 1 set progress and predicate states, 2 drops
 * values until a check fails, and 3 counts values before aborting. Kind 4 switches context, 5
 * looks up an action, 6 restarts a job, 7 keeps an undo list that drives an animator, and any
 * other kind snaps to an anchor. Arguments must match the casts of the chosen kind, or the first
 * emit throws ClassCastException.
 */
package app.navigation.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.events.Item
import app.flow.FlowCollector
import app.flow.Handler
import app.flow.emitAbort
import app.flow.internal.withContextUndispatched
import app.handlers.ActionHandler
import app.interaction.Action
import app.interaction.Add
import app.interaction.AddAlt
import app.interaction.AddThird
import app.interaction.Remove
import app.interaction.RemoveAlt
import app.interaction.RemoveFourth
import app.interaction.RemoveThird
import app.internal.threadContextElements
import app.state.Index
import app.ui.swipe.AvailabilityRequestsCollector
import app.ui.swipe.Flag
import app.ui.swipe.InteractionAnimator
import app.util.findKeyByValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SelectionCollector : FlowCollector<Any?> {
    val kind: Int

    val source: Any?
    val target: Any?
    val extra: Any?

    constructor(
        target: Any?,
        extra: Any?,
        source: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.source = source
    }

    constructor(
        source: Any?,
        target: Any?,
        extra: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.target = target
        this.extra = extra
    }

    /**
     * This constructor always builds kind 4, storing the context, its thread context elements and
     * a lambda that forwards to the wrapped collector.
     */
    constructor(
        collector: FlowCollector<Any?>,
        context: CoroutineContext
    ) {
        this.kind = 4
        this.source = context
        this.target = threadContextElements(context)
        val emitBlock: suspend (Any?) -> Unit = { collector.emit(it) }
        this.extra = emitBlock
    }

    /**
     * Scrolls target to the offset findKeyByValue returns for source. The finally block also runs
     * after a failed lookup, another exception or cancellation, and applies the value of the
     * anchor the offset ended on.
     */
    suspend fun snapToNearestAnchor(metadata: Map<Float, Any?>) {
        try {
            val primaryId = metadata.findKeyByValue(source) ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            val scope = target as AvailabilityRequestsCollector
            val layoutInfo = extra as AnimationSpec<Float>

            scope.scrollTo(primaryId, layoutInfo)
        } finally {
            val scope = target as AvailabilityRequestsCollector
            val currentOffset = scope.currentOffset.floatValue
            // anchors within half a pixel of the end offset count as reached
            val filteredMetadata = metadata.filterKeys { snapshot ->
                abs(snapshot - currentOffset) < 0.5f
            }

            // With anchors {0f: A, 300f: B} and an end offset of 299.7, B is applied; at 150 no
            // anchor matches and defaultValue is used. If several keys match, map iteration order
            // decides.
            val nearest = filteredMetadata.values.firstOrNull()
            val animSpec = nearest ?: scope.defaultValue.value
            scope.apply(animSpec)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                val selection = value as Item
                val currentGroupState = (source as MutableState<List<Any?>>).value

                if (currentGroupState.size > 1) {
                    (target as MutableState<Boolean>).value = true
                    (extra as MutableFloatState).floatValue = selection.progress
                }
            }

            1 -> {
                val shouldRemove = value as Boolean
                val data = extra as Transition<Any?>

                // The predicate is only consulted when the value is true; false always clears
                // target.
                val shouldTarget = shouldRemove && (source as MutableState<(Any?, Any?) -> Boolean>).value(data.currentState, data.targetState)
                (target as MutableState<Boolean>).value = shouldTarget
            }

            2 -> {
                // Once the flag is set, every later value is forwarded without checking the
                // handler.
                if ((source as Ref.BooleanRef).element) {
                    val collector = target as FlowCollector<Any?>
                    collector.emit(value)
                    return
                }
                val handler = extra as Handler
                // Values the handler accepts are dropped; the first rejected one sets the flag and
                // is forwarded.
                if (!(handler.invoke(value) as Boolean)) {
                    (source as Ref.BooleanRef).element = true
                    val collector = target as FlowCollector<Any?>
                    collector.emit(value)
                }
            }

            3 -> {
                val collector = target as FlowCollector<Any?>
                val count = source as Ref.IntRef
                // values up to the limit are forwarded, the one reaching it aborts the collection
                if (++count.element < 1) {
                    collector.emit(value)
                } else {
                    emitAbort(collector, value, extra)
                }
            }

            4 -> {
                withContextUndispatched(source as CoroutineContext, value, target, extra as suspend (Any?) -> Unit)
            }

            5 -> {
                // A false value hands the first entry of the group at index extra.value to the
                // handler; an empty group or an out-of-range index throws.
                if ((value as Boolean).not()) {
                    (target as ActionHandler).invoke(((source as MutableState<List<List<Any?>>>).value[(extra as Index).value]).first())
                }
            }

            6 -> {
                val previousJob = source as Ref.ObjectRef<Job?>
                // The previous job is cancelled with a Flag cause and joined first, so its block
                // has finished before the new one starts.
                previousJob.element?.let {
                    it.cancel(Flag())
                    it.join()
                }
                val scope = target as CoroutineScope
                val block = extra as suspend (Any?) -> Unit
                previousJob.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED
                ) {
                    block(value)
                }
            }

            7 -> {
                val action = value as Action
                val undoRedoTask = source as ArrayList<Any?>
                // Add variants push the action. Remove variants drop the first element equal to
                // action.start and leave the list unchanged if nothing matches.
                when (action) {
                    is Add -> undoRedoTask.add(action)
                    is Remove -> undoRedoTask.remove(action.start)
                    is AddAlt -> undoRedoTask.add(action)
                    is RemoveAlt -> undoRedoTask.remove(action.start)
                    is AddThird -> undoRedoTask.add(action)
                    is RemoveThird -> undoRedoTask.remove(action.start)
                    is RemoveFourth -> undoRedoTask.remove(action.start)
                }
                // The animator gets the new last action, or null once the list is empty. Other
                // Action types change nothing but still trigger it.
                val newHead = undoRedoTask.lastOrNull() as Action?
                val coroutineScope = target as CoroutineScope
                val animator = extra as InteractionAnimator
                coroutineScope.launch {
                    animator.animateTo(newHead)
                }
            }

            else -> snapToNearestAnchor(value as Map<Float, Any?>)
        }
    }

}
