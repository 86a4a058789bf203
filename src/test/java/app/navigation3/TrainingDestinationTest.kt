package app.navigation3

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import com.lordazo.features.stafftraining.domain.Course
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The staff menu's training graph: its list of courses on the first commit's tabbed list, and a course opened on the first commit's
 * course screen, where Start makes it ongoing and Finish, on its last module, asks, then completes
 * it and goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TrainingDestinationTest {
    @After
    fun stop() = stopKoin()

    private lateinit var nav: NavHostController
    private lateinit var screen: RootForTest

    private fun start() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val session = GlobalContext.get().get<SessionStore>()
        val attachments = GlobalContext.get().get<AttachmentViewModel>()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = TrainingRoutes.TRAINING_ROUTE.value) { registerTrainingDestinations(this, nav, session, attachments) }
        }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
    }

    /** The nodes of the screen and of the dialogs over it. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { d -> views(d.window!!.decorView).firstOrNull { it is RootForTest } as RootForTest? }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return (listOf(screen) + dialogs).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(text: String) {
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun listsTheCoursesAndOpensOne() {
        start()
        // The first commit's tabbed list: the internal courses' tab, each card with its progress, dates and status.
        val listed = texts()
        assertTrue(listed.toString(), "Internal Courses" in listed && "Anti-Money Laundering (AML)" in listed &&
            "Progress: 0%" in listed && "Scheduled" in listed && listed.any { it.startsWith("End date: ") })
        click("Anti-Money Laundering (AML)")
        // The course opens on its introduction, the course's subtitle, under the screen's bar, and it can be started.
        val course = texts()
        assertTrue(course.toString(), "AML Overview & Laws" in course && "START" in course && "Training" in course)
    }

    @Test
    fun startingAndFinishingACourseChangesItsStatus() {
        start()
        nodes()
        val module = Course.CourseContent.Module("Safety", "Text", text = "Wear a helmet.", number = 1)
        val course = Course("c9", "", "Site safety", "2025-01-01T00:00:00.000+07:00", "2025-12-31T00:00:00.000+07:00",
            "Internal Course", 0, "", Course.CourseContent("", "Welcome", "About the course", mutableListOf(module)), "", status = "Scheduled")
        nav.currentBackStackEntry!!.savedStateHandle["course"] = course
        nav.navigate(TrainingRoutes.COURSE.value)
        assertTrue(texts().toString(), "Site safety" in texts() && "About the course" in texts())
        click("START")
        // Start goes on to the first module and makes the course ongoing.
        assertTrue(texts().toString(), "Wear a helmet." in texts())
        assertEquals("Ongoing", course.status)
        click("Next")
        // The last module, the remarks, finishes the course once asked, and goes back to the list.
        click("FINISH")
        assertTrue(texts().toString(), "End this training?" in texts())
        assertEquals("Ongoing", course.status)
        click("OK")
        nodes()
        assertEquals("Completed", course.status)
        assertEquals(TrainingRoutes.TRAINING.value, nav.currentDestination?.route)
    }
}
