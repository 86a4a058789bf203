/*
 * Calls the view model's manager use case and stores the returned list in the holder.
 */
package app.clockin.actions

import com.lordazo.features.core.domain.model.Manager

import kotlin.jvm.internal.Ref

internal suspend fun fetchManagers(
    viewModel: StaffViewModel,
    result: Ref.ObjectRef<List<Manager?>?>
) {
    result.element = viewModel.managersUseCase()
}
