package com.lordazo.features.core.domain.model

/**
 * One page of the user guide: the drawable resource of the picture it shows.
 */
data class UserGuide(
    val resource: Int
)
