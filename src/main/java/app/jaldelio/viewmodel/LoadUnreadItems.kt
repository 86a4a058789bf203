package app.jaldelio.viewmodel

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JaldeLioViewModel.loadUnreadItems() {
    try {
        val items =
            Ref.ObjectRef<Any?>()
        withContext(
            Dispatchers.IO
        ) { fetchUnreadItems(items) }
        unreadItemsState.value = UIState(false, data = items.element)
    } catch (th: Throwable) {
        ErrorHandler.handleError(th, unreadItemsState)
    }
}
