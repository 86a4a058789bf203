package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.types.CallerType

/**
 * DateFieldCallback's kind 18, moved out whole: it stores a CallerType, a class that exists nowhere,
 * so this file waits outside the build.
 */
class CallerTypeCallback(
    val onSuccess: () -> Unit,
    val stateHolder: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        stateHolder.value = value as CallerType
        onSuccess()
    }
}
