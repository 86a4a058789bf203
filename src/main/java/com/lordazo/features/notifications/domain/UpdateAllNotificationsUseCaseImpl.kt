/*
 * Passes the bulk status request to NotificationsRepository.updateAllNotifications and returns the
 * list it yields; any id in the body is forwarded too, since the body is not altered.
 */
package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.data.NotificationsRepository
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest

class UpdateAllNotificationsUseCaseImpl(
    private val notificationsRepository: NotificationsRepository,
) : UpdateAllNotificationsUseCase {

    override suspend fun invoke(body: NotificationRequest): List<Notification> =
        notificationsRepository.updateAllNotifications(body)
}
