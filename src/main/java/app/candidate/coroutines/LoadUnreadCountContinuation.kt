/*
 * Asks the view model's use case for the unread notification count and writes it into the shared
 * IntRef.
 */
package app.candidate.coroutines

import kotlin.jvm.internal.Ref

/**
 * Load unread notifications count
 */
internal class LoadUnreadCountContinuation(
    private val countRef: Ref.IntRef,
    private val viewModel: CandidateHomeViewModel
) {
    suspend operator fun invoke() {
        countRef.element = viewModel.getUnreadNotificationsCountUseCase()
    }
}
