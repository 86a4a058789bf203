/*
 * Loads the unread notification count on the IO dispatcher into an IntRef and publishes it through
 * unreadNotificationsCountState once the IO block returns. Any throwable from the load goes to
 * handleError with that same state.
 */
package app.candidate.coroutines

import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class LoadUnreadCountStateContinuation(
    private val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke() {
        val countRef = Ref.IntRef()
        try {
            withContext(Dispatchers.IO) {
                LoadUnreadCountContinuation(
                    countRef,
                    viewModel
                ).invoke()
            }
            viewModel.unreadNotificationsCountState.value = UIState(
                false,
                data = countRef.element
            )
        } catch (e: Throwable) {
            handleError(e, viewModel.unreadNotificationsCountState)
        }
    }
}
