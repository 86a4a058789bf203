package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.clockin.actions.StateRefreshJob
import app.compose.screens.FirstSuspendAction
import app.ui.compose3.SuspendCallCoroutine
import app.features.common.DelayedSyncAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

/**
 * Callback for a changed text value.
 *
 * It runs [onBeforeChange], stores the new value in [state] and then launches,
 * in [scope], the coroutine that [index] selects.
 */
class FieldChangeHandler(
    private val onBeforeChange: () -> Unit,
    private val scope: CoroutineScope,
    private val state: MutableState<String>,
    private val viewModel: ModalBottomSheetState,
    private val index: Int
) : (String) -> Unit {
    /**
     * Every branch runs onBeforeChange first and then stores the value in state. The coroutine is
     * launched only after that, so it starts with the new value already in state.
     */
    override fun invoke(value: String) {
        // Each index from 0 to 7 selects its own coroutine, and each of them hides the sheet. Any
        // other value, including a negative one, goes to the else branch.
        when (index) {
            0 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = SuspendCallCoroutine(this.viewModel))
            }
            1 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = SuspendCallCoroutine(this.viewModel))
            }
            2 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = SuspendCallCoroutine(this.viewModel))
            }
            3 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = SuspendCallCoroutine(this.viewModel))
            }
            4 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = FirstSuspendAction(this.viewModel))
            }
            5 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch { StateRefreshJob(viewModel)() }
            }
            6 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch { DelayedSyncAction(viewModel).run() }
            }
            7 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = SuspendCallCoroutine(this.viewModel))
            }
            else -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = SuspendCallCoroutine(this.viewModel))
            }
        }
    }
}
