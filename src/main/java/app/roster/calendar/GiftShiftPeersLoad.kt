/*
 * Fetches gift-shift peers on the IO dispatcher, stores them in peers and publishes them in
 * unreadState, or hands any failure to ErrorHandler.
 */
package app.roster.calendar

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StaffRosterViewModel.giftShiftPeersLoad(
    request: GiftShiftPeerRequest
) {
    try {
        val result = withContext(Dispatchers.IO) {
            giftShiftPeersFetch(request)
        }
        // This is assigned before the state is published, and a failure leaves the old list in
        // place.
        peers = result
        unreadState.value = UIState(false, data = result)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, unreadState)
    }
}
