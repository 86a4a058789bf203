package com.lordazo.features.notifications.domain

interface GetUnreadNotificationsCountUseCase {
    /**
     * The number of notifications not read yet, for the badge on the notifications icon.
     */
    suspend operator fun invoke(): Int
}
