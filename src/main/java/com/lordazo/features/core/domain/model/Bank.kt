/*
 * Bank record holding an id, a name and its list of BankLocation entries.
 */
package com.lordazo.features.core.domain.model

data class Bank(
    val id: String,
    val name: String,
    val location: List<BankLocation>
)
