/*
 * Holds bank details read from JSON. Every field is nullable and bound by @Json to a key of the
 * same name, so a missing or null key leaves that field null.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankDetailsResponse(
    @Json(name = "accountName") val accountName: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "fullBankEntity") val fullBankEntity: String?,
    @Json(name = "branchCode") val branchCode: String?,
    @Json(name = "accountNumber") val accountNumber: String?,
    @Json(name = "fullBankEntityBic") val fullBankEntityBic: String?
)
