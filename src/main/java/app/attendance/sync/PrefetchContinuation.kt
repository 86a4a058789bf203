/*
 * Jumps the lazy list straight to the given item index, suspending until the scroll finishes.
 */
package app.attendance.sync

import androidx.compose.foundation.lazy.LazyListState

suspend fun prefetch(lazyListState: LazyListState, i: Int) {
	lazyListState.scrollToItem(i)
}
