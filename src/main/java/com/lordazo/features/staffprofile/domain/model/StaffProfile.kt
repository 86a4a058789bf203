/*
 * Holds one staff member's profile as Moshi reads it, with defaults filling in any key the JSON
 * leaves out. From compulsoryEditableFields it works out, for each profile field, whether the
 * field is compulsory and whether it is editable. Each lookup finds its setting once, uses the
 * onboarding or the regular editable flag depending on isFirstUpdate, and treats the field as
 * optional and editable when no setting is found. These values are plain vals set during
 * construction, so they reflect only the constructor values: assigning compulsoryEditableFields or
 * isFirstUpdate later leaves them unchanged, while copy() builds a new instance and recomputes
 * them. toAssociateRequest turns the profile into an update request through the nested converters.
 */
package com.lordazo.features.staffprofile.domain.model

import android.os.Parcelable
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffcore.domain.model.Assignment
import com.squareup.moshi.JsonClass
import extensions.startsWithIgnoreCase
import java.util.UUID
import kotlinx.parcelize.Parcelize
import strings.StringTrimUtils
import app.types.ProfileField

/**
 * Most properties are var and have defaults, so the generated adapter can build an instance from
 * partial JSON and callers can edit it in place. Several defaults are placeholders rather than
 * blanks: "-" for values such as cardType, race and religion, "+65" for the phone prefix, "Active"
 * for status, and "0" for numberOfChildren, which is a String. emergencyContacts starts with two
 * blank entries, and isContractSigned starts as true. Only constructor properties take part in
 * equals, hashCode, toString and copy; the derived flags in the body do not.
 */
