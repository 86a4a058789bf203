package candidate.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import w1.O0_2

// Moves the pager to the second page once the flag is set, then notifies the handle and clears the flag.
class ResetFlagEffect(
    private val force: Boolean,
    private val pagerState: PagerState,
    private val onFinished: O0_2?,
    private val flagState: MutableState<Boolean>
) {
    suspend fun run() {
        // Cleared last: if the suspending call on line 17 is cancelled, the flag stays true and
        // the next run tries again. When force is true, the flag is never cleared here.
        if (force || !flagState.value) return
        pagerState.s(1)
        onFinished?.a()
        flagState.value = false
    }
}
