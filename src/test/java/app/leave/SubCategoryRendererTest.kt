/*
 * Exercises SubCategoryRenderer on a course of two modules held in a CourseLoadState whose
 * download flag starts raised. Each renderer is built with the same received-attachments list, the
 * state, a target of two attachments, 2, "images" and an index of 0 or 1. Each is then invoked
 * with one downloaded attachment.
 */
package app.leave

import app.training.course.CourseLoadState
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A module's downloaded images: each one that comes in is set on its image of the module whose
 * number matches, and the download flag clears only once all have come in.
 */
class SubCategoryRendererTest {
    @Test
    fun setsEachImageOnItsModuleAndClearsTheFlagOnceAllAreIn() {
        // Each image uses its link for both of its link fields.
        fun image(link: String) = Course.CourseContent.Module.Image("", link, link)
        // Module number 1 must stay untouched, since only module number 2 is targeted.
        val other = Course.CourseContent.Module("Intro", "Images", number = 1, images = listOf(image("x")))
        val pictures = Course.CourseContent.Module("Pictures", "Images", number = 2, images = listOf(image("a"), image("b")))
        val course = Course("c1", "", "Course", "", "", "Internal Course", 0, "",
            Course.CourseContent("", "", "", mutableListOf(other, pictures)), "", status = "Ongoing")
        val state = CourseLoadState()
        state.uiState.value = UIState(data = course)
        state.isDownloadingAttachments.value = true
        val attachments = ArrayList<Attachment>()
        val target = listOf(Attachment(url = "a"), Attachment(url = "b"))

        // First of two: the image lands at index 0 of module number 2, and the flag stays up while
        // one attachment of the target is still missing.
        SubCategoryRenderer(attachments, state, target, 2, "images", 0).invoke(Attachment(url = "a"))
        assertEquals("a", pictures.images[0].imageLocalAttachment?.url)
        assertNull(other.images[0].imageLocalAttachment)
        assertTrue(state.isDownloadingAttachments.value)

        // Second of two, read back through courseState: the image lands at index 1 and the flag
        // clears.
        SubCategoryRenderer(attachments, state, target, 2, "images", 1).invoke(Attachment(url = "b"))
        assertEquals("b", state.courseState.value.data!!.course.modules[1].images[1].imageLocalAttachment?.url)
        assertFalse(state.isDownloadingAttachments.value)
    }
}
