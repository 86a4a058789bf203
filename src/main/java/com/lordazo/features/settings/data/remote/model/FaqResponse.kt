/*
 * Holds one Moshi-parsed FAQ entry and converts it into the domain Faq.
 */
package com.lordazo.features.settings.data.remote.model

import com.lordazo.features.settings.domain.model.Faq
import com.lordazo.features.settings.domain.model.FaqAnswer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class FaqResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "question") val question: String?,
    @Json(name = "answer") val answer: FaqAnswerResponse?
) {
    /**
     * A missing _id gets a random UUID, so an FAQ without an id receives a different id on each
     * conversion. A null answer becomes a default FaqAnswer().
     */
    fun toFaq(): Faq = Faq(
        id = id ?: UUID.randomUUID().toString(),
        category = category.orEmpty(),
        question = question.orEmpty(),
        answer = answer?.toFaqAnswer() ?: FaqAnswer()
    )
}
