package app.clockin.actions

import kotlin.jvm.internal.Ref

/**
 * Writes into the caller's holder instead of returning a value.
 */
internal suspend fun fetchUnreadItems(
    viewModel: StaffViewModel,
    result: Ref.ObjectRef<List<Task?>?>
) {
    result.element = viewModel.unreadItemsUseCase()
}
