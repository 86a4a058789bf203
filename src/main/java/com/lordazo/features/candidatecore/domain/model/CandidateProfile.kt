package com.lordazo.features.candidatecore.domain.model

import android.content.Context
import app.roster.options.RosterFormOptions
import app.ui.calendar.WalletUiHelpers
import app.ui.util.ScreenHelpers
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.squareup.moshi.JsonClass

/**
 * A new profile starts with one blank emergency contact, so its request carries one contact unless
 * the list is cleared.
 */
@JsonClass(generateAdapter = true)
data class CandidateProfile(
    val id : String = "",
    var identityType : String = "NRIC",
    var identityNumber : String = "",
    var name : String = "",
    var email : String = "",
    val isFirstLogin: Boolean = false,
    val profilePicUrl: String = "",
    var country: String = "Singapore",
    var zipCode: String = "",
    var phoneNumber: String = "",
    var phoneNumberPrefix: String = "+65", // Default: +65
    var mailingAddress1: String = "",
    var mailingAddress2: String = "",
    var nationality: String = "",
    var emergencyContacts: MutableList<StaffProfile.EmergencyContact> = WalletUiHelpers.wrapInList(
        StaffProfile.EmergencyContact()
    ),
    var declaration : List<Declaration> = emptyList(),
    var attachments: List<Attachment> = emptyList(),
    var jobCategoryIds : List<String> = emptyList(),
    var holdCitizenship : Boolean = false,
    var agreeToDeclarationAndTerms : Boolean = false,
    var agreeToTermsAndConditions : Boolean = false
) {
    @JsonClass(generateAdapter = true)
    data class Declaration(
        val question: String,
        val answer: Boolean
    )

    /**
     * Only the fields listed here reach the request. id, isFirstLogin, profilePicUrl, attachments,
     * jobCategoryIds and both agree flags are left out. The Context is needed only for the
     * relationship lookup below.
     */
    fun toCandidateRequest(context: Context): CandidateRequest = CandidateRequest(
        identityType = identityType,
        identityNumber = identityNumber,
        name = name,
        email = email,
        phoneNumber = phoneNumber,
        phoneNumberPrefix = phoneNumberPrefix,
        country = country,
        zipCode = zipCode,
        mailingAddress1 = mailingAddress1,
        mailingAddress2 = mailingAddress2,
        nationality = nationality,
        emergencyContacts = emergencyContacts.map {
            /**
             * Builds one request per contact, in the same order. relationship is looked up with
             * findKeysMatchingString against emergencyContactRelations, not copied raw. The other
             * fields are copied unchanged.
             */
            AssociateRequest.EmergencyContactRequest(
                contactName = it.contactName,
                relationship = ScreenHelpers.findKeysMatchingString(RosterFormOptions.emergencyContactRelations, context, it.relationship),
                mobileNumber = it.mobileNumber,
                mobileNumberPrefix = it.mobileNumberPrefix,
                homeOfficeNumber = it.homeOfficeNumber,
                homeOfficeNumberPrefix = it.homeOfficeNumberPrefix
            )
        },
        declaration = declaration,
        holdCitizenship = holdCitizenship
    )
}
