package app.chat.contacts

import androidx.compose.foundation.lazy.LazyListState

// Suspending call on the list state with the given item index.
suspend fun loadContactsSuspend(
    repository: LazyListState,
    nextCursor: Int
) {
    // nextCursor is passed through unchanged and no range check is made here.
    repository.scrollToItem(nextCursor)
}
