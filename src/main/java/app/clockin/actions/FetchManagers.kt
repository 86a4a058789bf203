package app.clockin.actions

import kotlin.jvm.internal.Ref

/**
 * Writes into the caller's holder instead of returning a value.
 */
internal suspend fun fetchManagers(
    viewModel: StaffViewModel,
    result: Ref.ObjectRef<List<ManagerNotification?>?>
) {
    result.element = viewModel.managersUseCase()
}
