package app.attachment

import chatbotroom.ChatBotRoomViewModel

/**
 * The chat bot room's actions, as its destination body (app.navigation.ComposableRouteContent) builds them:
 * the room's view model, the back navigation, the screen's actions, the loading dialog's show and dismiss,
 * and the back press. The room's screen (app.chatbot.ChatBotContent) loads its messages and goes back
 * through it; the send's state shows or takes down the loading dialog.
 */
class AttachmentController(
    val viewModel: ChatBotRoomViewModel,
    val navigate: () -> Unit,
    val actions: Any?,
    val showLoading: () -> Any?,
    val hideLoading: () -> Any?,
    val onBack: () -> Unit,
) {
    /** Loads the room's messages and marks the room as read. */
    fun loadRoomMessages(roomId: String) {
        viewModel.getRoomMessages(roomId)
        viewModel.updateReadStatus(roomId)
    }

    fun onBack() = onBack.invoke()
}
