package chat.viewmodel

import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch blocks of the room's requests: each runs one ChatRoomViewModel operation, which
 * records its result or failure in that operation's state. The continuation is the one that the
 * Java callers hand in; it is not used.
 */
class UpdateChatRoomRunner(
    private val viewModel: ChatRoomViewModel,
    private val detail: ChatRoom.Detail,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateRoom(detail)
    }
}

class DeleteChatRoomRunner(
    private val viewModel: ChatRoomViewModel,
    private val request: ChatRoomRequest,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteChatRoom(request)
    }
}

class LeaveChatGroupRunner(
    private val viewModel: ChatRoomViewModel,
    private val request: ChatRoomRequest,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.leaveChatGroup(request)
    }
}

/** Creates the room of request; its result or failure lands in createRoomState. */
suspend fun CreateChatRoomAction(viewModel: ChatRoomViewModel, request: ChatRoomRequest) {
    viewModel.createChatRoom(request)
}
