package app.claims

import com.lordazo.features.core.domain.model.RerouteRequest
import kotlin.jvm.internal.Ref

/**
 * The result goes into response so the caller can read it after the IO block.
 */
suspend fun rerouteClaim(
    response: Ref.ObjectRef<Any?>,
    manager: ManagerClaimsViewModel,
    reroutedRequest: RerouteRequest
) {
    response.element = manager.managerRerouteClaimUseCase(reroutedRequest)
}
