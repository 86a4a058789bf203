package app.candidate.dashboard

import app.core.state.postError
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUnreadCountCoroutine(val viewModel: DashboardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val countHolder = y_2()
            withContext(Dispatchers.IO) { FetchUnreadCountCoroutine(countHolder, viewModel).invoke(this) }
            val state = viewModel.unreadCountState
            val count = countHolder.a
            state.value = UIState(false, data = count)
        } catch (e: Throwable) {
            postError(e, viewModel.unreadCountState)
        }
    }
}
