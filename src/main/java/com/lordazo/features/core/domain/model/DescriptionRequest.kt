package com.lordazo.features.core.domain.model

import ne.l_2

/**
 * Both fields default to null, so an empty request needs no arguments.
 */
@l_2(generateAdapter = true)
data class DescriptionRequest(
    var descriptionName: String? = null,
    var description: String? = null
)
