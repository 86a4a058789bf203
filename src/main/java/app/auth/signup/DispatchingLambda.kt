package app.auth.signup

import app.dialog2.createDialog
import com.canhub.cropper.CropImageView
import app.jobapply.model.JobApplyActions
import com.lordazo.R
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer.FileViewerFragment
import managermenu.fileviewer.FileViewerCallback

/**
 * The error callback that openAttachment is handed: the message that no app could open the file.
 * Kind 7 shows it on the file viewer in a one-button dialog, kept in the fragment's messageDialog so
 * that OK (FileViewerCallback kind 2) closes it; kind 25 shows it on the staff menu, where OK closes it.
 * Kind 24 is a job's details' tap on another job: it opens that job's details by its id.
 * Kind 14 takes the job application screen's cropped image on.
 */
class DispatchingLambda(val kind: Int, val fragment: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Kind 14 is the job application screen's cropper answer: a cropped image goes to the
        // screen's picked-file handler; a cancelled crop hands on nothing.
        if (kind == 14) {
            val crop = result as CropImageView.CropResult
            if (crop.isSuccessful) (fragment as (Any?) -> Unit)(crop.uriContent)
            return
        }
        val message = result as String
        when (kind) {
            24 -> (fragment as JobApplyActions).openJob(message)
            25 -> {
                val menu = fragment as MenuFragment
                val activity = menu.activity ?: return
                createDialog(message = message, positiveButtonText = menu.getString(R.string.label_ok), onPositiveButtonTap = {})
                    .show(activity.supportFragmentManager, null)
            }
            else -> {
                val viewer = fragment as FileViewerFragment
                // Without an attached activity there is no fragment manager to show the dialog on.
                val activity = viewer.activity ?: return
                val dialog = createDialog(
                    message = message,
                    positiveButtonText = viewer.getString(R.string.label_ok),
                    onPositiveButtonTap = FileViewerCallback(viewer, 2),
                )
                viewer.messageDialog = dialog
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }
}
