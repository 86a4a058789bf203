/*
 * Builds a LeaveRequest from the same form state that submission uses and sends it through
 * updateLeaveUseCase on the IO dispatcher to change an existing leave. Subtype, sessions, dates,
 * certificates and attachments are derived exactly as on the submit path. The result or error is
 * written to updateLeaveState, and on success assignmentIndex is set from isDraft.
 */
package app.leave.ui3

import app.attachment.AttachmentFileUtils
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import app.ui.util2.ComposeAndroidUtils
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.DescriptionRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import errors.ErrorHandler
import java.io.File
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same as submitLeaveAction except: no assignment id is sent, remarks go as the leave's id, and the
 * outcome goes to updateLeaveState.
 */
internal suspend fun StaffLeaveViewModel.updateLeaveAction(isDraft: Boolean) {
    try {
        // Empty sub-entitlements give an empty subtype; otherwise subEntitlementSelection indexes
        // the list directly, and an out-of-range value ends in the catch.
        val subLeaveType = if (leaveSubEntitlements.isEmpty()) "" else {
            val settings = leaveSubEntitlements[subEntitlementSelection]
            settings.type
        }
        // Continuous maternity leave always gives an Am start and a Pm end; otherwise agreed sets
        // the start half and confirmed the end half.
        val session = if (isContinuousMaternity) "Am" else if (agreed) "Am" else "Pm"
        val endSession = if (isContinuousMaternity) "Pm" else if (confirmed) "Am" else "Pm"

        // Only maternity leave parses submitDate as dd/MM/yyyy at 00:00:00 for eddDate; any other
        // leave leaves it empty, so the request carries null.
        val endDate = if (isMaternityLeave) DateTimeUtils.toIsoString(DateTimeUtils.parseLocalDate(submitDate, "dd/MM/yyyy").atTime(0, 0, 0)) else ""

        val requestCertificates: MutableList<DescriptionRequest> = mutableListOf()
        configurationState.value.forEach {
            requestCertificates.add(DescriptionRequest(it.label, it.description.trim()))
        }

        val requestAttachments: MutableList<AttachmentRequest> = mutableListOf()
        // Attachments with an empty path are dropped; each kept file is base64-encoded whole
        // before the request is built.
        attachments.forEach { attachment ->
            if (attachment.file.file.length > 0) {
                requestAttachments.add(AttachmentRequest(
                    extension = attachment.file.extension,
                    file = AttachmentFileUtils.encodeFileToBase64(File(attachment.file.file), 0),
                    mime = attachment.file.mime,
                    name = ComposeAndroidUtils.stripPathSeparators(attachment.file.name)
                ))
            }
        }

        // The new reason comes from searchText; the view model's remarks hold the id of the leave
        // being edited.
        val reason = remarks

        // For hour-based leave, leaveDate gives the start time and durationText the end time, and
        // both Am/Pm fields are null; day leave uses midnight on both dates. Unlike submission, no
        // assignmentId is set here.
        val request = LeaveRequest(
            isDraft = isDraft,
            leaveType = leaveEntitlements[entitlementSelection].leaveType,
            leaveSubtype = subLeaveType,
            endDate = DateTimeUtils.toIsoString(if (isLeaveHoursType) DateTimeUtils.parseLocalDate(endDateText, "dd/MM/yyyy").atTime(DateTimeUtils.parseLocalTime(durationText, RosterFormOptions.getCurrentDateFormatted(), TimeZone.getDefault())) else DateTimeUtils.parseLocalDate(endDateText, "dd/MM/yyyy").atTime(0, 0, 0)),
            startDate = DateTimeUtils.toIsoString(if (isLeaveHoursType) DateTimeUtils.parseLocalDate(startDateText, "dd/MM/yyyy").atTime(DateTimeUtils.parseLocalTime(leaveDate, RosterFormOptions.getCurrentDateFormatted(), TimeZone.getDefault())) else DateTimeUtils.parseLocalDate(startDateText, "dd/MM/yyyy").atTime(0, 0, 0)),
            startAmPm = if (isLeaveHoursType) null else session,
            endAmPm = if (isLeaveHoursType) null else endSession,
            remarks = searchText,
            eddDate = endDate.takeIf { it.isNotEmpty() },
            docs = requestAttachments.takeIf { it.isNotEmpty() },
            description = requestCertificates.takeIf { it.isNotEmpty() },
            leaveId = reason,
            isMaternityLeave = isMaternityLeave,
            isContinousMaternity = isContinuousMaternity
        )
        val result = withContext(Dispatchers.IO) { updateLeaveUseCase(request) }
        updateLeaveState = UIState(false, data = result)
        // After success a draft sets assignmentIndex to 2 and a final update resets it to 0; on
        // failure it keeps its value.
        assignmentIndex = if (isDraft) 2 else 0
    } catch (e: Throwable) {
        // Errors from date parsing, file encoding or the use case all end here as the update error
        // state.
        updateLeaveState = ErrorHandler.errorState(e)
    }
}
