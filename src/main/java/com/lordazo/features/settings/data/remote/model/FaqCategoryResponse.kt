/*
 * Holds one Moshi-parsed FAQ category with its questions and converts it into the domain
 * FaqCategory.
 */
package com.lordazo.features.settings.data.remote.model

import com.lordazo.features.settings.domain.model.FaqCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqCategoryResponse(
    @Json(name = "category") val category: String?,
    @Json(name = "faqs") val faqs: List<FaqResponse>?
) {
    /**
     * A null name or a null faqs list becomes empty, and each present FAQ is mapped through toFaq.
     */
    fun toFaqCategory(): FaqCategory = FaqCategory(
        category = category.orEmpty(),
        faqs = faqs?.map { it.toFaq() }.orEmpty()
    )
}
