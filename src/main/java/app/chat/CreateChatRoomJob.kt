/*
 * Runs the view model's create-chat-room use case with the given request inside a coroutine and
 * stores its result in the shared reference, where the caller can read it afterwards.
 */
package app.chat

import com.lordazo.features.chat.domain.model.ChatRoomRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CreateChatRoomJob(
  val roomNameResult: Ref.ObjectRef<Any?>,
  val viewModel: ChatRoomViewModel,
  val request: ChatRoomRequest
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val useCase = viewModel.createChatRoomUseCase
    roomNameResult.element = useCase.invoke(request)
  }
}
