/*
 * Request body with an optional voucher id and promo code, both null by default.
 */
package com.lordazo.features.zalretix.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherRequest(
  var voucherId: String? = null,
  var promoCode: String? = null
)
