/*
 * Waits 270 ms and then passes the stored claim to onDelayed, so run must be called from a
 * coroutine.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.core.domain.model.Claim
import kotlinx.coroutines.delay

class DelayedClaimCallback(
    private val onDelayed: (Claim) -> Unit,
    private val claim: Claim
) {

    suspend fun run() {
        delay(270L)
        onDelayed(claim)
    }
}
