/*
 * Calls the view model's unread-items use case and stores its result in the shared Ref.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Ref

class UnreadItemsCollector(private val resultRef: Ref.ObjectRef<Any?>, private val viewModel: StaffProfileViewModel) {
    suspend fun collect() {
        resultRef.element = viewModel.getUnreadItemsUseCase()
    }
}
