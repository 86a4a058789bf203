package com.lordazo.features.notifications.domain.model

/**
 * One notification as NotificationResponse.toNotification gives it: every field is filled, and
 * status is "Unread" until the user reads it.
 */
data class Notification(
    val id: String,
    val linkToModuleId: String,
    val title: String,
    val details: String,
    val role: String,
    val status: String,
    val moduleType: String,
    val createdTime: String,
    val dates: String
)
