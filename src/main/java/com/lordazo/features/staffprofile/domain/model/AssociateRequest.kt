/*
 * Defines the JSON body for an associate's profile, with Moshi generating an adapter for the outer
 * class and for each of its five nested request types. Every property is a nullable var that
 * defaults to null, so a caller can build an empty instance and set only the fields it has. Moshi
 * uses each Kotlin property name as the JSON key, because no property is renamed.
 */
package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonClass

/**
 * As a data class, equals, hashCode and copy cover every constructor property. Keys such as
 * BPJSKesehatanNo keep their capitals. Values in assignments are typed Any, so Moshi decodes any
 * number inside them as a Double.
 */
@JsonClass(generateAdapter = true)
data class AssociateRequest(
    var associateId: String? = null,
    var name: String? = null,
    var nricFin: String? = null,
    var email: String? = null,
    var cardType: String? = null,
    var nationality: String? = null,
    var race: String? = null,
    var gender: String? = null,
    var dateOfBirth: String? = null,
    var phoneNumber: String? = null,
    var phoneNumberPrefix: String? = null,
    var profilePic: AttachmentRequest? = null,
    var numberOfChildren: String? = null,
    var children: List<ChildRequest>? = null,
    var maritalStatus: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var religion: String? = null,
    var emergencyContacts: List<EmergencyContactRequest>? = null,
    var deletedAttachments: List<String>? = null,
    var attachmentsDatas: List<AttachmentRequest>? = null,
    var assignments: List<Map<String, Any>>? = null,
    var shgContribution: List<String>? = null,
    var prIssueDate: String? = null,
    var firstStartDate: String? = null,
    var workPassHolder: String? = null,
    var password: String? = null,
    var isDraft: Boolean? = null,
    var bankDetails: BankRequest? = null,
    var isStudent: Boolean? = null,
    var isFirstUpdate: Boolean? = null,
    var isFirstLogin: Boolean? = null,
    var identityType: String? = null,
    var workPermit: Boolean? = null,
    var workPermitExpiryDate: String? = null,
    var incomeTaxNumber: String? = null,
    var passportNumber: String? = null,
    var spouseName: String? = null,
    var spouseIdentityNumber: String? = null,
    var spouseIncomeTaxNumber: String? = null,
    var spousePhoneNumber: String? = null,
    var spousePhoneNumberPrefix: String? = null,
    var remarks: String? = null,
    var studentPassExpiryDate: String? = null,
    var firstPrGrantedDate: String? = null,
    var familyDetails: List<FamilyDetailsRequest>? = null,
    var BPJSKesehatanNo: String? = null,
    var BPJSKetenagakerjaanNo: String? = null,
    var npwpNo: String? = null,
    var highestQualificationAttained: String? = null,
    var postalCode: String? = null,
) {
    // One entry of children. The date is a plain string, so its format is left to the caller.
    @JsonClass(generateAdapter = true)
    data class ChildRequest(
        var name: String? = null,
        var dateOfBirth: String? = null
    )

    // Each number and its prefix are separate strings, matching phoneNumber and phoneNumberPrefix
    // on the outer class.
    @JsonClass(generateAdapter = true)
    data class EmergencyContactRequest(
        var contactName: String? = null,
        var relationship: String? = null,
        var mobileNumber: String? = null,
        var mobileNumberPrefix: String? = null,
        var homeOfficeNumber: String? = null,
        var homeOfficeNumberPrefix: String? = null
    )

    // Sent under bankDetails as one object, not as a list.
    @JsonClass(generateAdapter = true)
    data class BankRequest(
        var accountName: String? = null,
        var fullBankEntity: String? = null,
        var branchCode: String? = null,
        var accountNumber: String? = null,
        var fullBankEntityBic: String? = null,
        var country: String? = null,
    )

    // relationShip keeps its inner capital as the JSON key. mcysClaim nests at most one claim per
    // family member.
    @JsonClass(generateAdapter = true)
    data class FamilyDetailsRequest(
        var birthDate: String? = null,
        var dependant: Boolean? = null,
        var fullName: String? = null,
        var identityNumber: String? = null,
        var nationality: String? = null,
        var relationShip: String? = null,
        var mcysClaim: MCYSClaimRequest? = null,
    ) {
        /**
         * claimAmount is an Int, so a fractional JSON amount fails to decode. The three dates stay
         * strings.
         */
        @JsonClass(generateAdapter = true)
        data class MCYSClaimRequest(
            var claimAmount: Int? = null,
            var claimDate: String? = null,
            var paidDate: String? = null,
            var closedDate: String? = null,
        )
    }
}
