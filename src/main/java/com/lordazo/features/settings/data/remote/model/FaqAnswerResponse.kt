/*
 * Holds a Moshi-parsed FAQ answer and converts it into the non-null domain FaqAnswer.
 */
package com.lordazo.features.settings.data.remote.model

import com.lordazo.features.settings.domain.model.FaqAnswer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqAnswerResponse(
    @Json(name = "summary") val summary: String?,
    @Json(name = "stepByStep") val stepByStep: List<FaqStepByStepResponse>?
) {
    /**
     * A null summary or a null steps list becomes empty, and present steps are converted in their
     * original order.
     */
    fun toFaqAnswer(): FaqAnswer = FaqAnswer(
        summary = summary.orEmpty(),
        stepByStep = stepByStep?.map { it.toFaqStepByStep() }.orEmpty()
    )
}
