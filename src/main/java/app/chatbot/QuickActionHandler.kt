/*
 * Turns a tapped quick action into two calls with its label, first onLabelSelected and then
 * sendAction, in that order.
 */
package app.chatbot

import com.lordazo.features.chatbot.domain.model.ChatBotMessage

class QuickActionHandler(val onLabelSelected: (String) -> Unit, val sendAction: SendMessageAction) : (ChatBotMessage.ChatBotMessageQuickAction) -> Unit {
    override fun invoke(action: ChatBotMessage.ChatBotMessageQuickAction) {
        onLabelSelected(action.label)
        sendAction(action.label)
    }

}
