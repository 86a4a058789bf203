package app.attachments2

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Ref

/**
 * Moves [formState] to the index that [indexRef] holds when the coroutine runs.
 */
class FetchStateCoroutine(
	private val formState: PagerState,
	private val indexRef: Ref.IntRef
) {
	suspend operator fun invoke() {
		// Read when invoked, not at construction, so later ref writes apply.
		val index = this.indexRef.element
		formState.scrollToPage(index)
	}
}
