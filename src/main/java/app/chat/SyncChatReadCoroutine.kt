/*
 * Calls the view model's syncChatMessagesUseCase with the read-sync request and stores the
 * returned message in the caller's shared result holder.
 */
package app.chat

import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.core.domain.model.Message
import kotlin.jvm.internal.Ref

class SyncChatReadCoroutine(
    private val resultHolder: Ref.ObjectRef<Message?>,
    private val viewModel: ChatRoomViewModel,
    private val request: ChatSyncReadByRequest,
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.syncChatMessagesUseCase(request)
    }
}
