/*
 * Holds one announcement with acknowledgement flags, screenshot permission and attachments; times,
 * date and isRead stay strings, unparsed here.
 */
package com.lordazo.features.staffhome.domain.model

import com.lordazo.features.core.domain.model.Attachment

data class Announcement(
    val id: String,
    val category: String,
    val allowScreenshots :Boolean,
    val isUserAcknowledgementActive: Boolean,
    val isUserAcknowledged: Boolean,
    val userAcknowledgedTime: String,
    val title: String,
    val description: String,
    val isRead: String,
    val author: String,
    val date: String,
    val attachments: List<Attachment>
)
