/*
 * Request body carrying an optional spotlight id; Moshi generates its JSON adapter.
 */
package com.lordazo.features.candidatesearchresult.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategorySpotlightRequest(
    var categorySpotlightId: String? = null,
) {}
