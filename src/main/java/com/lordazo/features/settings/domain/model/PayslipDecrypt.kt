/*
 * Wraps a single non-null result string in an immutable value.
 */
package com.lordazo.features.settings.domain.model

data class PayslipDecrypt(
  val result: String,
)
