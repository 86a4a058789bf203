package app.candidate.dashboard

import app.core.state.postError
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadApplicationsCoroutine(val viewModel: DashboardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = A_2(0)
            withContext(Dispatchers.IO) { FetchApplicationsCoroutine(result, viewModel).invoke(this) }
            viewModel.applicationsState.value = UIState(false, data = result.a)
        } catch (e: Throwable) {
            postError(e, viewModel.applicationsState)
        }
    }
}
