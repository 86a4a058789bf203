/*
 * Encodes the bitmap held in the view model as a JPEG, wraps it as a base64 attachment in a
 * profile-update request, and runs the update on the IO dispatcher. It then publishes the response
 * and reloads claims. Any failure along the way, including a selection that is not a Bitmap,
 * becomes an error state in claimsActionState.
 */
package manager.dashboard

import android.graphics.Bitmap
import android.util.Base64
import errors.ErrorHandler
import app.types.AttachmentType
import app.types.DocumentType
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.model.ManagerRequest
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadProfilePicCoroutine(
    private val viewModel: ManagerDashboardViewModel
) {

    suspend fun invoke() {
        try {
            val ext = AttachmentType.JPG.value
            val bitmap = viewModel.selectedItemState as Bitmap

            val output = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG quality, and the whole encoded image is held in
            // memory as a byte array.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)

            // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
            val base64 = Base64.encodeToString(output.toByteArray(), 0)

            val docType = DocumentType.JPEG.value

            val attachment = AttachmentRequest(
                file = base64,
                extension = ext,
                mime = docType,
                name = "profilePic"
            )

            val profileRequest = ManagerRequest(
                profilePic = attachment
            )

            // UpdateProfileCoroutine writes the use case's response into this holder once the call
            // returns.
            val holder = Ref.ObjectRef<Any?>()

            withContext(Dispatchers.IO) {
                UpdateProfileCoroutine(holder, viewModel, profileRequest).invoke()
            }

            viewModel.claimsActionState = UIState(
                isLoading = false,
                data = holder.element
            )

            // The reload runs only after a successful update; on any exception the catch block
            // skips it.
            viewModel.loadClaims()

        } catch (t: Throwable) {
            viewModel.claimsActionState = ErrorHandler.errorState(t)
        }
    }
}
