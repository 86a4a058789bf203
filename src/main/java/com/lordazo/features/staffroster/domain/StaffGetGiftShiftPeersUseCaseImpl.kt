/*
 * Implements the gift-shift peers use case by passing the request to the repository and returning
 * its list.
 */
package com.lordazo.features.staffroster.domain

import com.lordazo.features.staffroster.data.StaffRosterRepository
import com.lordazo.features.staffroster.domain.model.GiftShiftPeer
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest

/**
 * Implementation of use case to call staff get gift shift peers
 */
internal class StaffGetGiftShiftPeersUseCaseImpl(private val staffRosterRepository: StaffRosterRepository): StaffGetGiftShiftPeersUseCase {
    /**
     * No filtering or sorting happens here; the peers list comes back exactly as getGiftShiftPeers
     * returns it.
     */
    override suspend fun invoke(body: GiftShiftPeerRequest): List<GiftShiftPeer> {
        return staffRosterRepository.getGiftShiftPeers(body)
    }
}
