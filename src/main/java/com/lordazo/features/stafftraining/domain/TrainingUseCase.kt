/*
 * Declares one suspending operation that returns a list of notifications.
 */
package com.lordazo.features.stafftraining.domain

import com.lordazo.features.notifications.domain.model.Notification

interface TrainingUseCase {

    suspend fun getNotifications(): List<Notification>
}
