/*
 * Robolectric tests for the add/edit timesheet destination inside the timesheet nested graph. open
 * composes a list screen that, on its first composition, fills the graph-scoped
 * StaffTimesheetEditViewModel with timesheet t1's fields and navigates to the form with the
 * argument true. When the list composes again after the form pops, the same effect sets back. The
 * test's lambda gets the TenantServer, a polling lookup by exact text over the screen and any
 * showing dialogs, a tap on the nearest clickable ancestor, and a function that polls for that
 * return. The tests read the server's timesheet list over HTTP to see what the form sent or
 * removed.
 */
package app.navigation3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.staff.ui.StaffTimesheetEditViewModel
import backend.TenantServer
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
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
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
 * A timesheet's Edit from the timesheet graph (ADD_EDIT_TIMESHEET as the graph registers it): the first
 * commit's frame shows the form under its tabs, whose second lists the timesheet's approval levels from the
 * backend stand-in; its bar's Edit sends the changed remark, which the stand-in keeps, and its Delete, once
 * confirmed, removes the timesheet; either way the form goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AddEditTimesheetDestinationTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun editingATimesheetShowsItsApprovalsAndSendsItsRemark() = open { backend, find, click, back ->
        // The second tab lists the approval levels that the form loaded.
        click(find("Approvals"))
        // find polls until the approver's name shows and throws with the visible texts otherwise,
        // so this line is itself the check.
        find("Ben Boss")
        // A submitted timesheet's bar offers Delete and Submit; Submit sends it.
        find("DELETE")
        // The remark that is sent is the one set on the view model before the form opened.
        click(find("SUBMIT"))
        // True only once the list screen has composed again after the form went back.
        assertTrue(back())
        // single throws unless exactly one timesheet with id t1 exists.
        assertEquals("Counted twice", timesheets(backend).single { it.getString("_id") == "t1" }.getString("remarks"))
    }

    @Test
    fun deletingASubmittedTimesheetAsksFirst() = open { backend, find, click, back ->
        click(find("DELETE"))
        // Declining the confirmation must leave t1 on the server.
        click(find("No"))
        assertTrue(timesheets(backend).any { it.getString("_id") == "t1" })
        click(find("DELETE"))
        // Confirming removes t1 and sends the form back.
        click(find("Yes"))
        assertTrue(back())
        assertTrue(timesheets(backend).none { it.getString("_id") == "t1" })
    }

    /**
     * Reads the server's timesheet list over HTTP as JSON objects.
     */
    private fun timesheets(backend: TenantServer) =
        JSONArray(URL(backend.url + "timesheets").readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    /** The graph's list, whose card opened t1's form; [check] gets the stand-in, a lookup and a tap of the form's texts, and whether it went back. */
    @OptIn(ExperimentalComposeUiApi::class, KoinInternalApi::class)
    private fun open(check: (TenantServer, (String) -> SemanticsNode, (SemanticsNode) -> Unit, () -> Boolean) -> Unit) {
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
            }
            loadKoinModules(module { single { SessionStore(prefs) } })
            // Both flags live outside setContent, so they keep their values when the list leaves
            // composition and comes back; the second run of the effect relies on opened to tell a
            // return from a first visit.
            var opened = false
            var back = false
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = TimesheetRoutes.TIMESHEET_ROUTE.value) {
                    navigation(startDestination = "list", route = TimesheetRoutes.TIMESHEET_ROUTE.value) {
                        composable("list") {
                            // The list's card put the timesheet in the graph's view model; back here once the form went back.
                            val viewModel: StaffTimesheetEditViewModel = koinViewModel(
                                viewModelStoreOwner = nav.getBackStackEntry(TimesheetRoutes.TIMESHEET_ROUTE.value),
                                scope = GlobalContext.get().scopeRegistry.rootScope,
                            )
                            // LaunchedEffect(Unit) runs each time the list enters composition. It
                            // runs once at the start and once after the form pops.
                            LaunchedEffect(Unit) {
                                if (opened) {
                                    back = true
                                } else {
                                    viewModel.timesheetId = "t1"
                                    // With status Submitted, the form's bar offers Delete and
                                    // Submit.
                                    viewModel.status = "Submitted"
                                    // A single date.
                                    viewModel._dates.value = listOf(LocalDate.of(2024, 1, 3))
                                    viewModel._remarks.value = "Counted twice"
                                    // Clock-in at 9:00 and clock-out at 17:00 on that date.
                                    viewModel._clockInTime.value = LocalTime.of(9, 0)
                                    viewModel._clockOutTime.value = LocalTime.of(17, 0)
                                    opened = true
                                    // The route argument true opens the form for an existing
                                    // timesheet.
                                    nav.navigate(TimesheetRoutes.ADD_EDIT_TIMESHEET.value + "/true")
                                }
                            }
                        }
                        // The form destination is registered in the same graph, so it shares the
                        // graph entry with the list.
                        registerAddEditTimesheetDestination(this, nav)
                    }
                }
            }
            // Pre-order list of a view and all its descendants.
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // The form's screen and its dialogs.
            fun roots() = (listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! })
                .mapNotNull { window -> views(window.decorView).firstOrNull { it is RootForTest } as RootForTest? }
            // Sleeps 100 ms and advances the looper by 250 ms before reading. Each call is
            // therefore also a step of time for the form and its dialogs.
            fun nodes(): List<SemanticsNode> {
                Thread.sleep(100)
                repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
                // Only dialogs that are still showing count, so the nodes of a dismissed
                // confirmation are not found.
                return roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            }
            fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()
            fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            // Up to 50 reads, each calling nodes() once; if the text never shows, it throws with
            // the texts of one more read.
            fun find(label: String) = (1..50).firstNotNullOfOrNull { nodes().firstOrNull { text(it) == label } }
                ?: error(nodes().map(::text).toString())

            // Polls up to 50 reads until back is set, then returns back itself, so false means the
            // form never returned.
            check(backend, ::find, ::click) { (1..50).firstOrNull { nodes(); back }; back }
        }
    }
}
