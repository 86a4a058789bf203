/*
 * Drives a quiz screen of the training graph in Robolectric by reading and pressing Compose
 * semantics nodes directly. open hosts the graph in a bare activity, hands the quiz to
 * NavActionHandler and waits for it to show. nodes, texts, click and type then read and act on the
 * screen's unmerged semantics tree and on a showing dialog's. Each test builds a Quiz through quiz
 * and option, clicks through it, and checks both the shown texts and the fields of that same Quiz
 * object afterwards, such as status, isCorrect and each answer's choosed.
 */
package app.quiz.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.navigation.routes.NavActionHandler
import app.navigation3.TrainingRoutes
import app.navigation3.registerTrainingDestinations
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import com.lordazo.features.stafftraining.domain.Quiz
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A quiz that the training graph opens (NavActionHandler's quiz kind) on the first commit's quiz
 * screen: started from its welcome page, each answer graded as it is checked, then its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class QuizRouteTest {
    @After
    fun stop() = stopKoin()

    /**
     * Set inside the composition, so open runs nodes, which idles the main looper, before it uses
     * nav.
     */
    private lateinit var nav: NavHostController
    /**
     * The Compose root of the activity's own window, found once by open and read again by every
     * nodes call.
     */
    private lateinit var screen: RootForTest

    private fun open(quiz: Quiz) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Both come from Koin's global context, so a Koin context holding them must already be
        // running when open is called.
        val session = GlobalContext.get().get<SessionStore>()
        val attachments = GlobalContext.get().get<AttachmentViewModel>()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = TrainingRoutes.TRAINING_ROUTE.value) { registerTrainingDestinations(this, nav, session, attachments) }
        }
        // Walks the window's views depth-first and takes the first RootForTest, the Compose host
        // that setContent added.
        screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        nodes()
        // The quiz goes in through NavActionHandler with its id and the Quiz object. The polling
        // loop after it gives up quietly after 50 tries, each idling 20 × 50 ms of looper time
        // plus a 50 ms real sleep, so a quiz that never shows fails at the test's first assertion
        // instead.
        NavActionHandler(11, nav)(quiz.id, quiz)
        // The quiz comes in after the loader's short wait.
        repeat(50) { if ("Quiz" !in texts()) Thread.sleep(50) }
    }

    /** The screen's nodes, and those of the start prompt while it shows (a dialog has a window of its own). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        // Twenty 50 ms idles move the main looper through one second of virtual time, so delayed
        // posts and animations within that span run before the tree is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Only the most recent dialog counts, and only while it is showing, so a dismissed prompt
        // drops out of the roots.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        // A dialog has a window of its own, so its RootForTest views are added as extra roots
        // beside the screen.
        val roots = listOf(screen) + (dialog?.let { views(it).filterIsInstance<RootForTest>() } ?: emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Measuring first brings the semantics up to date with the last state change. The unmerged
        // tree keeps each text in its own node, which is why a label and its value read as two
        // entries.
        return roots.flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(text: String) {
        // Matches the node's whole joined text, so a partial label is not found; the error lists
        // the texts that are there.
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text } ?: error("$text not in ${texts()}")
        // A text is often a child of the clickable element, so the walk climbs from the node
        // itself through its parents to the first one with OnClick.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun type(text: String) {
        // Types into the first node with SetText in tree order, the first text field on the screen
        // or the prompt.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun option(text: String, correct: Boolean) = Quiz.Question.Answer(text, false, correct, "")

    /**
     * The question count comes from the number of questions passed in, and every quiz starts as
     * "Scheduled".
     */
    private fun quiz(vararg questions: Quiz.Question) = Quiz("q1", "Fire safety", 0, "Ten minutes on fire safety.", questions.size,
        HoursMinutes(), "Scheduled", "2025-01-01T00:00:00.000+07:00", "2099-01-01T00:00:00.000+07:00", "", true, "", null, "", "",
        questions.toList())

    @Test
    fun takingAQuizGradesEachAnswerAndShowsTheResult() {
        // The last number of each question is its score: "5 out of 5" is 2 + 3 with both answered
        // right.
        val quiz = quiz(
            Quiz.Question("", "Multiple Choice", listOf(option("Water", false), option("Foam", true)), "Foam smothers oil.", null,
                emptyList(), 1, "What puts out an oil fire?", 2),
            Quiz.Question("", "Short Answer", emptyList(), "Red is for water.", null, listOf("red"), 2, "Colour of a water extinguisher?", 3),
        )
        open(quiz)
        assertTrue(texts().toString(), "Ten minutes on fire safety." in texts())
        click("START QUIZ")
        click("Yes")
        // Confirming the start prompt marks the Quiz object itself as Ongoing.
        assertEquals("Ongoing", quiz.status)
        assertTrue(texts().toString(), "Question 1 of 2" in texts() && "What puts out an oil fire?" in texts())
        click("Foam")
        click("SUBMIT")
        assertTrue(texts().toString(), "Correct!" in texts() && "Foam smothers oil." in texts())
        click("OK")
        // The accepted answer is "red"; the test expects the surrounding spaces to be ignored when
        // it is graded.
        type(" red ")
        click("SUBMIT")
        assertTrue(texts().toString(), "Correct!" in texts())
        click("OK")
        // Past the last question the quiz is completed (its bar only looks through the questions
        // again, with nothing past the result) and scored.
        assertTrue(texts().toString(), "Result" in texts() && "Congratulations\nFinal score: 5 out of 5" in texts())
        // On the result page only Previous is left: there is no Next and no OK dialog.
        assertTrue(texts().toString(), "Previous" in texts() && "Next" !in texts() && "OK" !in texts())
    }

    @Test
    fun aCompletedQuizIsLookedThroughToItsResult() {
        // A completed quiz keeps its earlier grades in isCorrect. Only the first question, worth
        // 2, is right, so the result reads 2 out of 5 without any answer being given.
        val quiz = quiz(
            Quiz.Question("", "Short Answer", emptyList(), "", true, listOf("foam"), 1, "What puts out an oil fire?", 2),
            Quiz.Question("", "Short Answer", emptyList(), "", false, listOf("red"), 2, "Colour of a water extinguisher?", 3),
        ).apply { status = "Completed" }
        open(quiz)
        // The welcome page counts the questions; Next goes on past the last one to the result.
        assertTrue(texts().toString(), texts().windowed(2).contains(listOf("Number of questions: ", "2")))
        // Three presses of Next: welcome page to question 1, question 1 to question 2, and
        // question 2 to the result.
        repeat(3) { click("Next") }
        assertTrue(texts().toString(), "Result" in texts() && "Congratulations\nFinal score: 2 out of 5" in texts() && "Next" !in texts())
    }

    @Test
    fun anUnansweredQuestionIsRefusedAndAPartOfTheRightOptionsIsWrong() {
        val quiz = quiz(
            Quiz.Question("", "Multiple Choice", listOf(option("Exit signs", true), option("Alarms", true), option("Plants", false)),
                "Both are checked monthly.", null, emptyList(), 1, "What is checked monthly?", 4),
        )
        open(quiz)
        click("START QUIZ")
        click("Yes")
        click("SUBMIT")
        // Idles the looper so that the refusal's toast has been posted before it is read.
        nodes()
        assertEquals("Error: Should select answer", ShadowToast.getTextOfLatestToast())
        // A refused submit leaves the question ungraded.
        assertEquals(null, quiz.questions[0].isCorrect)
        // Only one of the two right options is picked, so the answer counts as wrong.
        click("Exit signs")
        click("SUBMIT")
        assertTrue(texts().toString(), "Incorrect!" in texts())
        assertEquals(false, quiz.questions[0].isCorrect)
        assertEquals(listOf(true, false, false), quiz.questions[0].answers.map { it.choosed })
    }
}
