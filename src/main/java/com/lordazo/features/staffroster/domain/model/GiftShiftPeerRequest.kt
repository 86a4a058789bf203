/*
 * Carries one mutable optional confirmed shift id, null by default.
 */
package com.lordazo.features.staffroster.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftShiftPeerRequest(
  var confirmedShiftId: String? = null
)
