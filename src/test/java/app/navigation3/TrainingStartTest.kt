package app.navigation3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lordazo.StaffStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Training from the start, logged in as the seed's staff member and opened from the menu: a course's module shows its
 * content and Finish completes the course; the external courses' tab lists the external course; a quiz opens, takes
 * answers and shows its result, and the list reads it completed; a finished course's Completed badge is readable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TrainingStartTest {
    private fun StaffStart.openTraining() {
        tap("Training")
        waitFor { "Internal Courses" in texts() }
    }

    @Test
    fun aCoursesModuleShowsItsContentAndFinishCompletesTheCourse() {
        StaffStart().use { app ->
            app.openTraining()
            app.tap("Anti-Money Laundering (AML)")
            app.tap("START")
            // The first module, its description above its picture's pager.
            app.waitFor { app.texts().any { it.startsWith("Anti-Money Laundering (AML) encompasses") } && "1/1" in app.texts() }
            app.tap("Next")
            app.waitFor { app.texts().any { it.startsWith("Identifying the common methods") } }
            repeat(4) { app.tap("Next") }
            app.tap("FINISH")
            app.tap("OK")
            app.waitFor { "Internal Courses" in app.texts() && "Completed" in app.texts() }
            // The finished course's card reads its full progress.
            app.waitFor { "Progress: 100%" in app.texts().dropWhile { it != "Anti-Money Laundering (AML)" }.take(4) }
        }
    }

    @Test
    fun theExternalCoursesTabListsTheExternalCourse() {
        StaffStart().use { app ->
            app.openTraining()
            assertTrue(app.texts().toString(), "First Aid and CPR Certification" !in app.texts())
            app.tap("External Courses")
            app.waitFor { "First Aid and CPR Certification" in app.texts() && "Anti-Money Laundering (AML)" !in app.texts() }
        }
    }

    @Test
    fun aQuizOpensTakesAnswersAndShowsItsResultAndReadsCompleted() {
        StaffStart().use { app ->
            app.openTraining()
            app.tap("Fire Safety")
            app.tap("START QUIZ")
            app.tap("Yes")
            app.waitFor { "What puts out an oil fire?" in app.texts() }
            app.tap("Foam")
            app.tap("SUBMIT")
            app.waitFor { "Correct!" in app.texts() }
            app.tap("OK")
            app.type("Blue")
            app.tap("SUBMIT")
            app.waitFor { "Incorrect!" in app.texts() }
            app.tap("OK")
            app.waitFor { "Result" in app.texts() && "Congratulations\nFinal score: 2 out of 5" in app.texts() }
            // The list reads the finished quiz as completed.
            app.pressBack()
            app.waitFor { "Completed" in app.texts().dropWhile { it != "Fire Safety" }.take(3) }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h2000dp")
    fun aFinishedCoursesCompletedBadgeIsReadableOnItsColour() {
        StaffStart().use { app ->
            app.openTraining()
            // The samples' finished course (SWP-14) reads Completed on the completed colour.
            app.waitFor { "Completed" in app.texts() }
            val bounds = app.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Completed" }.boundsInWindow
            val screen = app.activityController().get().window.decorView.let { view ->
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            }
            fun luminance(pixel: Int) = listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel)).map { (it / 255.0).let { c -> if (c <= 0.03928) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4) } }
                .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
            // Its strokes stand apart from the colour that fills most of its bounds.
            val pixels = (bounds.top.toInt() until bounds.bottom.toInt()).flatMap { y -> (bounds.left.toInt() until bounds.right.toInt()).map { x -> screen.getPixel(x, y) } }
            val fill = luminance(pixels.groupingBy { it }.eachCount().maxBy { it.value }.key)
            val contrast = pixels.maxOf { luminance(it).let { l -> (maxOf(l, fill) + 0.05) / (minOf(l, fill) + 0.05) } }
            assertTrue("$contrast on ${Integer.toHexString(pixels.groupingBy { it }.eachCount().maxBy { it.value }.key)}", contrast >= 3)
        }
    }
}
