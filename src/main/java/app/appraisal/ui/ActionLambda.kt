/*
 * Packs several unrelated one-argument callbacks into one invokable class. The constructor stores
 * an integer selector and two captured values, and invoke casts those captures and the incoming
 * argument to the types its branch expects. Callers pass an instance wherever a one-value lambda
 * is wanted, so a kind that does not match its captures only shows up as a ClassCastException when
 * the callback runs.
 */
package app.appraisal.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import app.claims.LifecycleEventHandler
import app.effects.DisposeHandler
import approvalscreen.NotificationsViewModel
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import kotlin.math.roundToInt

// Several small callbacks share this class; [kind] selects which one runs.
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val assignment = first as AssignmentPopup.Assignment
                val onEditClick = second as (Any?) -> Any?
                arg as Boolean
                // The flip reads the stored flag rather than the Boolean passed in, so the model
                // toggles on every call. The same mutated object is then handed to the callback.
                assignment.isSelected = !assignment.isSelected
                onEditClick(assignment)
                return Unit
            }
            1 -> {
                val offsetX = first as FloatState
                val offsetY = second as FloatState
                arg as Density
                // Each axis is rounded to the nearest whole pixel, so offsets of 12.6 and -3.4
                // become IntOffset(13, -3); the Density argument is not used.
                return IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt())
            }
            2 -> {
                val onChange = first as () -> Any?
                val text = second as MutableState<String>
                val value = arg as String
                // onChange runs before the new text is stored, so anything it reads from text
                // still sees the old value.
                onChange()
                text.value = value
                return Unit
            }
            // Kind 3 (the server picker's row tap) is moved out whole to ServerPickerItemAction.kt,
            // which is left out: ItemPickerAdapter exists nowhere.
            else -> {
                // Every kind other than 0, 1 and 2 lands here. It registers a new observer on the
                // owner's lifecycle and returns an object built from that same owner and observer.
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as NotificationsViewModel
                arg as DisposableEffectScope
                val lifecycleEventHandler = LifecycleEventHandler(22, viewModel)
                lifecycleOwner.lifecycle.addObserver(lifecycleEventHandler)
                return DisposeHandler(10, lifecycleOwner, lifecycleEventHandler)
            }
        }
    }
}
