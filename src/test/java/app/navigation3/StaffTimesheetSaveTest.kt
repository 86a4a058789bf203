/*
 * Drives the timesheet form's save button against a running server and checks what it stores and
 * whether the form goes back. save() starts a fresh server, writes the session, loads Koin, fills
 * the view model, opens the form over a list route, taps the button labelled with the upper-cased
 * string, polls until the form went back or the error shows, and then hands the server, the shown
 * texts and the back flag to the test's check. back becomes true only when the list route composes
 * again after the form was opened, so the list's first composition does not count. timesheets()
 * reads the server's rows as JSONObjects.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.staff.ui.StaffTimesheetEditViewModel
import backend.TenantServer
import com.lordazo.R
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The timesheet form's bottom bar (the first commit's frame, KeyboardAwareContent, over LoadActionHandler):
 * a timesheet of its own id is updated by its Submit, a new one is submitted for its date by its Confirm, each
 * kept by the backend stand-in, and the form goes back; a new one whose start is its end is refused, in a message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StaffTimesheetSaveTest {
    /**
     * Stopped after each test so the next save() loads its module into a new context.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun savingAnExistingTimesheetUpdatesItsRemarkAndGoesBack() = save("t1", LocalTime.of(9, 0), R.string.action_submit) { backend, texts, back ->
        assertTrue(texts.toString(), back)
        // The updated row keeps the remark set on the view model.
        assertEquals("Late bus", timesheets(backend).single { it.getString("_id") == "t1" }.getString("remarks"))
    }

    /**
     * Start 22:00 and end 17:00 on 3 January: the end moves to 4 January.
     */
    @Test
    fun anExistingTimesheetThatEndsEarlierThanItStartsEndsOnTheNextDate() = save("t1", LocalTime.of(22, 0), R.string.action_submit) { backend, texts, back ->
        assertTrue(texts.toString(), back)
        val updated = timesheets(backend).single { it.getString("_id") == "t1" }
        // startsWith pins the next date and the hour, whatever follows.
        assertTrue(updated.toString(), updated.getString("clockOutTime").startsWith("2024-01-04T17:00"))
    }

    /**
     * An empty id makes a new timesheet, saved with the Confirm label.
     */
    @Test
    fun savingANewTimesheetSubmitsItForItsDate() = save("", LocalTime.of(9, 0), R.string.action_confirm) { backend, texts, back ->
        assertTrue(texts.toString(), back)
        // optString gives an empty string for rows without remarks, so rows from the seed are
        // skipped instead of throwing.
        val added = timesheets(backend).single { it.optString("remarks") == "Late bus" }
        // The new row carries the form's date and its 17:00 end.
        assertTrue(added.toString(), added.getString("date").startsWith("2024-01-03") && added.getString("clockOutTime").contains("17:00"))
    }

    @Test
    fun aNewTimesheetThatEndsAsItStartsIsRefused() = save("", LocalTime.of(17, 0), R.string.action_confirm) { backend, texts, back ->
        val activity = RuntimeEnvironment.getApplication()
        // The form stays and shows the error; back stays false.
        assertTrue(texts.toString(), !back && activity.getString(R.string.error_breaks_time_greater) in texts)
        // The refused save added no row.
        assertTrue(timesheets(backend).none { it.optString("remarks") == "Late bus" })
    }

    /**
     * Each element must be a JSON object, or getJSONObject throws.
     */
    private fun timesheets(backend: TenantServer) =
        JSONArray(URL(backend.url + "timesheets").readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    /**
     * Fills the view model with date 2024-01-03, remark "Late bus", the given start and a 17:00
     * end, taps the button of [label], then passes the server, the shown texts and whether the
     * form went back to [check].
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun save(id: String, start: LocalTime, label: Int, check: (TenantServer, List<String>, Boolean) -> Unit) {
        // use closes the server after check runs, even when an assertion in it fails.
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
            }
            // Loaded after the preferences are written, so the Koin SessionStore reads this
            // server's URL.
            loadKoinModules(module { single { SessionStore(prefs) } })
            val viewModel = GlobalContext.get().get<StaffTimesheetEditViewModel>()
            viewModel.timesheetId = id
            viewModel._dates.value = listOf(LocalDate.of(2024, 1, 3))
            viewModel._remarks.value = "Late bus"
            viewModel._clockInTime.value = start
            viewModel._clockOutTime.value = LocalTime.of(17, 0)
            // Both are written by composables on the main looper, which the test thread runs when
            // it idles, so the test reads them in step.
            var back = false
            var opened = false
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "list") {
                    // Back on the list once the form went back.
                    composable("list") { LaunchedEffect(Unit) { if (opened) back = true } }
                    // Set while the form composes, before the list can compose a second time.
                    composable("form") { opened = true; AddEditTimesheetScreen(viewModel, true, nav) }
                }
                // Runs once per nav, pushing the form over the list so going back lands on the
                // list.
                LaunchedEffect(nav) { nav.navigate("form") }
            }
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // The form's screen and its dialogs (the message that a refused save shows).
            fun roots() = (listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! })
                .mapNotNull { window -> views(window.decorView).firstOrNull { it is RootForTest } as RootForTest? }
            // Each call sleeps 100 ms for the server's threads and runs 250 ms of looper time
            // before reading the form and every showing dialog.
            fun nodes(): List<SemanticsNode> {
                Thread.sleep(100)
                repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
                return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            }
            // joinToString merges a node's Text entries into one string.
            fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            // The button's label is matched upper-cased.
            val saveLabel = activity.getString(label).uppercase()
            // Up to 30 polls for the button; a miss throws with the texts then shown.
            val button = (1..30).firstNotNullOfOrNull { nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == saveLabel } }
                ?: error(texts().toString())
            // The text node may not be clickable itself, so its parents are walked up to the first
            // with OnClick.
            generateSequence(button) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            val error = activity.getString(R.string.error_breaks_time_greater)
            // Up to 50 polls end on going back or on the error; if neither comes, the current
            // texts are passed and the check's assertions decide.
            val shown = (1..50).firstNotNullOfOrNull { texts().takeIf { back || error in it } } ?: texts()
            check(backend, shown, back)
        }
    }
}
