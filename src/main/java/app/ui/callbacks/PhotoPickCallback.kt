package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * The header's picture control (kind 0): no attachment waits for a file, so the picked image
 * becomes the profile picture; the file picker opens on images.
 */
class PhotoPickCallback(
    val viewModel: StaffProfileViewModel,
    val permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val fileLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.pendingAttachment.value = null
        fileLauncher.launch("image/*")
    }
}
