/*
 * Calls the view model's reminder use case and stores the returned list in the holder.
 */
package app.clockin.actions

import com.lordazo.features.staffhome.domain.model.Reminder

import kotlin.jvm.internal.Ref

internal suspend fun fetchReminders(
    viewModel: StaffViewModel,
    result: Ref.ObjectRef<List<Reminder?>?>
) {
    result.element = viewModel.remindersUseCase()
}
