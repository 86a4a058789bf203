package app.candidate.coroutines

import com.lordazo.features.candidatecore.domain.model.JobCategory.JobSubCategory
import kotlin.jvm.internal.Ref

/**
 * Loads all job sub categories into the given ref
 */
internal class LoadJobSubCategoriesContinuation(
    private val resultRef2: Ref.ObjectRef<List<JobSubCategory>>,
    private val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke() {
        resultRef2.element = viewModel.candidateGetJobSubCategoriesUseCase()
    }
}
