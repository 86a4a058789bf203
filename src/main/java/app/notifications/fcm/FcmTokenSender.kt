package app.notifications.fcm

import com.lordazo.features.core.presentation.services.FcmService
import kotlin.coroutines.cancellation.CancellationException

/**
 * Exceptions other than cancellation stay inside this function; Error subclasses still reach the caller.
 */
suspend fun FcmService.sendFcmToken(payload: Map<String, Any>) {
    try {
        notificationLazy.value(payload)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Token delivery failures are ignored
    }
}
