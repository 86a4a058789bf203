package app.chat

import app.error.handle
import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncChatReadStateCoroutine(
    private val viewModel: ChatRoomViewModel,
    private val request: ChatSyncReadByRequest,
) {
    suspend operator fun invoke() {
        // The holder stays null unless the use case returns.
        val res = Ref.ObjectRef<LordazoResponse<List<Map<String,List<Any>>>?>?>()
        try {
            withContext(Dispatchers.IO) {
                SyncChatReadCoroutine(res, viewModel, request).invoke()
            }
            // syncState is updated only on success; failures go to handle instead.
            viewModel.syncState.value = UIState(false, content = res.element)
        } catch (t: Throwable) {
            t.handle(viewModel.syncState)
        }
    }
}
