/*
 * Moshi decodes a candidate profile into this model, where every field may be absent, and
 * toCandidateProfile turns it into the domain CandidateProfile by filling each missing value with
 * a default. Nested declarations convert themselves through DeclarationResponse. Attachments
 * convert through their own mapper, and emergency contacts are mapped inline. No state is shared,
 * so conversion can run at any time after decoding.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.lordazo.features.staffprofile.data.remote.model.EmergencyContactsResponse
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/** Network model — maps to [CandidateProfile] domain model. */
@JsonClass(generateAdapter = true)
data class CandidateProfileResponse(
    @Json(name = "_id")               val id: String?,
    @Json(name = "identityType")      val identityType: String?,
    @Json(name = "identityNumber")    val identityNumber: String?,
    @Json(name = "name")              val name: String?,
    @Json(name = "email")             val email: String?,
    @Json(name = "isFirstLogin")      val isFirstLogin: Boolean?,
    @Json(name = "profilePicUrl")     val profilePicUrl: String?,
    @Json(name = "country")           val country: String?,
    @Json(name = "zipCode")           val zipCode: String?,
    @Json(name = "phoneNumber")       val phoneNumber: String?,
    @Json(name = "phoneNumberPrefix") val phoneNumberPrefix: String?,
    @Json(name = "mailingAddress1")   val mailingAddress1: String?,
    @Json(name = "mailingAddress2")   val mailingAddress2: String?,
    @Json(name = "nationality")       val nationality: String?,
    @Json(name = "emergencyContacts") val emergencyContacts: List<EmergencyContactsResponse>?,
    @Json(name = "declaration")       val declaration: List<DeclarationResponse>?,
    @Json(name = "attachments")       val attachments: List<AttachmentResponse>?,
    @Json(name = "jobCategoryIds")    val jobCategoryIds: List<String>?,
    @Json(name = "holdCitizenship")   val holdCitizenship: Boolean?,
) {
    /**
     * A missing id becomes a random UUID, so converting the same id-less response twice gives two
     * different ids. A null or empty country becomes "Singapore", and a null or empty prefix
     * becomes "+65". Worked example: number "+6591234567" with prefix "+65" gives "91234567". With
     * a null prefix, only the leading "+" is removed, giving "6591234567". An empty prefix removes
     * nothing, yet the stored prefix still becomes "+65". removePrefix changes nothing when the
     * number does not start with the prefix.
     */
    fun toCandidateProfile(): CandidateProfile = CandidateProfile(
        id                 = id               ?: UUID.randomUUID().toString(),
        identityType       = identityType     ?: "",
        identityNumber     = identityNumber   ?: "",
        name               = name             ?: "",
        email              = email            ?: "",
        isFirstLogin       = isFirstLogin     ?: false,
        profilePicUrl      = profilePicUrl    ?: "",
        country            = country.orEmpty().ifEmpty { "Singapore" },
        zipCode            = zipCode          ?: "",
        // Strip the stored prefix (or "+" when none) from the number.
        phoneNumber        = phoneNumber?.removePrefix(phoneNumberPrefix ?: "+") ?: "",
        phoneNumberPrefix  = phoneNumberPrefix.orEmpty().ifEmpty { "+65" },
        mailingAddress1    = mailingAddress1  ?: "",
        mailingAddress2    = mailingAddress2  ?: "",
        nationality        = nationality      ?: "",
        emergencyContacts  = if (!emergencyContacts.isNullOrEmpty()) {
            // The isNullOrEmpty check lets the compiler treat the list as non-null here. Each
            // contact's numbers are stripped the same way as the main phone number, and a blank
            // relationship becomes "-". A null or empty list yields one default EmergencyContact,
            // so the domain list is never empty.
            emergencyContacts.mapTo(mutableListOf()) { c ->
                StaffProfile.EmergencyContact(
                    contactName              = c.contactName ?: "",
                    homeOfficeNumber         = c.homeOfficeNumber?.removePrefix(c.homeOfficeNumberPrefix ?: "+") ?: "",
                    homeOfficeNumberPrefix   = c.homeOfficeNumberPrefix.orEmpty().ifEmpty { "+65" },
                    mobileNumber             = c.mobileNumber?.removePrefix(c.mobileNumberPrefix ?: "+") ?: "",
                    mobileNumberPrefix       = c.mobileNumberPrefix.orEmpty().ifEmpty { "+65" },
                    relationship             = c.relationship.orEmpty().ifEmpty { "-" },
                )
            }
        } else mutableListOf(StaffProfile.EmergencyContact()),
        declaration        = declaration?.map { it.toDeclaration() } ?: emptyList(),
        attachments        = attachments?.map { it.toAttachment() } ?: emptyList(),
        jobCategoryIds     = jobCategoryIds ?: emptyList(),
        holdCitizenship    = holdCitizenship ?: false,
    )

    /**
     * Wire shape of a single declaration entry, pairing a question with its boolean answer.
     */
    @JsonClass(generateAdapter = true)
    data class DeclarationResponse(
        @Json(name = "question") val question: String?,
        @Json(name = "answer")   val answer: Boolean?,
    ) {
        // A missing question becomes "" and a missing answer becomes false, so an unanswered entry
        // reads as answered "no".
        fun toDeclaration(): CandidateProfile.Declaration = CandidateProfile.Declaration(
            question = question ?: "",
            answer   = answer   ?: false,
        )
    }
}
