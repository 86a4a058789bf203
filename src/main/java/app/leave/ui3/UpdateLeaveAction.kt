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
 * Same as submitLeaveAction except: no assignment id is sent, remarks go as oldReason, and the
 * outcome goes to updateState.
 */
internal suspend fun StaffLeaveViewModel.updateLeaveAction(isDraft: Boolean) {
    try {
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

        // The new reason comes from searchText; the previous remarks are sent alongside it as
        // oldReason.
        val reason = remarks

        // Hours-type leave gets clock times and null sessions; other leave gets midnight and
        // sessions.
        val request = LeaveRequest(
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
            oldReason = reason,
            isMaternityLeave = isMaternityLeave,
            isContinuousMaternity = isContinuousMaternity
        )
        val result = withContext(Dispatchers.IO) { updateLeaveUseCase(request) }
        updateState.value = UIState(false, data = result)
        // After a successful update a draft sets index 2 and a non-draft sets 0.
        assignmentIndex.index = if (isDraft) 2 else 0
    } catch (e: Throwable) {
        e.handle(updateState)
    }
}
