/*
 * Holds the decoded job list; a missing or null "list" key leaves list null.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobListResponse(
  @Json(name = "list") val list: List<JobResponse>?
)
