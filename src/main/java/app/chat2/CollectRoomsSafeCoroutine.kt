package app.chat2

import errors.ErrorHandler
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun CollectRoomsSafeCoroutine(viewModel: ChatViewModel, forceRefresh: Boolean, query: String?) {
    // Any failure while collecting rooms is routed into roomsState instead of propagating.
    try {
        withContext(Dispatchers.IO) {
            CollectRoomsCoroutine(viewModel, forceRefresh, query)
        }
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.roomsState)
    }
}
