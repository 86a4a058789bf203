package app.claims

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rerouteAndRemoveClaim(
    manager: ManagerClaimsViewModel,
    claimId: String?,
    reroutedRequest: RerouteRequest
) {
    val errorCallback = { throwable: Throwable ->
        ErrorHandler.handleError(throwable, manager.rerouteState)
    }

    try {
        val response = Ref.ObjectRef<Any?>()

        val successCallback = {
            manager.rerouteState.value = UIState(
                isLoading = false,
                userData = response.element
            )
        }

        withContext(Dispatchers.IO) {
            rerouteClaim(response, manager, reroutedRequest)
        }

        successCallback.invoke()
    } catch (throwable: Throwable) {
        errorCallback.invoke(throwable)
        // Returning here keeps the claim in the list when the reroute failed.
        return
    }

    // Without an id no claim can be matched, so the list is left unchanged.
    if (claimId == null) return

    // Update claims list
    try {
            val managerClaims = manager.currentTabState
            // Drops every claim with this id from the current tab; a failure here is also reported
            // through rerouteState.
            managerClaims.value = managerClaims.value.filter { it.id != claimId }
        } catch (throwable: Throwable) {
            ErrorHandler.handleError(throwable, manager.rerouteState)
        }
}
