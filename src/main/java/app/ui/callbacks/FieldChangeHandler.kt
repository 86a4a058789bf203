package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.candidate.ui.DelayedActionCoroutine
import app.clockin.actions.StateRefreshJob
import app.compose.screens.FirstSuspendAction
import app.ui.compose3.SuspendCallCoroutine
import app.features.common.DelayedSyncAction
import app.leave.ui4.RefreshCoroutine
import chat.viewmodel.FieldChangedCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import manager.dashboard.ErrorStateObserver
import androidx.compose.material.ModalBottomSheetState

/**
 * Callback for a changed text value.
 *
 * It runs [onBeforeChange], stores the new value in [state] and then launches,
 * in [scope], the coroutine that [index] selects.
 */
internal class FieldChangeHandler(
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
        // Each index from 0 to 7 selects its own coroutine. Any other value, including a negative
        // one, goes to the else branch.
        when (index) {
            0 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = StaffSyncCoroutine(this.viewModel, null))
            }
            1 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = ErrorStateObserver(this.viewModel, null))
            }
            2 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = SuspendCallCoroutine(this.viewModel, null))
            }
            3 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = DelayedActionCoroutine(this.viewModel, null))
            }
            4 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = FirstSuspendAction(this.viewModel, null))
            }
            5 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = StateRefreshJob(this.viewModel, null))
            }
            6 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = DelayedSyncAction(this.viewModel, null))
            }
            7 -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = RefreshCoroutine(this.viewModel, null))
            }
            else -> {
                onBeforeChange()
                this.state.value = value
                this.scope.launch(block = FieldChangedCoroutine(this.viewModel, null))
            }
        }
    }
}
