/*
 * Fulfils the repository by turning each call into a Retrofit request on the injected API,
 * suspending until the response arrives, and mapping network models to domain ones. Every method
 * takes the same path: build the Call, await it, then convert with toNotification or toMessage.
 * Errors and non-success responses are not caught here, so they reach the caller as exceptions
 * thrown by await.
 */
package com.lordazo.features.notifications.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.notifications.data.remote.NotificationsApi
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest
import retrofit2.await

class NotificationsRepositoryImpl(
    private val webService: NotificationsApi
) : NotificationsRepository {

    override suspend fun getNotifications(): List<Notification> {
        return webService.getNotifications().await().map { it.toNotification() }
    }

    override suspend fun deleteNotification(body: NotificationRequest): Notification {
        return webService.deleteNotification(body).await().toNotification()
    }

    override suspend fun updateNotification(body: NotificationRequest): Notification {
        return webService.putNotification(body).await().toNotification()
    }

    override suspend fun updateAllNotifications(body: NotificationRequest): List<Notification> {
        return webService.putAllNotifications(body).await().map { it.toNotification() }
    }

    override suspend fun notifyFcmToken(body: Map<String, Any>): Message {
        return webService.postFcmToken(body).await().toMessage()
    }
}
