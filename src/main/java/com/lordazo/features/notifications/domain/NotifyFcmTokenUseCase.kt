package com.lordazo.features.notifications.domain

import com.lordazo.features.core.domain.model.Message

interface NotifyFcmTokenUseCase {
    /**
     * Sends the device's push token (under "fcmRegistrationToken") to the server.
     */
    suspend operator fun invoke(body: Map<String, Any>): Message
}
