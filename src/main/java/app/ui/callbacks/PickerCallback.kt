package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/** A document row's upload (kind 1): the tapped attachment waits for the file that the picker, opened through [onPickFile], brings. */
class PickerCallback(
    val onPickFile: Function2<*, *, *>,
    val permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val fileLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(attachment: Any?) {
        @Suppress("UNCHECKED_CAST")
        (onPickFile as Function2<Any?, Any?, Any?>).invoke(attachment, fileLauncher)
    }
}
