/*
 * Installs tap detection in the pointer input scope, with an ActionLambda built from the text
 * field manager, both State values and the mutable text state.
 */
package app.layout.offset

import app.ui.callbacks.ActionLambda
import gestures.detectTapGestures
import pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.State
import text.TextFieldManager

suspend fun PointerInputScope.textFieldInputCollector(
    manager: TextFieldManager,
    leftState: State<Any?>,
    rightState: State<Any?>,
    textState: MutableState<Any?>
) {
    detectTapGestures(this, null, null, ActionLambda(manager, leftState, rightState, textState, 28))
}
