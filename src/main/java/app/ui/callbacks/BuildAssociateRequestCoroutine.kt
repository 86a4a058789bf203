/*
 * Turns the loaded staff profile into an AssociateRequest and sends it through
 * updateProfileCoroutine on the IO dispatcher. Values the form shows as option labels are mapped
 * back through RosterFormOptions lists with ScreenHelpers.findKeysMatchingString. The request is
 * built in two stages. The constructor takes the fields shared by every country. Setters then add
 * the associate id, date of birth, phone, profile picture and the fields for Singapore, Malaysia
 * or Indonesia, chosen by statutoryCountry. It reads staffProfileState, selectedItems and
 * bitmapState and writes profileState and callback.staffProfile.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.roster.options.RosterFormOptions
import app.types.AttachmentType
import app.types.DocumentType
import app.ui.util.ScreenHelpers
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import errors.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Builds an AssociateRequest from the current profile and sends it. On success it stores the
 * result in profileState and passes it to callback. Cancellation is rethrown. Any other Throwable,
 * including one from building the request, goes to ErrorHandler instead, and callback is not called.
 */
internal suspend fun StaffProfileViewModel.buildAssociateRequestCoroutine(context: Context, associateId: String?, callback: SessionStore) {
    try {
        // With no loaded profile, a default StaffProfile() is used, so a request is still built
        // and sent from its default values.
        val data = this.staffProfileState.value.data ?: StaffProfile()
        // Malaysian profiles use their own marital status options
        val splitMaritalStatus = if (data.statutoryCountry.equals("Malaysia", ignoreCase = true)) {
            // The mapped marital status, not the raw profile value, goes into the request and is
            // reused later in the Malaysian Married check.
            ScreenHelpers.findKeysMatchingString(RosterFormOptions.maritalStatuses(), context, data.maritalStatus)
        } else {
            ScreenHelpers.findKeysMatchingString(RosterFormOptions.maritalStatusesWithSpouseWork(), context, data.maritalStatus)
        }
        // Bank fields are copied as they are, with no option mapping.
        val bankRequest = AssociateRequest.BankRequest(
            data.bankDetails.accountName,
            data.bankDetails.fullBankEntity,
            data.bankDetails.branchCode,
            data.bankDetails.accountNumber,
            data.bankDetails.fullBankEntityBic,
            data.bankDetails.country
        )
        // The constructor is positional, so the nulls and falses fill slots by order, and moving
        // an argument shifts every later field. Emergency phone numbers are sent as prefix plus
        // number, for example "+65" and "91234567" give "+6591234567". Attachment id and
        // isCompulsory are sent only for fromAdmin attachments and are null otherwise. Each file
        // is read and Base64-encoded here, so a file that cannot be read lands in the catch below.
        val associateRequest = AssociateRequest(
            null,
            data.name,
            data.nricFin,
            data.email,
            ScreenHelpers.findKeysMatchingString(RosterFormOptions.workPassTypes(), context, data.cardType),
            data.nationality,
            ScreenHelpers.findKeysMatchingString(RosterFormOptions.ethnicities(), context, data.race),
            ScreenHelpers.findKeysMatchingString(RosterFormOptions.genders(), context, data.gender),
            null,
            null,
            null,
            null,
            data.numberOfChildren,
            null,
            splitMaritalStatus,
            data.address1,
            data.address2,
            ScreenHelpers.findKeysMatchingString(RosterFormOptions.religions(), context, data.religion),
            data.emergencyContacts.map { value ->
                AssociateRequest.EmergencyContactRequest(
                    value.contactName,
                    ScreenHelpers.findKeysMatchingString(RosterFormOptions.emergencyContactRelations, context, value.relationship),
                    value.mobileNumberPrefix + value.mobileNumber,
                    null,
                    value.homeOfficeNumberPrefix + value.homeOfficeNumber,
                    null
                )
            },
            this.selectedItems.value.filterIsInstance<String>(),
            // Only attachments picked locally and not yet uploaded are sent
            data.attachments.filter { attachment ->
                attachment.file.file.length > 0 && attachment.url.length == 0
            }.map { attachment2 ->
                AttachmentRequest(if (attachment2.fromAdmin) attachment2.id else null, attachment2.file.extension, AttachmentFileUtils.encodeFileToBase64(File(attachment2.file.file), 0), attachment2.file.mime, attachment2.file.name, if (attachment2.fromAdmin) attachment2.isCompulsory else null)
            },
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            bankRequest,
            data.isStudent,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            if (data.remarks.length == 0) "" else data.remarks,
            if (data.studentPassExpiryDate.length == 0) "" else data.studentPassExpiryDate,
            if (data.firstPrGrantedDate.length == 0) "" else data.firstPrGrantedDate,
            data.familyDetails.map { value2 ->
                AssociateRequest.FamilyDetailsRequest(
                    value2.birthDate,
                    value2.dependant,
                    value2.fullName,
                    value2.identityNumber,
                    value2.nationality,
                    ScreenHelpers.findKeysMatchingString(RosterFormOptions.dependentRelationships(), context, value2.relationship),
                    AssociateRequest.FamilyDetailsRequest.MCYSClaimRequest(value2.mcysClaim.claimAmount.toInt(), value2.mcysClaim.claimDate, value2.mcysClaim.paidDate, value2.mcysClaim.closedDate)
                )
            },
            null,
            null,
            null,
            data.highestQualificationAttained,
            data.postalCode
        )
        // With a null associateId the field keeps whatever the constructor gave it.
        if (associateId != null) {
            associateRequest.associateId = associateId
        }
        // Empty date of birth or phone is not set at all. A phone is joined with its prefix, for
        // example "+60" and "123456789" give "+60123456789".
        if (data.dateOfBirth.length > 0) {
            associateRequest.dateOfBirth = data.dateOfBirth
        }
        if (data.phoneNumber.length > 0) {
            associateRequest.phoneNumber = data.phoneNumberPrefix + data.phoneNumber
        }
        // The bitmap is compressed to JPEG at quality 100 and Base64-encoded with flag 0
        // (Base64.DEFAULT), and it is named "profilePic".
        if (this.bitmapState.value != null) {
            val bitmap = this.bitmapState.value!!
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            associateRequest.profilePic = AttachmentRequest(null, AttachmentType.JPG.value, Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0), DocumentType.JPEG.value, "profilePic", null)
        }
        // Country checks ignore case and each compares against a different name, so at most one
        // country block applies.
        if (data.statutoryCountry.equals("Singapore", ignoreCase = true)) {
            if (data.identityType.length > 0) {
                associateRequest.identityType = data.identityType
            }
            // Work permit fields are set only for FIN identities. When workPermit is false the
            // expiry date is sent as an empty string, not the stored date.
            if (data.identityType.equals("FIN", ignoreCase = true)) {
                associateRequest.workPermit = data.workPermit
                if (data.workPermit) {
                    associateRequest.workPermitExpiryDate = data.workPermitExpiryDate
                } else {
                    associateRequest.workPermitExpiryDate = ""
                }
            }
        }
        // Tax and passport numbers are always set for Malaysia. The five spouse fields are sent
        // only when the status is Married, and as empty strings otherwise.
        if (data.statutoryCountry.equals("Malaysia", ignoreCase = true)) {
            associateRequest.incomeTaxNumber = data.incomeTaxNumber
            associateRequest.passportNumber = data.passportNumber
            // If the mapping gave null, the raw profile status is compared instead. The match is
            // exact, so "married" goes to the else branch.
            if ((splitMaritalStatus ?: data.maritalStatus) == "Married") {
                associateRequest.spouseName = data.spouseName
                associateRequest.spouseIdentityNumber = data.spouseIdentityNumber
                associateRequest.spouseIncomeTaxNumber = data.spouseIncomeTaxNumber
                associateRequest.spousePhoneNumber = data.spousePhoneNumber
                associateRequest.spousePhoneNumberPrefix = data.spousePhoneNumberPrefix
            } else {
                associateRequest.spouseName = ""
                associateRequest.spouseIdentityNumber = ""
                associateRequest.spouseIncomeTaxNumber = ""
                associateRequest.spousePhoneNumber = ""
                associateRequest.spousePhoneNumberPrefix = ""
            }
        }
        // Indonesian statutory numbers are copied without checking for empty values.
        if (data.statutoryCountry.equals("Indonesia", ignoreCase = true)) {
            associateRequest.BPJSKetenagakerjaanNo = data.BPJSKetenagakerjaanNo
            associateRequest.BPJSKesehatanNo = data.BPJSKesehatanNo
            associateRequest.npwpNo = data.npwpNo
        }
        // The request goes to the use case on the IO dispatcher. The coroutine resumes on the
        // caller's dispatcher before the states below are written.
        val expected = withContext(Dispatchers.IO) { updateProfileCoroutine(associateRequest) }
        // profileState and callback.staffProfile both receive the same returned profile object.
        this.profileState.value = UIState(false, data = expected)
        callback.staffProfile = expected
    } catch (e: CancellationException) {
        throw e
    } catch (th: Throwable) {
        // On failure the Throwable is handed to ErrorHandler together with profileState, and
        // callback.staffProfile keeps its previous value.
        ErrorHandler.handleError(th, this.profileState)
    }
}
