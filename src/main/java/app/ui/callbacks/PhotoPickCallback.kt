package app.ui.callbacks

/**
 * The header's picture control (kind 0): no attachment waits for a file, so the picked image
 * becomes the profile picture; the file picker opens on images.
 */
class PhotoPickCallback(
    val viewModel: StaffProfileViewModel,
    val permissionLauncher: nb.j,
    val fileLauncher: kb.u_2,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.pendingAttachment.value = null
        fileLauncher.launch("image/*")
    }
}
