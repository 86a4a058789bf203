/*
 * Handles a submitted piece of text: it calls onSelected on the holder, stores the text in
 * inputText, sets isSending to true and then resets one UIState of the ChatBotViewModel reached
 * through the holder's target. kind picks which state is reset; the Composer and Int arguments are
 * not read.
 */
package app.chatbot.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.util.CallbackHolder
import com.lordazo.features.core.domain.model.UIState
import kotlin.Unit

internal class ChatInputHandler(private val kind: Int,
                                private val viewModel: CallbackHolder,
                                private val inputText: MutableState<String>,
                                private val isSending: MutableState<Boolean>) : (String, Composer, Int) -> Unit {
    override fun invoke(text: String, p1: Composer, p2: Int) {
        // kind 0 resets tertiaryUiState and kind 1 resets primaryUiState. Any other value resets
        // secondaryUiState.
        when (kind) {
            0 -> {
              // The cast of target to ChatBotViewModel throws ClassCastException if target holds
              // another type. By that point the input text and sending flag have already been set.
              viewModel.onSelected()

                inputText.value = text
                isSending.value = true
                (viewModel.target as ChatBotViewModel).tertiaryUiState.value =
                    UIState()
            }
            1 -> {
                viewModel.onSelected()

                inputText.value = text
                isSending.value = true
                (viewModel.target as ChatBotViewModel).primaryUiState.value =
                    UIState()
            }
            else -> {
                viewModel.onSelected()

                inputText.value = text
                isSending.value = true
                (viewModel.target as ChatBotViewModel).secondaryUiState.value =
                    UIState()
            }
        }

    }
}
