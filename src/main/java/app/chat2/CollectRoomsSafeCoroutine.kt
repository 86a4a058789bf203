package app.chat2

import errors.ErrorHandler
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException

suspend fun CollectRoomsSafeCoroutine(viewModel: ChatViewModel, forceRefresh: Boolean, query: String?) {
    // Any failure other than cancellation while collecting rooms is routed into roomsState instead of propagating.
    try {
        withContext(Dispatchers.IO) {
            CollectRoomsCoroutine(viewModel, forceRefresh, query)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.roomsState)
    }
}
