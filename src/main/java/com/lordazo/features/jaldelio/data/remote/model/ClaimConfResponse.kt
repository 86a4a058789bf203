/*
 * Holds a claim type's configuration as read from JSON and maps it to the domain ClaimConf. Every
 * property is nullable so absent keys still parse, and toClaimConf swaps each null for a default,
 * which leaves the domain object free of nulls.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.ClaimConf
import com.lordazo.features.jaldelio.domain.model.ClaimGeneralAdminNotes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.types.ExchangeRateSource

/**
 * Some JSON keys differ from the property names, such as claimSubtypes for subTypes and
 * descriptionBox for descriptionBoxes.
 */
@JsonClass(generateAdapter = true)
data class ClaimConfResponse(
    @Json(name = "claimSubtypes") val subTypes: List<SubClaimConfResponse>?,

    @Json(name = "descriptionBox") val descriptionBoxes: List<ClaimDescriptionBoxResponse>?,

    @Json(name = "supportDocument") val supportDocument: List<ClaimSupportDocumentResponse>?,

    @Json(name = "isReceiptCompulsory") val isReceiptCompulsory: Boolean?,

    @Json(name = "generalAdminNotes") val generalAdminNotes: ClaimGeneralAdminNotesResponse?,

    @Json(name = "gst") val gst: String?,

    @Json(name = "mileageClaim") val mileageClaim: Boolean?,

    @Json(name = "claimExchangeRate") val claimExchangeRate: List<String>?,

    @Json(name = "claimExchangeRateDefault") val claimExchangeRateDefault: String?
) {
    fun toClaimConf(): ClaimConf {
        // Example: a body with only gst set gives empty lists, false flags, admin notes disabled
        // with an empty description, claimExchangeRate holding the XE and SELF_DEFINED values, and
        // XE as the default rate source.
        return ClaimConf(
            subTypes = subTypes?.map { it.toSubClaimConf() } ?: emptyList(),
            descriptionBoxes = descriptionBoxes?.map { it.toClaimDescriptionBox() } ?: emptyList(),
            supportDocument = supportDocument?.map { it.toClaimSupportDocument() } ?: emptyList(),
            isReceiptCompulsory = isReceiptCompulsory ?: false,
            generalAdminNotes = ClaimGeneralAdminNotes(
                isEnabled = generalAdminNotes?.isEnabled ?: false,
                description = generalAdminNotes?.description ?: ""
            ),
            gst = gst ?: "",
            mileageClaim = mileageClaim ?: false,
            claimExchangeRate = claimExchangeRate
                ?: listOf(ExchangeRateSource.XE.value, ExchangeRateSource.SELF_DEFINED.value),
            claimExchangeRateDefault = claimExchangeRateDefault ?: ExchangeRateSource.XE.value
        )
    }
}
