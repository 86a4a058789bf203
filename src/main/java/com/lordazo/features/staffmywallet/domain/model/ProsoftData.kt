/*
 * Carries a single upload time as text, with no default value.
 */
package com.lordazo.features.staffmywallet.domain.model

data class ProsoftData(
    val uploadTime: String
)
