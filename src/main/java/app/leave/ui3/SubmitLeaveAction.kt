package app.leave.ui3

import app.attachment.encodeFileToBase64
import app.roster.options.currentDateFormatted
import app.ui.dialog.asLocalTime
import app.ui.dialog.parseDateUsLocale
import app.ui.dialog.toIsoString
import app.ui.util2.stripPathSeparators
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.DescriptionRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import errorhandling.handle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a LeaveRequest from the view model's form state and submits it. The result or any
 * failure, including a bad selection index, ends up in submitState.
 */
internal suspend fun StaffLeaveViewModel.submitLeaveAction(isDraft: Boolean) {
    try {
        // With no sub-entitlements the sub type is an empty string. Otherwise the selected index
        // must be in range.
        val subLeaveType = if (leaveSubEntitlements.isEmpty()) "" else {
            val settings = leaveSubEntitlements[subEntitlementSelection.index]
            settings.type
        }
        // Continuous maternity always means an Am start and a Pm end, overriding isAgreed and
        // isHalfDay.
        val session = if (isContinuousMaternity) "Am" else if (isAgreed) "Am" else "Pm"
        val endSession = if (isContinuousMaternity) "Pm" else if (isHalfDay) "Am" else "Pm"

        // This local shadows the property, so the request reads this.endDate for the leave end. It
        // is empty unless maternity leave applies, which makes endDateTime null.
        val endDate = if (isMaternityLeave) submitDate.value.parseDateUsLocale("dd/MM/yyyy").atTime(0, 0, 0).toIsoString() else ""

        val requestCertificates: MutableList<DescriptionRequest> = mutableListOf()
        configurationState.value.forEach {
            requestCertificates.add(DescriptionRequest(it.label, it.description.trim()))
        }

        val requestAttachments: MutableList<AttachmentRequest> = mutableListOf()
        approvalDetailsState.value.forEach { attachment ->
            if (attachment.file.file.length > 0) {
                requestAttachments.add(AttachmentRequest(
                    fileType = attachment.file.extension,
                    uri = File(attachment.file.file).encodeFileToBase64(0),
                    format = attachment.file.mime,
                    name = attachment.file.name.stripPathSeparators()
                ))
            }
        }

        // With no assignment the id is an empty string.
        val assignment = getAssignment()

        // Hours-type leave takes its times from leaveDate and durationText and sends no sessions.
        // Other leave uses midnight and sessions. Empty lists and strings are sent as null.
        val request = LeaveRequest(
            id = assignment?.id.orEmpty(),
            isDraft = isDraft,
            leaveType = leaveEntitlements[entitlementSelection.index].leaveType,
            subLeaveType = subLeaveType,
            endDate = (if (isLeaveHoursType) this.endDate.parseDateUsLocale("dd/MM/yyyy").atTime(durationText.asLocalTime(currentDateFormatted)).toIsoString() else this.endDate.parseDateUsLocale("dd/MM/yyyy").atTime(0, 0, 0).toIsoString()),
            startDate = ((if (isLeaveHoursType) startDate.parseDateUsLocale("dd/MM/yyyy").atTime(leaveDate.value.asLocalTime(currentDateFormatted)).toIsoString() else startDate.parseDateUsLocale("dd/MM/yyyy").atTime(0, 0, 0).toIsoString())),
            startSession = if (isLeaveHoursType) null else session,
            endSession = if (isLeaveHoursType) null else endSession,
            reason = searchText.value,
            endDateTime = endDate.takeIf { it.isNotEmpty() },
            attachments = requestAttachments.takeIf { it.isNotEmpty() },
            deduction = deduction.takeIf { it.isNotEmpty() },
            descriptions = requestCertificates.takeIf { it.isNotEmpty() },
            isMaternityLeave = isMaternityLeave,
            isContinuousMaternity = isContinuousMaternity
        )
        // The use case runs on the IO dispatcher; state is updated after it returns.
        val result = withContext(Dispatchers.IO) { submitLeaveUseCase(request) }
        submitState.value = UIState(false, data = result)
        // Reset only after a successful submit.
        assignmentIndex.index = 0
    } catch (e: Throwable) {
        e.handle(submitState)
    }
}
