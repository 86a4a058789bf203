package app.claims

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches peers on IO and publishes them to reloadState; a failure goes to ErrorHandler with the
 * same state.
 */
suspend fun loadPeersState(manager: ManagerClaimsViewModel) {
    val errorCallback = { throwable: Throwable ->
        ErrorHandler.handleError(throwable, manager.reloadState)
    }

    try {
        val response = Ref.ObjectRef<Any?>()

        val successCallback = {
            manager.reloadState.value = UIState(
                isLoading = false,
                data = response.element
            )
        }

        withContext(Dispatchers.IO) {
            loadPeers(response, manager)
        }
        // Reached only when loadPeers returned, so response.element holds its result.
        successCallback.invoke()
    } catch (throwable: Throwable) {
        errorCallback.invoke(throwable)
    }
}
