package chat.viewmodel

import com.lordazo.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lordazo.features.core.domain.model.UIState

class ActionStateUpdater(
    private val callbacks: ChatCallbacks,
    private val onConfirm: () -> Unit,
    private val textState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val onConfirmState: MutableState<() -> Unit>,
    private val busyState: MutableState<Boolean>,
    private val mode: Int
) : (String, Composer, Int) -> Unit {
    /**
     * Each call runs onRetry, fills the text, error and confirm states, and marks busy before
     * onConfirm runs.
     */
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(value) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(value: String) {
        val title = stringResource(R.string.confirm_page_title)
        LaunchedEffect(value) {
            callbacks.retry()
            textState.value = value
            errorState.value = title
            // onConfirm is stored before it runs, so a later run from onConfirmState repeats the same
            // action.
            onConfirmState.value = onConfirm
            busyState.value = true
            onConfirm()
            // resets the request state that belongs to this mode
            when (mode) {
                // Only the state for the current mode is reset; the other request states keep their
                // values.
                0 -> callbacks.viewModel.createRoomState.value = UIState()
                1 -> callbacks.viewModel.updateGroupProfileState.value = UIState()
                2 -> callbacks.viewModel.leaveGroupState.value = UIState()
                else -> callbacks.viewModel.deleteRoomState.value = UIState()
            }
        }
    }
}
