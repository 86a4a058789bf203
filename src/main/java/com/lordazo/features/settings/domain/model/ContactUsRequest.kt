/*
 * Carries a contact-us message as strings: feedback type, details, rating and the sender's contact
 * fields. It also carries an optional AttachmentRequest. Every field defaults to null.
 */
package com.lordazo.features.settings.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactUsRequest(
    var feedbackType: String? = null,
    var details: String? = null,
    var rating: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var name: String? = null,
    var attachment: AttachmentRequest? = null
)
