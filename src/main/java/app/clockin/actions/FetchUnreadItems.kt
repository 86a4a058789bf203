/*
 * Calls the view model's unread item use case and stores its result in the holder.
 */
package app.clockin.actions

import com.lordazo.features.core.domain.model.UnreadItem

import kotlin.jvm.internal.Ref

internal suspend fun fetchUnreadItems(
    viewModel: StaffViewModel,
    result: Ref.ObjectRef<UnreadItem?>
) {
    result.element = viewModel.unreadItemsUseCase()
}
