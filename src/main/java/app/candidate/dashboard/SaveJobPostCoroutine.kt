package app.candidate.dashboard

import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope

class SaveJobPostCoroutine(
    val result: A_2,
    val viewModel: DashboardViewModel,
    val request: JobPostRequest
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        result.a = viewModel.saveJobPostUseCase.invoke(request)
    }
}
