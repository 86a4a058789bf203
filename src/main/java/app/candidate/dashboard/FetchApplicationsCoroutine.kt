package app.candidate.dashboard

import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope

class FetchApplicationsCoroutine(
    val result: A_2,
    val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        result.a = viewModel.getJobApplicationsUseCase.invoke()
    }
}
