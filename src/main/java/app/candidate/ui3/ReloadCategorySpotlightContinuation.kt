package app.candidate.ui3

import errors.ErrorHandler
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Reloads a category's spotlight jobs into saveState and puts them in front of the job list.
 */
internal class ReloadCategorySpotlightContinuation(private val viewModel: CandidateSpotlightViewModel, private val categoryId: String) {
    suspend operator fun invoke() {
        try {
            val holder = Ref.ObjectRef<List<Job>>()
            withContext(Dispatchers.IO) {
                FetchCategorySpotlightJobsContinuation(holder, viewModel, categoryId).invoke()
            }

            // saveState holds only the spotlight jobs and ends its loading state here.
            viewModel.saveState.value = UIState(isLoading = false, data = holder.element)

            // The spotlight jobs are prepended to the current job list.
            val combined =
                holder.element +
                    viewModel.jobPostsState.value.data.orEmpty()
            // For example, 3 spotlight jobs placed before 25 listed jobs give 28, with loading
            // cleared.
            viewModel.jobPostsState.value = UIState(isLoading = false, data = combined)
        } catch (t: Throwable) {
            // Errors are reported into saveState, not jobPostsState.
            ErrorHandler.handleError(t, viewModel.saveState)
        }
    }
}
