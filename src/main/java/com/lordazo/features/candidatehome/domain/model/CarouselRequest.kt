/*
 * Request body naming one carousel by id; Moshi generates its JSON adapter.
 */
package com.lordazo.features.candidatehome.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselRequest (
    var homepageCarousellId: String? = null
)
