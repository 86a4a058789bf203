/*
 * One callback class serves two shapes of handler, chosen by kind. The first constructor always
 * sets kind 2 and stores a no-argument callback and a Boolean MutableState. The second stores a
 * keyboard controller and a Boolean callback under a kind the caller gives. invoke casts target,
 * listener and its argument according to kind, so the kind must match the constructor that filled
 * those fields.
 */
package compose.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.layout.LayoutCoordinates

class BooleanChangeHandler : Function1<Any?, Unit> {
    val kind: Int
    val isPrivate: Boolean
    val target: Any?
    val isFocused: Boolean
    val listener: Any?

    constructor(
        isPrivate: Boolean,
        onFocusChanged: Function0<Unit>,
        isFocused: Boolean,
        focusedState: MutableState<Boolean>
    ) {
        kind = 2
        this.isPrivate = isPrivate
        target = onFocusChanged
        this.isFocused = isFocused
        listener = focusedState
    }

    /**
     * Only kinds 0 and 1 suit this constructor; any other kind reaches the else branch, whose
     * casts expect a Function0 and a MutableState.
     */
    constructor(
        isPrivate: Boolean,
        isFocused: Boolean,
        focusManager: SoftwareKeyboardController,
        onFocusChange: Function1<Boolean, Unit>,
        kind: Int
    ) {
        this.kind = kind
        this.isPrivate = isPrivate
        this.isFocused = isFocused
        target = focusManager
        listener = onFocusChange
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val focusManager = target as SoftwareKeyboardController
                val onFocusChange = listener as Function1<Boolean, Unit>
                // The argument is only checked to be LayoutCoordinates: anything else throws
                // ClassCastException, and its value is not otherwise used.
                value as LayoutCoordinates
                // Kinds 0 and 1 behave identically: when not private and focused, hide the keyboard through the
                // keyboard controller, then report true.
                if (!isPrivate && isFocused) {
                    focusManager.hide()
                    onFocusChange(true)
                }
            }

            1 -> {
                val focusManager = target as SoftwareKeyboardController
                val onFocusChange = listener as Function1<Boolean, Unit>
                value as LayoutCoordinates
                if (!isPrivate && isFocused) {
                    focusManager.hide()
                    onFocusChange(true)
                }
            }

            else -> {
                val onFocusChanged = target as Function0<Unit>
                val focusedState = listener as MutableState<Boolean>
                // Private takes priority, so the callback runs and the state stays untouched; when
                // the handler is neither private nor focused, nothing happens.
                val checked = value as Boolean
                if (isPrivate) {
                    onFocusChanged()
                } else if (isFocused) {
                    focusedState.value = checked
                }
            }
        }
    }
}
