/*
 * Sends the carousel id to the total-clicks use case; only Exception subclasses are caught, so
 * Error throwables still propagate.
 */
package app.candidate.coroutines

import com.lordazo.features.candidatehome.domain.model.CarouselRequest

// Failures are ignored
internal class UpdateCarouselClicksContinuation(
    private val carouselId: String,
    private val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.candidateUpdateCarouselTotalClicksUseCase(
                CarouselRequest(carouselId)
            )
        } catch (ex: Exception) {}
    }
}
