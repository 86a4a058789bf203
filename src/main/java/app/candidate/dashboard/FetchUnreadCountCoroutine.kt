/*
 * Stores the unread notifications count from the use case in the shared int holder, where the
 * caller reads it once the IO block returns.
 */
package app.candidate.dashboard

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FetchUnreadCountCoroutine(
    val countHolder: Ref.IntRef,
    val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        countHolder.element = viewModel.getUnreadNotificationsCountUseCase.invoke()
    }
}
