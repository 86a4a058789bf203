/*
 * Callback that stores the given text in the shared message, calls the done callback, and then
 * resets one view model state flow to a default UIState. Variant 0 picks the update state, 1 picks
 * the delete state, and any other value picks update-all.
 */
package approvalscreen

import com.lordazo.features.core.domain.model.UIState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationStateLambda(
    val onDone: () -> Unit,
    val viewModel: NotificationsViewModel,
    val message: MutableState<String>,
    val variant: Int,
) : Function3<String, Composer, Int, Unit> {
    override fun invoke(text: String, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller supplied no flag for the text, the composer's own change check merges 4
        // if the text changed or 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as Composer).changed(text)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            message.value = text
            onDone.invoke()
            val stateFlow = when (variant) {
                0 -> viewModel.updateState as MutableStateFlow<UIState<Any>>
                1 -> viewModel.deleteState
                else -> viewModel.updateAllState
            }
            stateFlow.value = UIState()
        }
    }
}
