package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.domain.model.GiftShiftPeer
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest

/**
 * Use case to call staff get gift shift peers
 */
interface StaffGetGiftShiftPeersUseCase {
    /**
     * Suspending operator call, so it is written as useCase(request) inside a coroutine.
     */
    suspend operator fun invoke(body: GiftShiftPeerRequest): List<GiftShiftPeer>
}
