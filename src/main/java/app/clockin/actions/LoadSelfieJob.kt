/*
 * Loads the staff profile on the IO dispatcher and looks among its attachments for the base
 * selfie. If that attachment has a URL, it downloads the image, reporting progress to
 * downloadSelfieState and publishing the profile with the image to timesheetConfigState on
 * completion. Without a URL, the profile is published unchanged. The profile is then saved through
 * the SessionStore, and any throwable is reported to timesheetConfigState.
 */
package app.clockin.actions

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import errors.handleError
import app.types.DocumentType2
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSelfieJob(
    context: Context,
    imageLoader: SessionStore,
    viewModel: StaffViewModel,
) {
    try {
        val profile = Ref.ObjectRef<StaffProfile>()
        withContext(Dispatchers.IO) { fetchProfileJob(viewModel, profile) }

        // The name comparison ignores case, and the first match wins. With no attachments,
        // selfieUrl is null.
        val attachment = profile.element.attachments.firstOrNull {
            it.name.equals(DocumentType2.BASE_SELFIE_PICTURE.value, ignoreCase = true)
        }
        val selfieUrl = attachment?.url

        if (selfieUrl != null) {
            val downsample = AttachmentFileUtils.downsampleOptions
            AttachmentFileUtils.downloadAttachment(
                context,
                imageLoader,
                DocumentType2.BASE_SELFIE_PICTURE.value,
                selfieUrl,
                false,
                onStart = { dl -> viewModel.downloadSelfieState.value = dl },
                onComplete = { dl ->
                    viewModel.downloadSelfieState.value = dl
                    viewModel.timesheetConfigState.value =
                        UIState(false, data = profile.element.copy(profileImage = dl.data))
                },
            )
        } else {
            viewModel.timesheetConfigState.value = UIState(false, data = profile.element)
        }
        // This runs in both branches and saves profile.element as it was fetched, not the copy
        // that carries the downloaded image.
        imageLoader.saveStaffProfile(profile.element)
    } catch (ex: Throwable) {
        ex.handleError(viewModel.timesheetConfigState)
    }
}
