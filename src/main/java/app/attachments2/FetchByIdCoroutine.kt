package app.attachments2

import app.compose.helpers.FormState

/**
 * Moves [formState] to the fixed [index].
 */
class FetchByIdCoroutine(
	private val formState: FormState,
	private val index: Int
) {
	/**
	 * The index is fixed at construction, unlike FetchStateCoroutine's ref.
	 */
	suspend operator fun invoke() {
		formState.scrollTo(index)
	}
}
