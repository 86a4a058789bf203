/*
 * Runs the carousels use case from the view model and stores its result in the shared reference;
 * the caller reads it afterwards.
 */
package app.candidate.coroutines

import kotlin.jvm.internal.Ref

class CarouselsFetchLambda(
    private val carouselsRef: Ref.ObjectRef<Any?>,
    private val viewModel: CandidateHomeViewModel
) {
    suspend fun invokeSuspend(): Any? {
        val useCase = viewModel.candidateGetCarouselsUseCase
        val ref = carouselsRef

        val carousels = useCase.invoke()

        ref.element = carousels
        return Unit
    }
}
