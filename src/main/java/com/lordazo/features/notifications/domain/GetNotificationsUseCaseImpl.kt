package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.data.NotificationsRepository
import com.lordazo.features.notifications.domain.model.Notification

class GetNotificationsUseCaseImpl(
    private val notificationsRepository: NotificationsRepository,
) : GetNotificationsUseCase {

    /**
     * Delegates to the repository; the list comes back in the server's order.
     */
    override suspend fun invoke(): List<Notification> = notificationsRepository.getNotifications()
}
