/*
 * Implements TrainingUseCase over a training repository and a notifications repository.
 * getNotifications suspends on the notifications repository and returns its result directly.
 */
package com.lordazo.features.stafftraining.domain

import com.lordazo.features.notifications.data.NotificationsRepository
import com.lordazo.features.notifications.domain.model.Notification
import com.lordazo.features.stafftraining.data.TrainingRepository

class TrainingInteractor(
    private val trainingRepository: TrainingRepository,
    private val notificationsRepository: NotificationsRepository
) : TrainingUseCase {

    override suspend fun getNotifications(): List<Notification> = notificationsRepository.getNotifications()


}
