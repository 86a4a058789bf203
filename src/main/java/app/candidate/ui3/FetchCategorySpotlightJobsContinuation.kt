/*
 * Loads up to three spotlight jobs of one category, newest first, and stores them in the holder,
 * which the caller reads after invoke returns.
 */
package app.candidate.ui3

import app.types.SortOrder2
import com.lordazo.features.candidatecore.domain.model.Job
import kotlin.jvm.internal.Ref

/**
 * Fetches the newest spotlight jobs of a category.
 */
internal class FetchCategorySpotlightJobsContinuation(
    private val resultHolder: Ref.ObjectRef<List<Job>>,
    private val viewModel: CandidateSpotlightViewModel,
    private val categoryId: String,
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.candidateGetJobPostsUseCase(
            null,
            buildString {
                // Only jobs of this category that are flagged for the spotlight match, the
                // opposite of the category list filter in ApplyJobFiltersContinuation.
                append("jobCategoryIds:")
                append("$categoryId;")
                append("includeOnCategorySpotlight:true;")
            },
            "publishDateTime",
            SortOrder2.DESCENDING.value,
            null,
            0,
            3,
        )
    }
}
