package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest

interface UpdateAllNotificationsUseCase {
    /**
     * Gives every notification the request's status and returns the updated list.
     */
    suspend operator fun invoke(body: NotificationRequest): List<Notification>
}
