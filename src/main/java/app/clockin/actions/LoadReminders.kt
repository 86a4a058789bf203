package app.clockin.actions

import com.lordazo.features.staffhome.domain.model.Reminder

import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Loads reminders on the IO dispatcher through fetchReminders into a Ref holder. It then publishes
 * the possibly null list to remindersState after the IO block returns. Any throwable goes to
 * remindersState through handleError.
 */
internal suspend fun loadReminders(viewModel: StaffViewModel) {
    try {
        val result = Ref.ObjectRef<List<Reminder?>?>()
        withContext(
            Dispatchers.IO
        ) { fetchReminders(viewModel, result) }
        viewModel.remindersState.value =
            UIState(
                false,
                data = (result.element),
            )
    } catch (throwable: Throwable) {
        throwable.handleError(
            viewModel.remindersState
        )
    }
}