@JsonClass(generateAdapter = true)
data class StaffProfile(
    var id: String = "",
    var createdById: String = "",
    var name: String = "",
    var email: String = "",
    var profilePicUrl: String = "",
    var baseUrl: String = "",
    var isFirstLogin: Boolean = false,
    var alreadyResetPassword: Boolean = false,
    var isFirstUpdate: Boolean = false,
    var status: String = "Active",
    var modulesActive: List<String> = emptyList(),
    var shgContribution: List<String> = emptyList(),
    var cardType: String = "-",
    var nricFin: String = "",
    var nationality: String = "-",
    var maritalStatus: String = "-",
    var race: String = "-",
    var gender: String = "-",
    var dateOfBirth: String = "-",
    var numberOfChildren: String = "0",
    var children: List<Child> = emptyList(),
    var phoneNumber: String = "",
    var phoneNumberPrefix: String = "+65",
    var address1: String = "",
    var address2: String = "",
    var religion: String = "-",
    var bankDetails: BankDetails = BankDetails(),
    var emergencyContacts: List<EmergencyContact> = listOf(
        EmergencyContact(),
        EmergencyContact()
    ),
    var attachments: List<Attachment> = emptyList(),
    var assignments: List<Assignment> = emptyList(),
    var isStudent: Boolean = false,
    var statutoryCountry: String = "",
    var identityType: String = "NRIC",
    var workPermit: Boolean = false,
    var workPermitExpiryDate: String = "",
    var workPermitSelected: Boolean = false,
    var incomeTaxNumber: String = "",
    var passportNumber: String = "",
    var spouseName: String = "",
    var spouseIdentityNumber: String = "",
    var spouseIncomeTaxNumber: String = "",
    var spousePhoneNumber: String = "",
    var spousePhoneNumberPrefix: String = "",
    var firstPrGrantedDate: String = "",
    var studentPassExpiryDate: String = "",
    var remarks: String = "",
    var familyDetails: List<FamilyDetails> = emptyList(),
    val clientAttachments: List<ClientAttachment> = emptyList(),
    var isContractSigned: Boolean = true,
    var candidateEmploymentContractId: String = "",
    var contractAttachmentId: String = "",
    val rbacTypes: List<String> = emptyList(),
    val isSyncFromCandidate: Boolean = false,
    val allowUserOnboarding: Boolean = false,
    val clientName: String = "",
    val jobRole: String = "",
    var BPJSKesehatanNo: String = "",
    var BPJSKetenagakerjaanNo : String = "",
    var npwpNo : String = "",
    var compulsoryEditableFields: List<CompulsoryEditableField> = emptyList(),
    var alias: String = "",
    var highestQualificationAttained: String = "",
    var postalCode: String = ""
) {

    // Per-field settings from compulsoryEditableFields; while isFirstUpdate is set the onboarding
    // flag decides editability, and a field without a setting stays editable.
    val profilePictureConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.PROFILE_PICTURE.value) }

    // The == true check turns a missing setting into false, so a field is compulsory only when a
    // matching setting says so.
    val isProfilePictureCompulsory = profilePictureConfig?.makeCompulsory == true

    // Example: a setting with makeEditable = false and makeEditableDuringOnboarding = true leaves
    // the picture editable while isFirstUpdate is true and locks it once isFirstUpdate is false.
    // With no setting, both branches yield true.
    val isProfilePictureEditable = if (isFirstUpdate) {
        profilePictureConfig?.makeEditableDuringOnboarding ?: true
    } else {
        profilePictureConfig?.makeEditable ?: true
    }

    // The same three steps repeat for every field below. First, find the first setting that
    // startsWithIgnoreCase accepts for the key. Then read makeCompulsory. Finally, choose the
    // onboarding or the regular editable flag. find scans the list in order, so when more than one
    // setting is accepted for a key, the earliest one wins.
    val nameConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.NAME.value) }

    val isNameCompulsory = nameConfig?.makeCompulsory == true

    val isNameEditable = if (isFirstUpdate) {
        nameConfig?.makeEditableDuringOnboarding ?: true
    } else {
        nameConfig?.makeEditable ?: true
    }

    // Identity type and identity number are separate settings, so the type can be locked while the
    // number stays editable, or the other way round.
    val identityTypeConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.IDENTITY_TYPE.value) }

    val isIdentityTypeCompulsory = identityTypeConfig?.makeCompulsory == true

    val isIdentityTypeEditable = if (isFirstUpdate) {
        identityTypeConfig?.makeEditableDuringOnboarding ?: true
    } else {
        identityTypeConfig?.makeEditable ?: true
    }

    // Keyed by NRIC_FIN, so these flags govern nricFin, the same property that maskedNricFin
    // reads.
    val identityNumberConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.NRIC_FIN.value) }

    val isIdentityNumberCompulsory = identityNumberConfig?.makeCompulsory == true

    val isIdentityNumberEditable = if (isFirstUpdate) {
        identityNumberConfig?.makeEditableDuringOnboarding ?: true
    } else {
        identityNumberConfig?.makeEditable ?: true
    }

    // Email editability here depends only on isFirstUpdate and the setting; isFirstLogin and
    // alreadyResetPassword play no part in it.
    val emailConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.EMAIL.value) }

    val isEmailCompulsory = emailConfig?.makeCompulsory == true

    val isEmailEditable = if (isFirstUpdate) {
        emailConfig?.makeEditableDuringOnboarding ?: true
    } else {
        emailConfig?.makeEditable ?: true
    }

    // dateOfBirth defaults to "-", so on a default profile a compulsory date of birth already
    // holds a placeholder rather than a blank.
    val dobConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.DATE_OF_BIRTH.value) }

    val isDobCompulsory = dobConfig?.makeCompulsory == true

    val isDobEditable = if (isFirstUpdate) {
        dobConfig?.makeEditableDuringOnboarding ?: true
    } else {
        dobConfig?.makeEditable ?: true
    }

    // The contact number flags are keyed by PHONE_NUMBER and govern phoneNumber; phoneNumberPrefix
    // has no setting of its own in this class.
    val contactNumberConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.PHONE_NUMBER.value) }

    val isContactNumberCompulsory = contactNumberConfig?.makeCompulsory == true

    val isContactNumberEditable = if (isFirstUpdate) {
        contactNumberConfig?.makeEditableDuringOnboarding ?: true
    } else {
        contactNumberConfig?.makeEditable ?: true
    }

    val cardTypeConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.CARD_TYPE.value) }

    val isCardTypeCompulsory = cardTypeConfig?.makeCompulsory == true

    val isCardTypeEditable = if (isFirstUpdate) {
        cardTypeConfig?.makeEditableDuringOnboarding ?: true
    } else {
        cardTypeConfig?.makeEditable ?: true
    }

    // numberOfChildren is a String defaulting to "0". These flags cover only that count, and the
    // children list has no setting in this class.
    val numberOfChildrenConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.NUMBER_OF_CHILDREN.value)
    }

    val isNumberOfChildrenCompulsory = numberOfChildrenConfig?.makeCompulsory == true

    val isNumberOfChildrenEditable = if (isFirstUpdate) {
        numberOfChildrenConfig?.makeEditableDuringOnboarding ?: true
    } else {
        numberOfChildrenConfig?.makeEditable ?: true
    }

    val nationalityConfig =
        compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.NATIONALITY.value) }

    val isNationalityCompulsory = nationalityConfig?.makeCompulsory == true

    val isNationalityEditable = if (isFirstUpdate) {
        nationalityConfig?.makeEditableDuringOnboarding ?: true
    } else {
        nationalityConfig?.makeEditable ?: true
    }

    val maritalStatusConfig =
        compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.MARITAL_STATUS.value) }

    val isMaritalStatusCompulsory = maritalStatusConfig?.makeCompulsory == true

    val isMaritalStatusEditable = if (isFirstUpdate) {
        maritalStatusConfig?.makeEditableDuringOnboarding ?: true
    } else {
        maritalStatusConfig?.makeEditable ?: true
    }

    val raceConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.RACE.value) }

    val isRaceCompulsory = raceConfig?.makeCompulsory == true

    val isRaceEditable = if (isFirstUpdate) {
        raceConfig?.makeEditableDuringOnboarding ?: true
    } else {
        raceConfig?.makeEditable ?: true
    }

    val genderConfig = compulsoryEditableFields.find { it.field.startsWithIgnoreCase(ProfileField.GENDER.value) }

    val isGenderCompulsory = genderConfig?.makeCompulsory == true

    val isGenderEditable = if (isFirstUpdate) {
        genderConfig?.makeEditableDuringOnboarding ?: true
    } else {
        genderConfig?.makeEditable ?: true
    }

    // Address lines one and two have separate settings, so one can be compulsory while the other
    // stays optional.
    val address1Config = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.ADDRESS1.value)
    }

    val isAddress1Compulsory = address1Config?.makeCompulsory == true

    val isAddress1Editable = if (isFirstUpdate) {
        address1Config?.makeEditableDuringOnboarding ?: true
    } else {
        address1Config?.makeEditable ?: true
    }

    val address2Config = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.ADDRESS2.value)
    }

    val isAddress2Compulsory = address2Config?.makeCompulsory == true

    val isAddress2Editable = if (isFirstUpdate) {
        address2Config?.makeEditableDuringOnboarding ?: true
    } else {
        address2Config?.makeEditable ?: true
    }

    val religionConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.RELIGION.value)
    }

    val isReligionCompulsory = religionConfig?.makeCompulsory == true

    val isReligionEditable = if (isFirstUpdate) {
        religionConfig?.makeEditableDuringOnboarding ?: true
    } else {
        religionConfig?.makeEditable ?: true
    }

    val accountNameConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.ACCOUNT_NAME.value)
    }
    val isAccountNameCompulsory = accountNameConfig?.makeCompulsory == true
    val isAccountNameEditable = if (isFirstUpdate) {
        accountNameConfig?.makeEditableDuringOnboarding ?: true
    } else {
        accountNameConfig?.makeEditable ?: true
    }

    // Keyed by COUNTRY, this governs bankDetails.country, which defaults to "Singapore" rather
    // than a blank, so a compulsory country already has a value on a fresh profile.
    val bankCountryConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.COUNTRY.value)
    }
    val isBankCountryCompulsory = bankCountryConfig?.makeCompulsory == true
    val isBankCountryEditable = if (isFirstUpdate) {
        bankCountryConfig?.makeEditableDuringOnboarding ?: true
    } else {
        bankCountryConfig?.makeEditable ?: true
    }

    // FULL_BANK_ENTITY and FULL_BANK_ENTITY_BIC are looked up separately. Matching goes through
    // startsWithIgnoreCase and find takes the first accepted entry, so if one key is accepted for
    // the other's setting, the order of the settings list decides which flags apply.
    val fullBankEntityConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.FULL_BANK_ENTITY.value)
    }
    val isBankEntityCompulsory = fullBankEntityConfig?.makeCompulsory == true
    val isBankEntityEditable = if (isFirstUpdate) {
        fullBankEntityConfig?.makeEditableDuringOnboarding ?: true
    } else {
        fullBankEntityConfig?.makeEditable ?: true
    }

    val branchCodeConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.BRANCH_CODE.value)
    }
    val isBranchCodeCompulsory = branchCodeConfig?.makeCompulsory == true
    val isBranchCodeEditable = if (isFirstUpdate) {
        branchCodeConfig?.makeEditableDuringOnboarding ?: true
    } else {
        branchCodeConfig?.makeEditable ?: true
    }

    val accountNumberConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.ACCOUNT_NUMBER.value)
    }
    val isAccountNumberCompulsory = accountNumberConfig?.makeCompulsory == true
    val isAccountNumberEditable = if (isFirstUpdate) {
        accountNumberConfig?.makeEditableDuringOnboarding ?: true
    } else {
        accountNumberConfig?.makeEditable ?: true
    }

    val bicConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.FULL_BANK_ENTITY_BIC.value)
    }
    val isBicCompulsory = bicConfig?.makeCompulsory == true
    val isBicEditable = if (isFirstUpdate) {
        bicConfig?.makeEditableDuringOnboarding ?: true
    } else bicConfig?.makeEditable ?: true

    // The cp lookups use keys that mirror EmergencyContact's property names, with a second set
    // suffixed _2 further down. Nothing in this class ties either set to a particular index of
    // emergencyContacts.
    val cpNameConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.CONTACT_NAME.value)
    }
    val isCpNameCompulsory = cpNameConfig?.makeCompulsory == true
    val isCpNameEditable = if (isFirstUpdate) {
        cpNameConfig?.makeEditableDuringOnboarding ?: true
    } else {
        cpNameConfig?.makeEditable ?: true
    }

    val cpRelationshipConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.RELATIONSHIP.value)
    }
    val isCpRelationshipCompulsory = cpRelationshipConfig?.makeCompulsory == true
    val isCpRelationshipEditable = if (isFirstUpdate) {
        cpRelationshipConfig?.makeEditableDuringOnboarding ?: true
    } else {
        cpRelationshipConfig?.makeEditable ?: true
    }

    val cpMobileNumberConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.MOBILE_NUMBER.value)
    }
    val isCpMobileCompulsory = cpMobileNumberConfig?.makeCompulsory == true
    val isCpMobileEditable = if (isFirstUpdate) {
        cpMobileNumberConfig?.makeEditableDuringOnboarding ?: true
    } else {
        cpMobileNumberConfig?.makeEditable ?: true
    }

    val cpOfficeNumberConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.HOME_OFFICE_NUMBER.value)
    }
    val isCpOfficeNumberCompulsory = cpOfficeNumberConfig?.makeCompulsory == true
    val isCpOfficeNumberEditable = if (isFirstUpdate) {
        cpOfficeNumberConfig?.makeEditableDuringOnboarding ?: true
    } else {
        cpOfficeNumberConfig?.makeEditable ?: true
    }

    // Looked up independently of the plain CONTACT_NAME setting, so the second contact name can be
    // stricter or looser than the first.
    val cpNameConfig2 = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.CONTACT_NAME_2.value)
    }
    val isCpNameCompulsory2 = cpNameConfig2?.makeCompulsory == true
    val isCpNameEditable2 = if (isFirstUpdate) {
        cpNameConfig2?.makeEditableDuringOnboarding ?: true
    } else {
        cpNameConfig2?.makeEditable ?: true
    }

    val cpRelationshipConfig2 = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.RELATIONSHIP_2.value)
    }
    val isCpRelationshipCompulsory2 = cpRelationshipConfig2?.makeCompulsory == true
    val isCpRelationshipEditable2 = if (isFirstUpdate) {
        cpRelationshipConfig2?.makeEditableDuringOnboarding ?: true
    } else {
        cpRelationshipConfig2?.makeEditable ?: true
    }

    val cpMobileNumberConfig2 = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.MOBILE_NUMBER_2.value)
    }
    val isCpMobileCompulsory2 = cpMobileNumberConfig2?.makeCompulsory == true
    val isCpMobileEditable2 = if (isFirstUpdate) {
        cpMobileNumberConfig2?.makeEditableDuringOnboarding ?: true
    } else {
        cpMobileNumberConfig2?.makeEditable ?: true
    }

    val cpOfficeNumberConfig2 = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.HOME_OFFICE_NUMBER_2.value)
    }
    val isCpOfficeNumberCompulsory2 = cpOfficeNumberConfig2?.makeCompulsory == true
    val isCpOfficeNumberEditable2 = if (isFirstUpdate) {
        cpOfficeNumberConfig2?.makeEditableDuringOnboarding ?: true
    } else {
        cpOfficeNumberConfig2?.makeEditable ?: true
    }

    // A single setting under WORK_PERMIT; of the work permit values, toAssociateRequest sends only
    // workPermitExpiryDate.
    val workPermitConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.WORK_PERMIT.value)
    }
    val isWorkPermitCompulsory = workPermitConfig?.makeCompulsory == true
    val isWorkPermitEditable = if (isFirstUpdate) {
        workPermitConfig?.makeEditableDuringOnboarding ?: true
    } else {
        workPermitConfig?.makeEditable ?: true
    }

    // postalCode is sent by toAssociateRequest whatever these flags say, so a locked field still
    // goes into the request with its stored value.
    val postalCodeConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.POSTAL_CODE.value)
    }
    val isPostalCodeCompulsory = postalCodeConfig?.makeCompulsory == true

    val isPostalCodeEditable = if (isFirstUpdate) {
        postalCodeConfig?.makeEditableDuringOnboarding ?: true
    } else {
        postalCodeConfig?.makeEditable ?: true
    }

    // highestQualificationAttained is also part of the request, so its flags only shape editing,
    // not what is sent.
    val highestQualificationAttainedConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.HIGHEST_QUALIFICATION_ATTAINED.value)
    }

    val isHighestQualificationAttainedCompulsory = highestQualificationAttainedConfig?.makeCompulsory == true

    val isHighestQualificationAttainedEditable = if (isFirstUpdate) {
        highestQualificationAttainedConfig?.makeEditableDuringOnboarding ?: true
    } else {
        highestQualificationAttainedConfig?.makeEditable ?: true
    }


    // Only an editable flag is derived for family details, with no compulsory flag, and
    // familyDetails is not part of toAssociateRequest.
    val familyDetailsConfig = compulsoryEditableFields.find {
        it.field.startsWithIgnoreCase(ProfileField.FAMILY_DETAILS.value)
    }
    val isFamilyDetailsEditable = if (isFirstUpdate) {
        familyDetailsConfig?.makeEditableDuringOnboarding ?: true
    } else {
        familyDetailsConfig?.makeEditable ?: true
    }

    // Keeps the first character of the NRIC/FIN and hides the rest.
    val maskedNricFin: String
        get() = "${StringTrimUtils.keepFirst(1, nricFin)}*****"

    // Pairs a name with a date of birth held as a String; both default to blank, so a partial JSON
    // object still parses.
    @JsonClass(generateAdapter = true)
    data class Child(
        var name: String = "",
        var dateOfBirth: String = ""
    )

    // Both prefixes default to "+65" and relationship to "-", the same placeholder style as the
    // profile. The two default contacts in StaffProfile are built from these defaults.
    @JsonClass(generateAdapter = true)
    data class EmergencyContact(
        var contactName: String = "",
        var homeOfficeNumber: String = "",
        var homeOfficeNumberPrefix: String = "+65",
        var mobileNumber: String = "",
        var mobileNumberPrefix: String = "+65",
        var relationship: String = "-"
    ){
        /**
         * Each field goes to the request field of the same name. The prefixes are copied alongside
         * their numbers unchanged.
         */
        fun toEmergencyContactRequest(): AssociateRequest.EmergencyContactRequest{
            // Named arguments put each value on its request field regardless of the order of the
            // request's parameters.
            return AssociateRequest.EmergencyContactRequest(
                contactName = contactName,
                relationship = relationship,
                mobileNumber = mobileNumber,
                mobileNumberPrefix = mobileNumberPrefix,
                homeOfficeNumber = homeOfficeNumber,
                homeOfficeNumberPrefix= homeOfficeNumberPrefix
            )
        }
    }

    // country defaults to "Singapore" and the bank entity and BIC to "-", so a profile parsed
    // without bank data still carries these values into toBankDetailsRequest.
    @JsonClass(generateAdapter = true)
    data class BankDetails(
        var accountName: String = "",
        var country: String = "Singapore",
        var fullBankEntity: String = "-",
        var branchCode: String = "",
        var accountNumber: String = "",
        var fullBankEntityBic: String = "-"
    ){
        /**
         * All six values are copied as stored, placeholders included.
         */
        fun toBankDetailsRequest(): AssociateRequest.BankRequest {
            // country is passed last here, but named arguments map each value by name, so
            // reordering these lines changes nothing.
            return AssociateRequest.BankRequest(
                accountName = accountName,
                fullBankEntity = fullBankEntity,
                branchCode = branchCode,
                accountNumber = accountNumber,
                fullBankEntityBic = fullBankEntityBic,
                country = country
            )
        }
    }


    // No property has a default, so the generated adapter needs attachmentId, read and clientId in
    // every JSON object. read and clientId stay mutable, while attachmentId is fixed after
    // construction.
    @JsonClass(generateAdapter = true)
    data class ClientAttachment(
        val attachmentId: String,
        var read: Boolean,
        var clientId: String
    )

    // Each instance built without an id gets a fresh random UUID, including instances parsed from
    // JSON that omits id. Two otherwise identical default entries are therefore never equal, and
    // such an entry gets a new id every time the same data is parsed.
    @JsonClass(generateAdapter = true)
    data class FamilyDetails(
        var id: String = UUID.randomUUID().toString(),
        var birthDate: String = "",
        var dependant: Boolean = false,
        var fullName: String = "",
        var identityNumber: String = "",
        var nationality: String = "",
        var relationship: String = "",
        var mcysClaim: MCYSClaim = MCYSClaim()
    ) {
        /**
         * claimAmount is an Int defaulting to 0, and the three dates are Strings defaulting to
         * blank, so an empty claim object parses into a claim with all defaults.
         */
        @JsonClass(generateAdapter = true)
        data class MCYSClaim(
            var claimAmount: Int = 0,
            var claimDate: String = "",
            var closedDate: String = "",
            var paidDate: String = ""
        )
    }

    // Parcelable through @Parcelize, so a setting can travel in a Bundle or Intent. None of the
    // four properties has a default, so the JSON must carry each of them. field is the value that
    // startsWithIgnoreCase checks against the ProfileField keys in the lookups above.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CompulsoryEditableField(
        val field: String,
        val makeCompulsory: Boolean,
        val makeEditable: Boolean,
        val makeEditableDuringOnboarding: Boolean
    ) : Parcelable

    // Profile fields go to the request fields of the same names; bankDetails and the emergency
    // contacts go through their own request forms. Emergency contacts keep their list order, so
    // the two default blank contacts are sent as two blank requests.
    fun toAssociateRequest(): AssociateRequest = AssociateRequest(
        address1 = address1,
        address2 = address2,
        bankDetails = bankDetails.toBankDetailsRequest(),
        maritalStatus = maritalStatus,
        religion = religion,
        shgContribution = shgContribution,
        identityType = identityType,
        postalCode = postalCode,
        name = name,
        email = email,
        nricFin = nricFin,
        cardType = cardType,
        numberOfChildren = numberOfChildren,
        phoneNumberPrefix = phoneNumberPrefix,
        phoneNumber = phoneNumber,
        race = race,
        nationality = nationality,
        gender = gender,
        emergencyContacts = emergencyContacts.map { it.toEmergencyContactRequest() },
        dateOfBirth = dateOfBirth,
        isStudent = isStudent,
        workPermitExpiryDate = workPermitExpiryDate,
        highestQualificationAttained = highestQualificationAttained
    )
}
