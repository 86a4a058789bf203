package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest

interface DeleteNotificationUseCase {
    /**
     * Deletes the notification that the request names and returns it as the server last held it.
     */
    suspend operator fun invoke(body: NotificationRequest): Notification
}
