package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest

interface UpdateNotificationUseCase {
    /**
     * Marks the one notification that the request names with the request's status.
     */
    suspend operator fun invoke(body: NotificationRequest): Notification
}
