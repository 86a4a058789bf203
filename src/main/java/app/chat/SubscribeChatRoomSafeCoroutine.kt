/*
 * Runs the chat room subscription on the IO dispatcher and sends any error it throws to the view
 * model's room state through handleError.
 */
package app.chat

import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeChatRoomSafeCoroutine(
    private val viewModel: ChatRoomViewModel,
    private val chatRoomId: String,
    private val uid: String,
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                SubscribeChatRoomCoroutine(viewModel, chatRoomId, uid).invoke()
            }
        } catch (t: Throwable) {
            t.handleError(viewModel.roomState)
        }
    }
}
