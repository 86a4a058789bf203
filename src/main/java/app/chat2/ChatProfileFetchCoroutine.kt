/*
 * Invokes the profile use case and stores its result in the caller's ref.
 */
package app.chat2

import kotlin.jvm.internal.Ref

suspend fun ChatProfileFetchCoroutine(result: Ref.ObjectRef<Any?>, viewModel: ChatViewModel) {
    result.element = viewModel.getChatProfileUseCase()
}
