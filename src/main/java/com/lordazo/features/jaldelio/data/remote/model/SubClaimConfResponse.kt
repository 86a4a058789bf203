/*
 * Holds one claim subtype configuration as it arrives in JSON and turns it into the domain
 * SubClaimConf. Every property is nullable, so a key that is absent or null still parses. Three
 * properties use Kotlin names that differ from their JSON keys through @Json: type,
 * descriptionBoxes and supportDocument.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.ClaimGeneralAdminNotes
import com.lordazo.features.jaldelio.domain.model.SubClaimConf
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubClaimConfResponse(
    @Json(name = "claimSubtype") val type: String?,
    @Json(name = "descriptionBox") val descriptionBoxes: List<ClaimDescriptionBoxResponse>?,
    @Json(name = "supportDocument") val supportDocument: List<ClaimSupportDocumentResponse>?,
    @Json(name = "isReceiptCompulsory") val isReceiptCompulsory: Boolean?,
    @Json(name = "generalAdminNotes") val generalAdminNotes: ClaimGeneralAdminNotesResponse?,
    @Json(name = "gst") val gst: String?,
    @Json(name = "mileageClaim") val mileageClaim: Boolean?,
) {
    /**
     * Replaces each null with a fixed default: an empty string, an empty list or false.
     * generalAdminNotes is always built, so a missing notes object gives isEnabled false and an
     * empty description rather than null. List elements are converted one by one through their own
     * converters.
     */
    fun toSubClaimConf(): SubClaimConf = SubClaimConf(
        type = this.type ?: "",
        descriptionBoxes = this.descriptionBoxes?.map { it.toClaimDescriptionBox() } ?: emptyList(),
        supportDocument = this.supportDocument?.map { it.toClaimSupportDocument() } ?: emptyList(),
        isReceiptCompulsory = this.isReceiptCompulsory ?: false,
        generalAdminNotes = ClaimGeneralAdminNotes(
            isEnabled = this.generalAdminNotes?.isEnabled ?: false,
            description = this.generalAdminNotes?.description ?: ""
        ),
        gst = this.gst ?: "",
        mileageClaim = this.mileageClaim ?: false,
    )
}
