/*
 * Sends the token map unchanged to NotificationsRepository.notifyFcmToken and returns its Message;
 * no key in the map is checked here.
 */
package com.lordazo.features.notifications.domain

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.notifications.data.NotificationsRepository

class NotifyFcmTokenUseCaseImpl(
    private val notificationsRepository: NotificationsRepository,
) : NotifyFcmTokenUseCase {

    override suspend fun invoke(body: Map<String, Any>): Message =
        notificationsRepository.notifyFcmToken(body)
}
