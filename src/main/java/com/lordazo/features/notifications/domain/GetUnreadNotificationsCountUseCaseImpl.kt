package com.lordazo.features.notifications.domain

import app.types.ReadStatus
import com.lordazo.features.notifications.data.NotificationsRepository

class GetUnreadNotificationsCountUseCaseImpl(
    private val notificationsRepository: NotificationsRepository,
) : GetUnreadNotificationsCountUseCase {

    /**
     * Counts the notifications whose status is unread, in any case, as the notifications screen
     * tells them apart.
     */
    override suspend fun invoke(): Int =
        notificationsRepository.getNotifications().count { it.status.equals(ReadStatus.UNREAD.value, ignoreCase = true) }
}
