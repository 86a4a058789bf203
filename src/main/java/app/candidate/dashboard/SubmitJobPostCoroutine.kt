package app.candidate.dashboard

import app.core.state.postError
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitJobPostCoroutine(
    val jobPostId: String,
    val description: String,
    val viewModel: DashboardViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val request = JobPostRequest(jobPostId, description)
            val result = A_2(0)
            withContext(Dispatchers.IO) { SaveJobPostCoroutine(result, viewModel, request).invoke(this) }
            viewModel.saveJobPostState.value = UIState(false, data = result.a)
        } catch (e: Throwable) {
            postError(e, viewModel.saveJobPostState)
        }
    }
}
