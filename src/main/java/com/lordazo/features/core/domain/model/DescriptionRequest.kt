/*
 * Carries an optional description and its name; Moshi generates its JSON adapter.
 */
package com.lordazo.features.core.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DescriptionRequest(
    var descriptionName: String? = null,
    var description: String? = null
)
