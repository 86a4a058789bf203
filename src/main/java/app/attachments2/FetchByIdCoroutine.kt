package app.attachments2

import androidx.compose.foundation.pager.PagerState

/**
 * Moves [formState] to the fixed [index].
 */
class FetchByIdCoroutine(
	private val formState: PagerState,
	private val index: Int
) {
	/**
	 * The index is fixed at construction, unlike FetchStateCoroutine's ref.
	 */
	suspend operator fun invoke() {
		formState.scrollToPage(index)
	}
}
