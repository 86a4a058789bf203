package app.notifications.fcm

import com.lordazo.features.core.presentation.services.FcmService

/**
 * Exceptions stay inside this function; Error subclasses still reach the caller.
 */
suspend fun FcmService.sendFcmToken(payload: Map<String, Any>) {
    try {
        notificationLazy.value(payload)
    } catch (e: Exception) {
        // Token delivery failures are ignored
    }
}
