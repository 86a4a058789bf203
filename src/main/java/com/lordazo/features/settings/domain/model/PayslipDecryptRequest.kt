/*
 * Holds one optional, mutable text field; Moshi code generation handles its JSON.
 */
package com.lordazo.features.settings.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayslipDecryptRequest(
  var text: String? = null,
)
