/*
 * Builds a one-entry clock-in request for the assignment at the current scroll position,
 * optionally attaching the selected reminder bitmap as a rotated, Base64-encoded JPEG, and submits
 * it on the IO dispatcher. The submission fills a Ref holder, and its content reaches submitState
 * only after the IO block returns. Any throwable is routed into submitState by handleError,
 * including a failed cast or a missing id.
 */
package app.clockin.actions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import app.types.AttachmentType
import app.types.DocumentType
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest.TimesheetDetailRequest
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlin.jvm.internal.Ref

internal suspend fun buildAndSubmitTimesheet(
    viewModel: StaffViewModel,
    lat: Double,
    lon: Double,
    notes: String
) {
    try {

        // The scroll index picks the entry from the loaded list; a missing list, a missing entry
        // or a null id throws here, which ends in the catch below.
        val id = (viewModel.timesheetState.value.data as List<Assignment?>?)
            ?.get(viewModel.scrollIndex.intValue)?.id!!

        val attachmentRequest = if (viewModel.selectedReminder != null) {
            val attType = AttachmentType.JPG
            val bitmap = viewModel.selectedReminder as Bitmap
            val matrix = Matrix()
            // A 270 degree rotation swaps width and height, so a 640x480 image becomes 480x640.
            matrix.postRotate(270f)

            val rotatedImg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG quality setting, so the least detail is lost.
            rotatedImg.compress(
                Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream
            )
            // Flag 0 is Base64.DEFAULT, which wraps the encoded text with line breaks.
            val byteArray = Base64.encodeToString(
                byteArrayOutputStream.toByteArray(), 0
            )

            AttachmentRequest(
                extension = attType.value,
                file = byteArray,
                mime = DocumentType.JPEG.value,
                name = UUID.randomUUID().toString()
            )

        } else {
            null
        }

        val li = listOf(
            TimesheetDetailRequest(
                assignmentId = id,
                clockInPicture = attachmentRequest,
                clockInPostalCode = "",
                clockInLat = lat,
                clockInLng = lon,
                clockInRemarks = notes,
                clockInTimeFromBackend = true
            )
        )


        val request = TimesheetRequest(timesheets = li)


        if (
            viewModel.selectedAssignment != null
        ) {
            val item1 = viewModel.selectedAssignment as CostCenter

            val item2 = request.timesheets

            if (item2 != null) {
                // The cost center id is set on the first and only detail entry after the request
                // is built, so it is sent with that entry.
                item2.get(0)?.costCenter = item1.id
            }
        }

        val result = Ref.ObjectRef<List<Timesheet?>?>()

        withContext(
            Dispatchers.IO
        ) { submitTimesheets(viewModel, request, result) }

        viewModel.submitState.value =
            UIState(
                false,
                data = (result.element),
            )

    } catch (throwable: Throwable) {
        throwable.handleError(
            viewModel.submitState
        )
    }
}
