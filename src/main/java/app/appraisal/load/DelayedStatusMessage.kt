/*
 * Suspends in scrollToPage(0) until the pager reaches the first page. It then writes a string
 * resource into messageState and calls onComplete, strictly in that order.
 */
package app.appraisal.load

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DelayedStatusMessage(
    private val state: PagerState,
    private val repository: Context,
    private val onComplete: () -> Unit,
    private val messageState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    // Returns to the first position, then shows the status message.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.scrollToPage(0)
        messageState.value = repository.getString(2131952139)
        onComplete.invoke()
    }
}
