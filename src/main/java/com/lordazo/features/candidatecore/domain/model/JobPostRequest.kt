/*
 * Holds an optional job posting id and an action string; Moshi generates its adapter.
 */
package com.lordazo.features.candidatecore.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobPostRequest(
    var jobPostingId: String? = null,
    var action: String? = null,
)
