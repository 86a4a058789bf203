/*
 * Renders one pager page from a course module's image list. For a page index inside the list, it
 * loads a thumbnail of that image's local attachment. It wraps the thumbnail in a full-size click
 * target that passes the attachment to the handler, then shows it with a remembered action lambda.
 * Indices beyond the list draw nothing.
 */
package app.training.pager

import android.content.Context
import app.attachment.AttachmentFileUtils
import app.compose.helpers.PagerScope
import app.leave.DispatchLambda
import app.fendaza.LazyListConfigurator
import app.ui.support.AppHelpers
import app.viewer.AttachmentHandler
import com.lordazo.features.stafftraining.domain.Course
import androidx.compose.runtime.Composer

internal class PagerImageContent(
    val module: Course.CourseContent.Module,
    val context: Context,
    val callback: AttachmentHandler
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: PagerScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        // With 3 images, pages 0 to 2 render and page 3 renders nothing.
        if (p2 < module.images.size) {
            val attachment = module.images[p2].imageLocalAttachment
            val thumbnail =
                attachment?.let {
                    // The thumbnail stays null when the image has no local attachment.
                    AttachmentFileUtils.loadThumbnail(context, it)
                }
            // Only clickable when the attachment carries file content
            val clickable =
                androidx.compose.foundation.ModifierCalls.clickable(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                    (attachment?.file?.file ?: "").isNotEmpty(),
                    null,
                    AttachmentAction(attachment, callback),
                    6
                )
            val composer = p3 as Composer
            composer.startReplaceGroup(259177993)
            // The action lambda is created on first composition and stored in the slot, so later
            // recompositions reuse the same instance.
            var remembered = composer.rememberedValue()
            if (remembered == androidx.compose.runtime.Composer.Empty) {
                remembered = DispatchLambda(13)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onAction = remembered as (Any?) -> Unit
            composer.endReplaceGroup()
            LazyListConfigurator.showAvatarImage(
                clickable, null, null, thumbnail, null, false, false, false, false, true, 2131231043, 0, null,
                AppHelpers.defaultScale, 0L, false, onAction, composer, 905973760, 1575936, 55542
            )
        }
    }

}
