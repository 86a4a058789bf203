package app.attachments2

import kotlin.jvm.internal.Ref

/**
 * Loads the candidate profile and stores the result in [resultRef].
 */
class LoadProfileCoroutine(
	private val resultRef: Ref.ObjectRef<Any>,
	private val viewModel: CandidateProfileViewModel
) {
	suspend operator fun invoke() {
		val useCase = viewModel.getProfileUseCase
		val activity = useCase.invoke()
		// The use case result is stored as is for callers reading resultRef afterwards.
		resultRef.element = activity
	}
}
