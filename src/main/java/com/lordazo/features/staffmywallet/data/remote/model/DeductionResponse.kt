/*
 * Holds one deduction as read from JSON and maps it to the domain Deduction, turning a missing
 * name or amount into an empty string.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.Deduction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeductionResponse(
    @Json(name = "name") val name: String?,
    @Json(name = "amount") val amount: String?
){
    fun toDeduction(): Deduction {
        return Deduction(
            name ?: "",
            amount ?: ""
        )
    }
}
