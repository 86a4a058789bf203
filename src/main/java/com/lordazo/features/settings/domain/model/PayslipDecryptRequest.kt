package com.lordazo.features.settings.domain.model

import ne.JsonClass

/**
 * The generated adapter reads and writes this class. text is null when absent.
 */
@JsonClass(generateAdapter = true)
data class PayslipDecryptRequest(
  var text: String? = null,
)
