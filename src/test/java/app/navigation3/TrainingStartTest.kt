package app.navigation3

import com.lordazo.StaffStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Training from the start, logged in as the seed's staff member and opened from the menu: a course's module shows its
 * content and Finish completes the course; the external courses' tab lists the external course; a quiz opens, takes
 * answers and shows its result, and the list reads it completed.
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
}
