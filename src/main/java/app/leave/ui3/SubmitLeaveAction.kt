/*
 * Turns the view model's form state into a LeaveRequest and submits it through submitLeaveUseCase
 * on the IO dispatcher. It resolves the subtype, the half-day sessions and the optional
 * expected-delivery date, and gathers certificate descriptions and base64-encoded attachments. The
 * outcome goes to submitLeaveState rather than being returned, so the UI reads success or error
 * from there.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * isDraft is passed through unchanged, so the same path either saves a draft or makes a final
 * submission.
 */
internal suspend fun StaffLeaveViewModel.submitLeaveAction(isDraft: Boolean) {
    try {
        // With no sub-entitlements the subtype is sent as empty; otherwise subEntitlementSelection
        // must be a valid index, or the lookup throws and lands in the catch.
        val subLeaveType = if (leaveSubEntitlements.isEmpty()) "" else {
            val settings = leaveSubEntitlements[subEntitlementSelection]
            settings.type
        }
        // Continuous maternity leave forces an Am start and a Pm end. Otherwise agreed picks the
        // start half and confirmed the end half, so agreed=false and confirmed=true gives a Pm
        // start and an Am end.
        val session = if (isContinuousMaternity) "Am" else if (agreed) "Am" else "Pm"
        val endSession = if (isContinuousMaternity) "Pm" else if (confirmed) "Am" else "Pm"

        // Only maternity leave sends submitDate, parsed as dd/MM/yyyy and set to midnight in ISO
        // form; the empty string for other leave becomes a null eddDate below.
        val endDate = if (isMaternityLeave) DateTimeUtils.toIsoString(DateTimeUtils.parseLocalDate(submitDate, "dd/MM/yyyy").atTime(0, 0, 0)) else ""

        val requestCertificates: MutableList<DescriptionRequest> = mutableListOf()
        configurationState.value.forEach {
            requestCertificates.add(DescriptionRequest(it.label, it.description.trim()))
        }

        val requestAttachments: MutableList<AttachmentRequest> = mutableListOf()
        // Attachments whose stored path is empty are skipped; the rest are read and encoded here,
        // before the switch to the IO dispatcher, and their names pass through
        // stripPathSeparators.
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

        val assignment = selectedAssignment

        // Hour-based leave joins each date to a parsed time, leaveDate for the start and
        // durationText for the end, and sends null Am/Pm. Other leave uses midnight on both dates
        // with the sessions above. Empty lists and the empty eddDate are sent as null.
        val request = LeaveRequest(
            assignmentId = assignment?.id.orEmpty(),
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
            isMaternityLeave = isMaternityLeave,
            isContinousMaternity = isContinuousMaternity
        )
        val result = withContext(Dispatchers.IO) { submitLeaveUseCase(request) }
        submitLeaveState = UIState(false, data = result)
        // assignmentIndex is reset to 0 only after the use case returns successfully.
        assignmentIndex = 0
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still cancels; any other error becomes
        // submitLeaveState through ErrorHandler.
        if (e is CancellationException) throw e
        submitLeaveState = ErrorHandler.errorState(e)
    }
}
