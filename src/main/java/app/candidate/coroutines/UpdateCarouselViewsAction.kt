package app.candidate.coroutines

import com.lordazo.features.candidatehome.domain.model.CarouselRequest

/**
 * Holds just the carousel id and the view model whose use case records the view.
 */
class UpdateCarouselViewsAction(private val carouselId: String, private val viewModel: CandidateHomeViewModel) {
    suspend fun run(): kotlin.Unit {
        // Counting a view is best effort, so any failure is ignored.
        try {
            val request = CarouselRequest(carouselId)
            viewModel.candidateUpdateCarouselTotalViewsUseCase.invoke(request)
        } catch (e: kotlin.Exception) { }
        return kotlin.Unit
    }
}
