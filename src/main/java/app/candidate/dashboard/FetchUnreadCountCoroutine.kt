package app.candidate.dashboard

import kotlin.jvm.internal.y_2
import kotlinx.coroutines.CoroutineScope

class FetchUnreadCountCoroutine(
    val countHolder: y_2,
    val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        countHolder.a = viewModel.getUnreadNotificationsCountUseCase.invoke()
    }
}
