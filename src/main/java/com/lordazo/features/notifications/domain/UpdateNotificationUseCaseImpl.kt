/*
 * Passes the single-notification request to NotificationsRepository.updateNotification and returns
 * the Notification it yields; neither id nor status is checked for null here.
 */
package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.data.NotificationsRepository
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest

class UpdateNotificationUseCaseImpl(
    private val notificationsRepository: NotificationsRepository,
) : UpdateNotificationUseCase {

    override suspend fun invoke(body: NotificationRequest): Notification =
        notificationsRepository.updateNotification(body)
}
