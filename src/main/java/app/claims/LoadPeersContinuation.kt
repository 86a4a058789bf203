package app.claims

import kotlin.jvm.internal.Ref

/**
 * The result goes into response so the caller can read it after the IO block.
 */
suspend fun loadPeers(response: Ref.ObjectRef<Any?>, manager: ManagerClaimsViewModel) {
    response.element = manager.managerGetPeersUseCase()
}
