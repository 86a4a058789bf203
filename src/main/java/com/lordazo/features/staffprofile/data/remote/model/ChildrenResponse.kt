package com.lordazo.features.staffprofile.data.remote.model

import ne.i_2
import ne.l_2

/**
 * Both fields are nullable, so a child entry without a name or date still builds.
 */
@l_2(generateAdapter = true)
data class ChildrenResponse(
    @i_2(name = "name") val name: String?,
    @i_2(name = "dateOfBirth") val dateOfBirth: String?
)
