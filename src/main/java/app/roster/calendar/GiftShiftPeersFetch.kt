/*
 * Passes a gift-shift peer request straight to giftShiftPeersUseCase and returns its result.
 */
package app.roster.calendar

import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest

suspend fun StaffRosterViewModel.giftShiftPeersFetch
            (request: GiftShiftPeerRequest) =
    giftShiftPeersUseCase(request)
