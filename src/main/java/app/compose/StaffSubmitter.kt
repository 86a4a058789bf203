/*
 * Turns the form state held by ManagerViewModel into an AssociateRequest and submits it to create
 * a staff member. It starts from the selected profile and rewrites each display value into its
 * key, with a "-" choice becoming null. It then adds the assignment templates from
 * attachmentsState and the Base64 files from assignmentsState. Only the use-case call runs on the
 * IO dispatcher, and the result or any error goes to viewModel.submitState.
 */
package app.compose

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import app.ui.util.ScreenHelpers.findKeysMatchingString
import app.ui.util2.ComposeAndroidUtils.stripPathSeparators
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class StaffSubmitter(private val viewModel: ManagerViewModel, private val context: Context) {
    suspend operator fun invoke() {
        var res: Any? = null
        try {
            // Fall back to an empty profile if none is selected
            val selectedStaffProfile: StaffProfile = viewModel.staffProfileState.value ?: StaffProfile()

            // Each step below overwrites one field of this request in place, starting from what
            // toAssociateRequest put there.
            val request: AssociateRequest = selectedStaffProfile.toAssociateRequest()

            // Format Date of Birth as dd/MM/yyyy
            if (selectedStaffProfile.dateOfBirth.isNotEmpty() && selectedStaffProfile.dateOfBirth != "-") {
                val iso = selectedStaffProfile.dateOfBirth
                request.dateOfBirth = DateTimeUtils.formatIsoDateTimeOrDefault(iso, pattern = "dd/MM/yyyy")
            } else {
                // Both the empty string and the "-" placeholder send null.
                request.dateOfBirth = null
            }

            // Format First Start Date to "dd/MM/yyyy"
            request.firstStartDate = DateTimeUtils.formatDateOrToday(0, pattern = "dd/MM/yyyy", date = java.time.LocalDate.now())

            // Map Work Pass Type from display name to key
            val cardTypeDisplay = request.cardType
            // A null cardType is looked up as "" rather than nulled; only the literal "-" gives
            // null.
            request.cardType = if (cardTypeDisplay == "-") null else findKeysMatchingString(
                RosterFormOptions.workPassTypes(),
                context,
                cardTypeDisplay ?: ""
            )

            // Nationality is kept unless "-" is selected
            val nationalityDisplay = request.nationality
            // Unlike the other choice fields, nationality is sent as displayed, with no key
            // lookup.
            request.nationality =
                if (nationalityDisplay == "-") null else nationalityDisplay

            // Marital Status from display name to key
            val maritalStatusDisplay = request.maritalStatus ?: ""
            // Null becomes "" before the check, so a missing value is looked up, not nulled;
            // gender, religion and race below work the same way.
            request.maritalStatus = if (maritalStatusDisplay == "-") null else findKeysMatchingString(
                RosterFormOptions.maritalStatuses(),
                context,
                maritalStatusDisplay
            )

            // Gender from display name to key
            val genderDisplay = request.gender ?: ""
            request.gender = if (genderDisplay == "-") null else findKeysMatchingString(
                RosterFormOptions.genders(),
                context,
                genderDisplay
            )

            // Number of Children - set to null if "0" is selected
            val numberOfChildrenDisplay = request.numberOfChildren
            // Only the exact string "0" is cleared; null and every other count pass through.
            request.numberOfChildren = if (numberOfChildrenDisplay == "0") null else numberOfChildrenDisplay

            // Religion from display name to key
            val religionDisplay = request.religion ?: ""
            request.religion = if (religionDisplay == "-") null else findKeysMatchingString(
                RosterFormOptions.religions(),
                context,
                religionDisplay
            )

            // Ethnicity from display name to key
            val ethnicityDisplay = request.race ?: ""
            request.race = if (ethnicityDisplay == "-") null else findKeysMatchingString(
                RosterFormOptions.ethnicities(),
                context,
                ethnicityDisplay
            )

            // Emergency Contact Relationships from display names to keys
            val emergencyContacts =
                request.emergencyContacts ?: emptyList()
            // Relationships get no "-" check, so every contact is looked up, with null as "". The
            // same contact instances are changed in place.
            request.emergencyContacts = emergencyContacts.map { contact: AssociateRequest.EmergencyContactRequest ->
                val initialRel = contact.relationship ?: ""
                contact.relationship = findKeysMatchingString(
                    RosterFormOptions.emergencyContactRelations,
                    context,
                    initialRel
                )
                contact
            }

            // Add assignments to the request
            request.assignments =
                viewModel.attachmentsState.value
                    .filter { it -> !it.template.isEmpty() }
                    .map { assignment: NewAssignment ->
                        if (assignment.template.containsKey("_id")) {
                            (assignment.template as MutableMap<String, Any>).remove("_id")
                        }
                        // Empty templates are dropped first; "_id" is removed from the map itself,
                        // so the NewAssignment in attachmentsState loses it too.
                        assignment.template as Map<String, Any>
                    }

            // Convert form attachments to AttachmentRequest with Base64 data
            request.attachmentsDatas =
                viewModel.assignmentsState.value
                    .map { attachment: Attachment ->
                        val file: AttachmentBase64File = attachment.file
                        // Each file is read from its path and encoded on the caller's dispatcher,
                        // not on IO.
                        AttachmentRequest(
                            file = AttachmentFileUtils.encodeFileToBase64(File(file.file), 0),
                            mime = file.mime,
                            extension = file.extension,
                            name = stripPathSeparators(attachment.name),
                        )
                    }

            withContext(Dispatchers.IO) {
                res = viewModel.managerCreateStaffUseCase.invoke(request)
            }

            // This class never sets isLoading true itself.
            viewModel.submitState.value = UIState(isLoading = false, data = res)
        } catch (e: Throwable) {
            // A failure in mapping, encoding or the call lands here, even when nothing was sent.
            handleError(e, viewModel.submitState)
        }
    }
}
