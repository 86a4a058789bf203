/*
 * Wires roster input handling by building three handlers on each call from the same items, store
 * and result callback, then passing them to the scope's detectGestures.
 */
package app.callbacks2

import app.claims.actions.StateToggleAction
import app.ui.callbacks.ActionLambda
import app.claims.actions.MultiLambda
import app.ui.gestures.detectGestures
import app.ui.pointer.InputScope
import androidx.compose.runtime.MutableState

class RosterStateCollector(
    private val items: List<Any>,
    private val store: MutableState<Any>,
    private val onResult: (Any) -> Unit
) {

    /**
     * New handler objects are made on every invocation; only the shared store, items and callback
     * carry over between calls.
     */
    suspend operator fun invoke(scope: InputScope) {
        val handlerA = MultiLambda(scope, items, store, onResult, 2, false)
        val handlerB = StateToggleAction(store, 10)
        val handlerC = ActionLambda(scope, items, store, onResult, 1)

        // The third handler slot is left at its default.
        scope.detectGestures(handlerA, handlerB, onMove = handlerC)
    }
}
