/*
 * Carries three mutable optional strings, each null by default, for Moshi serialization.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftShiftRequest(
  var confirmedShiftId: String? = null,
  var assignmentId: String? = null,
  var remarks: String? = null
)
