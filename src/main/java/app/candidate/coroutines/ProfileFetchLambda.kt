/*
 * Runs the profile use case from the view model and stores the result in the shared reference for
 * the caller to read.
 */
package app.candidate.coroutines

import kotlin.jvm.internal.Ref

class ProfileFetchLambda(
    private val profileRef: Ref.ObjectRef<Any?>,
    private val viewModel: CandidateHomeViewModel
) {
    suspend fun invokeSuspend(): Any? {
        val useCase = viewModel.candidateGetProfileUseCase
        val ref = profileRef

        val profile = useCase.invoke()

        ref.element = profile
        return Unit
    }
}
