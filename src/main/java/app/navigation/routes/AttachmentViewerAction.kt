/*
 * Stores the given Attachment in an AttachmentViewModel, then navigates to the file viewer route,
 * all inside a function object that takes an Attachment. Every caseIndex value, the else branch
 * included, runs the same two steps in the same order: setAttachment first, then
 * NavigationHelper.navigate with true.
 */
package app.navigation.routes

import androidx.navigation.NavController
import app.attachment2.AttachmentViewModel
import app.navigation.FileRoute
import com.lordazo.features.core.domain.model.Attachment
import helpers.NavigationHelper

class AttachmentViewerAction(
    val attachmentRepository: AttachmentViewModel,
    val navController: NavController,
    val caseIndex: Int,
) : Function1<Attachment, Unit> {
    override fun invoke(attachment: Attachment) {
        // Branches 0, 1, 2 and else do the same thing, so any Int, negatives included, gives the
        // same result.
        when (this.caseIndex) {
            0 -> {
                // setAttachment runs before navigate, so the view model already holds this
                // attachment when the navigation call is made.
                this.attachmentRepository.setAttachment(attachment)
                NavigationHelper.navigate(
                    this.navController,
                    FileRoute.FILE_VIEWER.value,
                    true,
                )
            }
            1 -> {
                this.attachmentRepository.setAttachment(attachment)
                NavigationHelper.navigate(
                    this.navController,
                    FileRoute.FILE_VIEWER.value,
                    true,
                )
            }
            2 -> {
                this.attachmentRepository.setAttachment(attachment)
                NavigationHelper.navigate(
                    this.navController,
                    FileRoute.FILE_VIEWER.value,
                    true,
                )
            }
            else -> {
                this.attachmentRepository.setAttachment(attachment)
                NavigationHelper.navigate(
                    this.navController,
                    FileRoute.FILE_VIEWER.value,
                    true,
                )
            }
        }
    }
}
