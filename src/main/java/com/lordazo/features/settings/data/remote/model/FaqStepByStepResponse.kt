/*
 * Holds one Moshi-parsed FAQ step and converts it into the domain FaqStepByStep.
 */
package com.lordazo.features.settings.data.remote.model

import com.lordazo.features.settings.domain.model.FaqStepByStep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqStepByStepResponse(
    @Json(name = "description") val description: String?,
    @Json(name = "imageUrl") val image: String?
) {
    /**
     * The JSON field imageUrl arrives here as image, and a null description or image becomes an
     * empty string.
     */
    fun toFaqStepByStep(): FaqStepByStep = FaqStepByStep(
        description = description.orEmpty(),
        image = image.orEmpty()
    )
}
