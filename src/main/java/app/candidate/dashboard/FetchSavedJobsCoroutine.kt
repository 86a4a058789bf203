package app.candidate.dashboard

import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope

class FetchSavedJobsCoroutine(
    val result: A_2,
    val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val page = viewModel.savedJobsPage.intValue
        result.a = viewModel.getSavedJobPostsUseCase.invoke(page)
    }
}
