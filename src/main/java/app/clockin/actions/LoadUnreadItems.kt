package app.clockin.actions

import com.lordazo.features.core.domain.model.UnreadItem

import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Loads unread items on the IO dispatcher through fetchUnreadItems into a Ref holder. It then
 * publishes the result to managersState after the IO block returns. Any throwable is handled into
 * that same state.
 */
internal suspend fun loadUnreadItems(viewModel: StaffViewModel) {
    try {
        val result = Ref.ObjectRef<UnreadItem?>()
        withContext(
            Dispatchers.IO
        ) { fetchUnreadItems(viewModel, result) }
        viewModel.managersState.value =
            UIState(
                false,
                data = (result.element)
            )
    } catch (throwable: Throwable) {
        throwable.handleError(
            viewModel.managersState
        )
    }
}
