/*
 * Whatever the kind, invoke dismisses through the controller, writes returnRoute into textState
 * and calls onDone, in that order, before resetting one piece of view-model state. Kind 0 and
 * every unmatched kind run the same steps, so only kind 1 takes a different path.
 */
package app.leave

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import forms.FormNavigator
import com.lordazo.features.core.domain.model.UIState

/**
 * Runs the action for the given kind: clears the reroute state or resets approval.
 */
class ActionLambda(
    private val controller: FormNavigator,
    private val onDone: () -> Unit,
    private val screenState: LeaveManagerViewModel,
    private val textState: MutableState<String>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(returnRoute: String) {
        when (kind) {
            0 -> {
                controller.dismiss()
                textState.value = returnRoute
                onDone()
                screenState.clearRerouteState()
            }

            1 -> {
                controller.dismiss()
                textState.value = returnRoute
                onDone()
                // Assigns a new default UIState rather than clearing fields of the current one.
                screenState.approvalState.value = UIState()
            }

            else -> {
                controller.dismiss()
                textState.value = returnRoute
                onDone()
                screenState.clearRerouteState()
            }
        }
    }

}
