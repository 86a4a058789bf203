/*
 * Fetches one page of up to 25 jobs with the caller's filter and sort, and stores the result in
 * the holder for the caller to read afterwards.
 */
package app.candidate.ui3

import com.lordazo.features.candidatecore.domain.CandidateGetJobPostsUseCase
import com.lordazo.features.candidatecore.domain.model.Job
import kotlin.jvm.internal.Ref

/**
 * Fetches the page of jobs held in the page state via the [CandidateGetJobPostsUseCase].
 */
internal class LoadJobPostsPageContinuation(
    private val resultHolder: Ref.ObjectRef<List<Job>>,
    private val viewModel: CandidateSpotlightViewModel,
    private val hasKeyword: Boolean,
    private val keyword: String?,
    private val filter: String,
    private val sortField: String?,
    private val sortOrder: String?,
) {
    suspend operator fun invoke() {
        // The keyword is dropped unless hasKeyword is true, and the page index is read from
        // pageState when the call runs.
        resultHolder.element = viewModel.candidateGetJobPostsUseCase(
            if (hasKeyword) keyword else null,
            filter,
            sortField,
            sortOrder,
            null,
            viewModel.pageState.intValue,
            25,
        )
    }
}
