/*
 * Declares the suspending notification operations that the rest of the feature calls: listing,
 * deleting, marking one or all notifications, and registering a push token. Each returns domain
 * models rather than network responses.
 */
package com.lordazo.features.notifications.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.notifications.domain.model.NotificationRequest

interface NotificationsRepository {
    suspend fun getNotifications(): List<Notification>
    suspend fun deleteNotification(body: NotificationRequest): Notification
    suspend fun updateNotification(body: NotificationRequest): Notification
    suspend fun updateAllNotifications(body: NotificationRequest): List<Notification>
    suspend fun notifyFcmToken(body: Map<String, Any>): Message
}
