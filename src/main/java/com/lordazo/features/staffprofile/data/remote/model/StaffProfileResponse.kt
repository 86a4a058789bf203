/*
 * Decodes a staff profile JSON payload into a Moshi model and converts it into the domain
 * StaffProfile, which has no null fields. Moshi fills StaffProfileResponse from the server keys,
 * and then toStaffProfile builds one new StaffProfile, replacing each null with a default.
 * Children and bank details are built inline from their nested responses. Emergency contacts are
 * built inline with prefix handling, and attachments, assignments, family details, client
 * attachments and compulsory editable fields go through each element's own conversion method. The
 * class holds no shared state, and calls need no set order, since each call only reads the
 * immutable properties.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.lordazo.features.staffcore.data.remote.model.AssignmentResponse
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffProfileResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "createdById") val createdById: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "shgContribution") val shgContribution: List<String>?,
    @Json(name = "baseUrl") val baseUrl: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?,
    @Json(name = "isFirstLogin") val isFirstLogin: Boolean?,
    @Json(name = "alreadyResetPassword") val alreadyResetPassword: Boolean?,
    @Json(name = "isFirstUpdate") val isFirstUpdate: Boolean?,
    @Json(name = "status") val status: String?,
    @Json(name = "modulesActive") val modulesActive: List<String>?,
    @Json(name = "cardType") val cardType: String?,
    @Json(name = "nricFin") val nricFin: String?,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "maritalStatus") val maritalStatus: String?,
    @Json(name = "race") val race: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "dateOfBirth") val dateOfBirth: String?,
    @Json(name = "numberOfChildren") val numberOfChildren: String?,
    @Json(name = "children") val children: List<ChildrenResponse>?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "phoneNumberPrefix") val phoneNumberPrefix: String?,
    @Json(name = "address1") val address1: String?,
    @Json(name = "address2") val address2: String?,
    @Json(name = "religion") val religion: String?,
    @Json(name = "bankDetails") val bankDetails: BankDetailsResponse?,
    @Json(name = "emergencyContacts") val emergencyContacts: List<EmergencyContactsResponse>?,
    @Json(name = "attachments") val attachments: List<AttachmentResponse>?,
    @Json(name = "assignments") val assignments: List<AssignmentResponse>?,
    @Json(name = "isStudent") val isStudent: Boolean?,
    @Json(name = "statutoryCountry") val statutoryCountry: String?,
    @Json(name = "identityType") val identityType: String?,
    @Json(name = "workPermit") val workPermit: Boolean?,
    @Json(name = "workPermitExpiryDate") val workPermitExpiryDate: String?,
    @Json(name = "incomeTaxNumber") val incomeTaxNumber: String?,
    @Json(name = "passportNumber") val passportNumber: String?,
    @Json(name = "spouseName") val spouseName: String?,
    @Json(name = "spouseIdentityNumber") val spouseIdentityNumber: String?,
    @Json(name = "spouseIncomeTaxNumber") val spouseIncomeTaxNumber: String?,
    @Json(name = "spousePhoneNumber") val spousePhoneNumber: String?,
    @Json(name = "spousePhoneNumberPrefix") val spousePhoneNumberPrefix: String?,
    @Json(name = "firstPrGrantedDate") val firstPrGrantedDate: String?,
    @Json(name = "studentPassExpiryDate") val studentPassExpiryDate: String?,
    @Json(name = "remarks") val remarks: String?,
    @Json(name = "familyDetails") val familyDetails: List<FamilyDetailsResponse>?,
    @Json(name = "clientAttachments") val clientAttachments: List<ClientAttachmentResponse>?,
    @Json(name = "isContractSigned") val isContractSigned: Boolean?,
    @Json(name = "candidateEmploymentContractId") val candidateEmploymentContractId: String?,
    @Json(name = "contractAttachmentId") val contractAttachmentId: String?,
    @Json(name = "rbacTypes") val rbacTypes: List<String>?,
    @Json(name = "isSyncFromCandidate") val isSyncFromCandidate: Boolean?,
    @Json(name = "allowUserOnboarding") val allowUserOnboarding: Boolean?,
    @Json(name = "clientName") val clientName: String?,
    @Json(name = "jobRole") val jobRole: String?,
    @Json(name = "BPJSKesehatanNo") val BPJSKesehatanNo: String?,
    @Json(name = "BPJSKetenagakerjaanNo") val BPJSKetenagakerjaanNo: String?,
    @Json(name = "npwpNo") val npwpNo: String?,
    @Json(name = "compulsoryEditableFields") val compulsoryEditableFields: List<CompulsoryEditableFieldResponse>?,
    @Json(name = "alias") val alias: String?,
    @Json(name = "highestQualificationAttained") val highestQualificationAttained: String?,
    @Json(name = "postalCode") val postalCode: String?
) {
    // Turns the nullable response into a profile with no null fields. Plain text fields fall back
    // to "", while display fields (card type, nationality, marital status, race, gender, religion,
    // bank name, SWIFT code, qualification) fall back to "-" for null and for empty strings.
    // numberOfChildren maps null, "" and "-" to "0", so "-" becomes "0" and "3" stays "3". A
    // missing id or createdById gets a fresh random UUID, so mapping the same response twice gives
    // two different ids. isContractSigned is true when absent, and workPermitSelected is always false
    // whatever the server sends. The phone number loses its prefix (removePrefix) with "+" when the prefix is
    // null, but the stored prefix becomes "+65" when it is null or empty. The spouse prefix
    // defaults to "+60" only when null and keeps an empty string.
    fun toStaffProfile(): StaffProfile = StaffProfile(
        id = id ?: java.util.UUID.randomUUID().toString(),
        createdById = createdById ?: java.util.UUID.randomUUID().toString(),
        name = name ?: "",
        email = email ?: "",
        baseUrl = baseUrl ?: "",
        profilePicUrl = profilePicUrl ?: "",
        isFirstLogin = isFirstLogin ?: false,
        alreadyResetPassword = alreadyResetPassword ?: false,
        isFirstUpdate = isFirstUpdate ?: false,
        status = status ?: "Active",
        modulesActive = modulesActive ?: emptyList(),
        shgContribution = shgContribution ?: emptyList(),
        cardType = cardType?.takeIf { it.isNotEmpty() } ?: "-",
        nricFin = nricFin ?: "",
        nationality = nationality?.takeIf { it.isNotEmpty() } ?: "-",
        maritalStatus = maritalStatus?.takeIf { it.isNotEmpty() } ?: "-",
        race = race?.takeIf { it.isNotEmpty() } ?: "-",
        gender = gender?.takeIf { it.isNotEmpty() } ?: "-",
        dateOfBirth = dateOfBirth ?: "",
        numberOfChildren = numberOfChildren?.takeIf { it != "-" && it.isNotEmpty() } ?: "0",
        children = (children ?: emptyList()).map { StaffProfile.Child(it.name ?: "", it.dateOfBirth ?: "") },
        phoneNumber = phoneNumber?.removePrefix(phoneNumberPrefix ?: "+") ?: "",
        phoneNumberPrefix = phoneNumberPrefix?.takeIf { it.isNotEmpty() } ?: "+65",
        address1 = address1 ?: "",
        address2 = address2 ?: "",
        religion = religion?.takeIf { it.isNotEmpty() } ?: "-",
        bankDetails = StaffProfile.BankDetails(
            accountName = bankDetails?.accountName ?: "",
            fullBankEntity = bankDetails?.fullBankEntity?.takeIf { it.isNotEmpty() } ?: "-",
            branchCode = bankDetails?.branchCode ?: "",
            accountNumber = bankDetails?.accountNumber ?: "",
            fullBankEntityBic = bankDetails?.fullBankEntityBic?.takeIf { it.isNotEmpty() } ?: "-",
            country = bankDetails?.country ?: ""
        ),
        emergencyContacts = if (emergencyContacts.isNullOrEmpty()) {
            // A null list and an empty list both lead here and give exactly two blank contacts
            // from EmergencyContact's no-argument constructor. When the server does send contacts,
            // the else branch maps them one to one, so the count follows the payload. For example,
            // an empty array gives two contacts, a single contact gives one and three give three.
            // Any code that expects two entries sees that number only when the server sent none.
            // It gets one entry when the server sent one, and more when it sent more.
            listOf(
                StaffProfile.EmergencyContact(),
                StaffProfile.EmergencyContact()
            )
        } else {
            // Each number loses its own prefix (removePrefix), or "+" when that prefix is null. The
            // stored prefix is "+65" when it is null or empty, so an empty prefix reaches removePrefix as
            // "" but is stored as "+65".
            emergencyContacts.map { contact ->
                StaffProfile.EmergencyContact(
                    contact.contactName ?: "",
                    contact.homeOfficeNumber?.removePrefix(contact.homeOfficeNumberPrefix ?: "+") ?: "",
                    contact.homeOfficeNumberPrefix?.takeIf { it.isNotEmpty() } ?: "+65",
                    contact.mobileNumber?.removePrefix(contact.mobileNumberPrefix ?: "+") ?: "",
                    contact.mobileNumberPrefix?.takeIf { it.isNotEmpty() } ?: "+65",
                    contact.relationship?.takeIf { it.isNotEmpty() } ?: "-"
                )
            }
        },
        attachments = if (attachments.isNullOrEmpty()) {
            // A null list and an empty list both give an empty list here, so the domain profile
            // never holds null attachments. The result is the same as the assignments line further
            // down gets from a safe-call map with an emptyList fallback, though it is written as
            // an if expression. An empty payload array and a missing key cannot be told apart
            // after this mapping.
            emptyList()
        } else {
            // isNullOrEmpty carries a Kotlin contract, so in this else branch the compiler treats
            // attachments as non-null, and map needs no safe call. The emergencyContacts branch
            // above uses the same smart cast. Each AttachmentResponse is turned into a domain item
            // by its own toAttachment, in payload order, so the list keeps its size and order:
            // three attachments in the response give three attachments in the profile, in the same
            // sequence. If the if check were removed, this call would no longer compile without a
            // safe call.
            attachments.map { it.toAttachment() }
        },
        assignments = assignments?.map { it.toAssignment() } ?: emptyList(),
        isStudent = isStudent ?: false,
        statutoryCountry = statutoryCountry ?: "",
        identityType = identityType ?: "",
        workPermit = workPermit ?: false,
        workPermitExpiryDate = workPermitExpiryDate ?: "",
        workPermitSelected = false,
        incomeTaxNumber = incomeTaxNumber ?: "",
        passportNumber = passportNumber ?: "",
        spouseName = spouseName ?: "",
        spouseIdentityNumber = spouseIdentityNumber ?: "",
        spouseIncomeTaxNumber = spouseIncomeTaxNumber ?: "",
        spousePhoneNumber = spousePhoneNumber ?: "",
        spousePhoneNumberPrefix = spousePhoneNumberPrefix ?: "+60",
        firstPrGrantedDate = firstPrGrantedDate ?: "",
        studentPassExpiryDate = studentPassExpiryDate ?: "",
        remarks = remarks ?: "",
        familyDetails = familyDetails?.map { it.toFamilyDetails() } ?: emptyList(),
        clientAttachments = clientAttachments?.map { it.toClientAttachment() } ?: emptyList(),
        isContractSigned = isContractSigned ?: true,
        candidateEmploymentContractId = candidateEmploymentContractId ?: "",
        contractAttachmentId = contractAttachmentId ?: "",
        rbacTypes = rbacTypes ?: emptyList(),
        isSyncFromCandidate = isSyncFromCandidate ?: false,
        allowUserOnboarding = allowUserOnboarding ?: false,
        clientName = clientName ?: "",
        jobRole = jobRole ?: "",
        BPJSKesehatanNo = BPJSKesehatanNo ?: "",
        BPJSKetenagakerjaanNo = BPJSKetenagakerjaanNo ?: "",
        npwpNo = npwpNo ?: "",
        compulsoryEditableFields = compulsoryEditableFields?.map { it.toCompulsoryEditableField() } ?: emptyList(),
        alias = alias ?: "",
        highestQualificationAttained = highestQualificationAttained?.takeIf { it.isNotEmpty() } ?: "-",
        postalCode = postalCode ?: ""
    )
}
