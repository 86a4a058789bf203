/*
 * Writes typed text into a shared state holder, runs a change callback, then clears one request
 * state on the view model, chosen by mode. Implementing the (String, Composer, Int) function type
 * lets an instance be passed wherever such a callback is expected, while composer and changed are
 * ignored.
 */
package app.chat

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.UIState

/**
 * MutableState<in String> accepts a holder of String or any supertype, such as MutableState<Any>.
 */
class TextFieldChangeHandler(
    private val onTextChange: () -> Unit,
    private val viewModel: ChatRequestActions,
    private val text: MutableState<in String>,
    // Selects which request state is reset after the text changes.
    private val mode: Int
) : (String, androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * Takes viewModel first and fixes mode to 1, the only branch that also calls onReject.
     */
    constructor(
        viewModel: ChatRequestActions,
        onTextChange: () -> Unit,
        text: MutableState<in String>
    ) : this(onTextChange, viewModel, text, 1)

    override fun invoke(value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Text is stored before the callback runs, and the request state is reset last. Any mode
        // outside 0 to 3, negatives included, resets selviLinState.
        when (mode) {
            0 -> {
                text.value = value
                onTextChange()
                // Each branch assigns a new default UIState rather than changing the existing one.
                viewModel.viewModel.shiftOptionsState.value = UIState()
            }
            1 -> {
                // onReject runs before the new text is stored.
                viewModel.onReject()
                text.value = value
                onTextChange()
                viewModel.viewModel.staffRosterState.value = UIState()
            }
            2 -> {
                text.value = value
                onTextChange()
                viewModel.viewModel.createRoomState.value = UIState()
            }
            3 -> {
                text.value = value
                onTextChange()
                viewModel.viewModel.sendMessageState.value = UIState()
            }
            else -> {
                text.value = value
                onTextChange()
                viewModel.viewModel.selviLinState.value = UIState()
            }
        }
    }
}
