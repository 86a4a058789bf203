/*
 * Callback run once per arriving attachment, which it appends to the shared list. When holder
 * matches the images content type, ignoring case, it also stores the attachment in that image slot
 * of the module numbered index. Once the collected count equals target's size, it clears the
 * downloading flag.
 */
package app.leave

import app.training.course.CourseLoadState
import app.types.ContentType
import com.lordazo.features.core.domain.model.Attachment
import java.util.Locale

internal class SubCategoryRenderer(
    private val attachments: ArrayList<Attachment>,
    private val source: CourseLoadState,
    private val target: List<Attachment>,
    private val index: Int,
    private val holder: String,
    private val position: Int,
) : (Attachment) -> Unit {

    override fun invoke(attachment: Attachment) {
        attachments.add(attachment)
        val courseState = source.courseState
        // With no course loaded, the attachment is still counted toward completion.
        if (courseState.value.data != null) {
            val course = courseState.value.data!!
            course.course.modules = course.course.modules.map { module ->
                if (index == module.number && holder.lowercase(Locale.ROOT) == ContentType.IMAGES.value.lowercase(Locale.ROOT)) {
                    // Needs position below module.images.size, else the index
                    // throws.
                    module.images[position].imageLocalAttachment = attachment
                }
                module
            }.toMutableList()
            // The course is mutated in place, and copy then replaces the state value so observers
            // receive a new one.
            courseState.value = courseState.value.copy(data = course)
        }

        // The check is equality, so the flag clears once, when the count reaches target.size.
        if (attachments.size == target.size) {
            source.isDownloadingAttachments.value = false
        }
    }
}
