/*
 * Passes the delete request to NotificationsRepository.deleteNotification and returns its
 * Notification; a request with a null id is not screened here and reaches the repository as is.
 */
package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.data.NotificationsRepository
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest

class DeleteNotificationUseCaseImpl(
    private val notificationsRepository: NotificationsRepository,
) : DeleteNotificationUseCase {

    override suspend fun invoke(body: NotificationRequest): Notification =
        notificationsRepository.deleteNotification(body)
}
