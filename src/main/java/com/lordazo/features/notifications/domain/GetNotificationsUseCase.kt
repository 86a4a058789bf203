/*
 * Declares the argument-free fetch of the user's notification list.
 */
package com.lordazo.features.notifications.domain

import com.lordazo.features.notifications.domain.model.Notification

interface GetNotificationsUseCase {
    suspend operator fun invoke(): List<Notification>
}
