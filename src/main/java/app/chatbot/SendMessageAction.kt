package app.chatbot

import androidx.compose.runtime.MutableState
import app.chatbot.ui.ChatBotViewModel
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest

class SendMessageAction(val roomId: String, val viewModel: ChatBotViewModel, val inputText: MutableState<String>, val kind: Int) : (String) -> Unit {
    /**
     * Sends the trimmed inputText, not the passed string, then clears the field.
     */
    override fun invoke(it: String) {
        val request = ChatBotMessageRequest(inputText.value.trim(), roomId)
        viewModel.sendMessage(request)
        inputText.value = ""
    }

}
