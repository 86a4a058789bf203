/*
 * Suspends until the rooms flow completes, feeding each emission to ChatFlowCollector.
 */
package app.chat2

import app.chat.ChatFlowCollector

suspend fun CollectRoomsCoroutine(viewModel: ChatViewModel, forceRefresh: Boolean, query: String?) {
    viewModel.getChatRoomsUseCase(forceRefresh, query).collect(ChatFlowCollector(3, viewModel))
}
