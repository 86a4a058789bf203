package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.types.DocumentType2
import com.lordazo.features.core.domain.model.Attachment

/**
 * The signature page's pick (kind 0): the profile's signature attachment (a new one when it has
 * none) waits for the image that the file picker, opened through [onPickFile], brings.
 */
class PhotoActionCallback(
    val viewModel: StaffProfileViewModel,
    val onPickFile: Function2<*, *, *>,
    val permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val fileLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val signature = viewModel.staffProfileState.value.data?.attachments
            ?.find { it.name.equals(DocumentType2.SIGNATURE.value, true) }
            ?: Attachment(name = DocumentType2.SIGNATURE.value)
        @Suppress("UNCHECKED_CAST")
        (onPickFile as Function2<Any?, Any?, Any?>).invoke(signature, fileLauncher)
    }
}
