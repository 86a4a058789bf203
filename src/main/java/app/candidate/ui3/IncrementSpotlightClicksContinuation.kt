/*
 * Sends the category spotlight request to the total-clicks update use case and stores its untyped
 * result in the holder, which the caller reads after invoke returns.
 */
package app.candidate.ui3

import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlightRequest
import kotlin.jvm.internal.Ref

/**
 * Updates the total clicks of a category spotlight.
 */
internal class IncrementSpotlightClicksContinuation(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val viewModel: CandidateSpotlightViewModel,
    private val spotlightRequest: CategorySpotlightRequest,
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.candidateUpdateCategorySpotlightTotalClicksUseCase(spotlightRequest)
    }
}
