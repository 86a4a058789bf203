/*
 * Groups a client's id, name, legal disclaimer, replaceable attachment list and week-start text
 * into one value.
 */
package com.lordazo.features.core.domain.model

data class Client(
    val id: String,
    val clientName: String,
    val legalDisclaimer: LegalDisclaimer,
    var attachments: List<Attachment>,
    val weekStarting: String
) {
    data class LegalDisclaimer(
        val disclaimer: String,
        val type: String
    )
}
