/*
 * Renders AddEditTimesheetScreen in a NavHost over the StaffTimesheetEditViewModel taken from the
 * global Koin, after a test has set the view model's fields, and collects every Text and
 * EditableText of the semantics tree. texts() builds a new activity on each call, pushes the form
 * route over an empty list route, runs one second of main-looper time and returns the activity
 * with the strings, so tests can resolve string resources against it. The tests check what the
 * form shows for GPS and rejected timesheets, and how a typed start time is parsed.
 */
package app.navigation3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.LaunchedEffect
import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.R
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
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/** The timesheet form (the first commit's TimesheetScreen in its frame, ScreenComposable) over the timesheet view model of the app's Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StaffTimesheetFormTest {
    /**
     * Stopping Koin after each test keeps the next one's lookup from reusing this test's view
     * model.
     */
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(viewModel: StaffTimesheetEditViewModel): Pair<ComponentActivity, List<String>> {
        // setup() takes the activity through create, start and resume before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "list") {
                composable("list") {}
                composable("form") { AddEditTimesheetScreen(viewModel, true, nav) }
            }
            // Keyed on nav, so it navigates once after the first composition and leaves the list
            // route under the form.
            LaunchedEffect(nav) { nav.navigate("form") }
        }
        // Twenty steps of 50 ms give one second of looper time, enough for the navigation and the
        // form's first frames.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // The first Compose root under the decor view; first() throws if there is none.
        val root = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // EditableText is added so the contents of text fields count along with labels.
        return activity to nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
    }

    @Test
    fun gpsTimesheetNamesThePeopleOfItsShiftInsteadOfOneRemark() {
        val viewModel = GlobalContext.get().get<StaffTimesheetEditViewModel>()
        // 3 January 2024 is a Wednesday, shown as day/month/year.
        viewModel._dates.value = listOf(LocalDate.of(2024, 1, 3))
        viewModel._remarks.value = "Late bus"
        // False selects the GPS form, which lists the shift's people in place of the remark.
        viewModel.manualTimesheet = false
        val (activity, gps) = texts(viewModel)
        assertTrue(gps.toString(), gps.containsAll(listOf("Wednesday, 03/01/2024", activity.getString(R.string.label_buddy_peer))))
        assertTrue("Late bus" !in gps)
    }

    @Test
    fun rejectedTimesheetShowsItsReasonAndAStartAfterTheEndIsFlagged() {
        val viewModel = GlobalContext.get().get<StaffTimesheetEditViewModel>()
        // A timesheet of its own id: the frame's pager, whose form shows the reason.
        viewModel.timesheetId = "t1"
        viewModel.status = "rejected"
        viewModel.rejectionRemarks = "Wrong shift"
        // A start at 18:00 after an end at 09:00 should bring up the invalid-time text.
        viewModel._clockInTime.value = LocalTime.of(18, 0)
        viewModel._clockOutTime.value = LocalTime.of(9, 0)
        val (activity, rejected) = texts(viewModel)
        assertTrue(rejected.toString(), rejected.containsAll(listOf("Wrong shift", activity.getString(R.string.invalid_time))))
        // Another status hides the reason, and an end after the start the warning.
        viewModel.status = "submitted"
        // 19:00 is after the 18:00 start, which clears the warning.
        viewModel._clockOutTime.value = LocalTime.of(19, 0)
        val (_, submitted) = texts(viewModel)
        assertTrue(submitted.none { it == "Wrong shift" || it == activity.getString(R.string.invalid_time) })
    }

    @Test
    fun typedStartTimeReplacesTheClockInOnlyWhenItIsATime() {
        val viewModel = GlobalContext.get().get<StaffTimesheetEditViewModel>()
        var changed = 0
        // "07:45" parses, so the time is replaced and the callback runs once; "7 o'clock" does
        // not, leaving 07:45 and the count at 1.
        viewModel.onStartTimeEntered("07:45") { changed++ }
        viewModel.onStartTimeEntered("7 o'clock") { changed++ }
        assertEquals(LocalTime.of(7, 45) to 1, viewModel.getStartTime() to changed)
    }
}
