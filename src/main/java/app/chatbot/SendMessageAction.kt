package app.chatbot

import androidx.compose.runtime.MutableState
import chatbotroom.ChatBotRoomViewModel
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest

class SendMessageAction(val roomId: String, val viewModel: ChatBotRoomViewModel, val inputText: MutableState<String>, val kind: Int) : (String) -> Unit {
    /**
     * Sends the trimmed inputText, not the passed string, through the room's view model (whose
     * responseState the room shows), then clears the field.
     */
    override fun invoke(it: String) {
        val request = ChatBotMessageRequest(inputText.value.trim(), roomId)
        viewModel.sendMessage(request)
        inputText.value = ""
    }

}
