/*
 * Holds one family member as it arrives from the remote API, with every field nullable so partial
 * records still parse, and converts it into the domain StaffProfile.FamilyDetails. The nested
 * claim record is read together with its parent and folded into a non-null domain claim during
 * that conversion.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyDetailsResponse(
    @Json(name = "birthDate")
    val birthDate: String?,
    @Json(name = "dependant")
    val dependant: Boolean?,
    @Json(name = "fullName")
    val fullName: String?,
    @Json(name = "identityNumber")
    val identityNumber: String?,
    @Json(name = "nationality")
    val nationality: String?,
    @Json(name = "relationShip")
    val relationship: String?,
    @Json(name = "mcysClaim")
    val mcysClaim: MCYSClaimResponse?
) {
    /**
     * Fills each gap with a default: null text becomes "", null dependant becomes false and null
     * claimAmount becomes 0. A claim is built even when mcysClaim is null, so a record with no
     * claim yields amount 0 and three empty dates.
     */
    fun toFamilyDetails(): StaffProfile.FamilyDetails {
        return StaffProfile.FamilyDetails(
            birthDate = birthDate.orEmpty(),
            dependant = dependant ?: false,
            fullName = fullName.orEmpty(),
            identityNumber = identityNumber.orEmpty(),
            nationality = nationality.orEmpty(),
            relationship = relationship.orEmpty(),
            mcysClaim = StaffProfile.FamilyDetails.MCYSClaim(
                claimAmount = mcysClaim?.claimAmount ?: 0,
                claimDate = mcysClaim?.claimDate.orEmpty(),
                closedDate = mcysClaim?.closedDate.orEmpty(),
                paidDate = mcysClaim?.paidDate.orEmpty()
            )
        )
    }

    @JsonClass(generateAdapter = true)
    data class MCYSClaimResponse(
        @Json(name = "claimAmount")
        val claimAmount: Int?,
        @Json(name = "claimDate")
        val claimDate: String?,
        @Json(name = "closedDate")
        val closedDate: String?,
        @Json(name = "paidDate")
        val paidDate: String?
    )
}
