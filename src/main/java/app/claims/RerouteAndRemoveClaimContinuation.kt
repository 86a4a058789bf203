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
    reroutedRequest: RerouteRequest?
) {
    val errorCallback = { throwable: Throwable ->
        ErrorHandler.handleError(throwable, manager._rerouteState)
    }

    try {
        val response = Ref.ObjectRef<Any?>()

        val successCallback = {
            manager._rerouteState.value = UIState(
                isLoading = false,
                data = response.element
            )
        }

        withContext(Dispatchers.IO) {
            rerouteClaim(response, manager, reroutedRequest!!)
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
            val managerClaims = manager._pendingClaims
            // Drops every claim with this id from the pending list; a failure here is also reported
            // through rerouteState.
            managerClaims.value = UIState(data = managerClaims.value.data?.filter { it.id != claimId })
        } catch (throwable: Throwable) {
            ErrorHandler.handleError(throwable, manager._rerouteState)
        }
}
