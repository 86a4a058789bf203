package app.claims

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches unread items on IO and publishes them to approveRejectState, which also receives any
 * failure.
 */
suspend fun loadUnreadState(manager: ManagerClaimsViewModel) {
    val errorCallback = { throwable: Throwable ->
        ErrorHandler.handleError(throwable, manager.approveRejectState)
    }

    try {
        val response = Ref.ObjectRef<Any?>()

        val successCallback = {
            manager.approveRejectState.value = UIState(
                isLoading = false,
                data = response.element
            )
        }

        withContext(Dispatchers.IO) {
            loadUnreadItems(response, manager)
        }
        // Reached only when loadUnreadItems returned, so response.element holds its result.
        successCallback.invoke()
    } catch (throwable: Throwable) {
        errorCallback.invoke(throwable)
    }
}
