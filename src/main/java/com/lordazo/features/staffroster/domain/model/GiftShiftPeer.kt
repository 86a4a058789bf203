/*
 * Pairs an id with an associate name, both required non-null strings.
 */
package com.lordazo.features.staffroster.domain.model

data class GiftShiftPeer(
  val id: String,
  val associateName: String
)
