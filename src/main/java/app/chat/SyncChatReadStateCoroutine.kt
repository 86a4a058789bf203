/*
 * Runs the read-sync call on the IO dispatcher and publishes its outcome to the view model's sync
 * state, either as data or as a handled error.
 */
package app.chat

import errors.handleError
import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.Message
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncChatReadStateCoroutine(
    private val viewModel: ChatRoomViewModel,
    private val request: ChatSyncReadByRequest,
) {
    suspend operator fun invoke() {
        val res = Ref.ObjectRef<Message?>()
        try {
            withContext(Dispatchers.IO) {
                SyncChatReadCoroutine(res, viewModel, request).invoke()
            }
            // This is set only after withContext returns, so a failure skips it; the message may
            // be null.
            viewModel.syncState.value = UIState(false, data = res.element)
        } catch (t: Throwable) {
            t.handleError(viewModel.syncState)
        }
    }
}
