/*
 * A Robolectric test that builds the weekly roster nested graph from a start screen showing only
 * Roster and the registered view-shift destination. It stores a ViewShift in the roster entry's
 * saved state under "viewShift", navigates to the view-shift route, and compares the complete
 * ordered list of texts shown. Comparing the whole list also catches any extra or missing text.
 */
package app.navigation2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.lordazo.features.staffroster.domain.model.ViewShift
import forms.FormNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The weekly roster graph's view shift (ScreenLambda's kind 9, as the manager's weekly roster graph
 * registers it): the shift that the roster's entry saved under "viewShift" is shown.
 */
@RunWith(RobolectricTestRunner::class)
class ViewShiftContentTest {
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun showsTheShiftThatTheRosterSaved() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned during composition; it is first read only after the first texts() call has
        // settled and laid out the screen.
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            val scaffoldState = rememberScaffoldState()
            NavHost(nav, startDestination = WeeklyRosterRoutes.WEEKLY_ROSTER_ROUTE.value) {
                navigation(startDestination = WeeklyRosterRoutes.WEEKLY_ROSTER.value, route = WeeklyRosterRoutes.WEEKLY_ROSTER_ROUTE.value) {
                    composable(WeeklyRosterRoutes.WEEKLY_ROSTER.value) { Text("Roster") }
                    // Registered with a dismiss lambda that pops the back stack.
                    registerViewShiftDestination(this, nav, activity, scaffoldState, FormNavigator(activity), { nav.popBackStack() })
                }
            }
        }
        // Twenty 50 ms steps, advancing the main looper by 1 s per call.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // The first view in the decor view's tree that is a Compose root.
        val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // Every read settles and re-measures first, so the texts reflect the latest navigation.
        fun texts() = settle().let { screen.measureAndLayoutForTest(); nodes(screen.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        // Before navigating, only the start screen's text exists.
        assertEquals(listOf("Roster"), texts())

        // Written into the roster entry while it is still current; the view-shift screen, composed
        // on a new entry, must reach back to it to show these values.
        nav.currentBackStackEntry!!.savedStateHandle["viewShift"] =
            ViewShift(shiftPatternName = "Morning", siteName = "", siteAddress = "1 Harbour Road", role = "Cashier", date = "2026-12-16T01:00:00.000Z",
                shiftNotes = "Bring the keys", confirmedShiftId = "cs1", canDropShift = true)
        // Navigating composes the view-shift screen above the roster entry that holds the shift.
        nav.navigate(WeeklyRosterRoutes.VIEW_SHIFT.value)
        // The first commit's shift view: the date in Singapore's zone, an empty site as N/A, the map link and the drop button.
        assertEquals(listOf("Morning", "Date:", "Wednesday, 16/12/2026", "Role:", "Cashier", "Site:", "N/A", "Address:", "1 Harbour Road",
            "See on map", "Notes", "Bring the keys", "Drop shift"), texts())
    }
}
