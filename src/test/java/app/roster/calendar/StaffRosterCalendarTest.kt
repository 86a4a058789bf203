/*
 * Drives the staff menu under Robolectric against a local HTTP server that answers the assignment
 * and roster calendar requests. Koin gets a SessionStore over the "session" preferences and a
 * RealmSource that keeps nothing. The session is then primed with the server's URL, the staff role
 * and a profile whose only active module is Roster. The test finds Compose nodes through the
 * menu's semantics tree, clicks them by their visible text, and polls until the expected texts
 * appear.
 */
package app.roster.calendar

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import io.realm.kotlin.types.RealmObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import kotlin.reflect.KClass

/**
 * The staff menu's Roster: the month's calendar grid (the first commit's RosterGridContent and its
 * day cells), where a tapped day shows that day's shifts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StaffRosterCalendarTest {
    /**
     * Both SessionStore instances built in the test wrap this same preferences object.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    /**
     * Assigned only inside the test body, so stop can tear it down only once the test has reached
     * the activity setup.
     */
    private lateinit var activity: org.robolectric.android.controller.ActivityController<FragmentActivity>

    @After
    fun stop() {
        // Destroys the activity, runs whatever that posted to the main looper, and then clears
        // Koin so the modules loaded here do not reach the next test.
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aTappedDayOfTheGridShowsItsShifts() {
        // `use` closes the server when the block ends, even when an assertion fails; `month` is
        // the first day of the current month.
        LocalServer().use { server ->
            val month = LocalDate.now().withDayOfMonth(1)
            // Builds one calendar entry at 09:00 UTC on the given date, holding one confirmed
            // Morning shift whose id and client name are both the given text;
            // day(month.withDayOfMonth(10), …) dates it on the 10th.
            fun day(date: LocalDate, client: String) = """{"date":"${date}T09:00:00.000Z","associateId":"s1","confirmedShifts":""" +
                """[{"_id":"$client","clientName":"$client","shiftPatternName":"Morning","shiftTime":"08:00 - 16:00","status":"Confirmed"}]}"""
            // An empty assignment list lets the menu's assignment request succeed with nothing to
            // show.
            server.answer("GET", "/assignment", "[]")
            // Two entries, on the 10th and the 20th of the current month, each with its own
            // client, so a tap on either day shows only that day's client.
            server.answer("GET", "/rostering/calendar/associate", "[${day(month.withDayOfMonth(10), "Tenth Co")},${day(month.withDayOfMonth(20), "Twentieth Co")}]")
            // Saves hand the entity back and finds return null, so nothing stored shapes the
            // screen.
            val store = object : RealmSource {
                override suspend fun <T : RealmObject> save(entity: T): T = entity
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
            }
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                activeRole = "Staff"
                // With Roster as its only active module, the menu offers the Roster entry that is
                // clicked below.
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Roster"))
            }
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
            // The menu's view holds the Compose root as its first child; the cast throws if it
            // does not.
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            // Twenty idles of 50 ms each advance the main looper by one second of virtual time.
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // Flattens the semantics tree depth first, with each node before its children.
            fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
            fun texts() = nodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            // Clicks the first node whose joined text is exactly `text`, or the nearest ancestor
            // that has a click action; `first` throws when no node matches.
            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Up to 50 rounds of a real 100 ms sleep (time for the network threads), a settle and
            // a layout; returns the first text list that passes, or fails with the last texts
            // seen.
            fun waitFor(done: (List<String>) -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts() }
                .firstOrNull(done) ?: error(texts().toString())
            settle()

            click("Roster")
            // The grid holds the week's day labels and a cell for each day of the month.
            waitFor { "Monday" in it && month.lengthOfMonth().toString() in it && server.requests.any { r -> r.uri.startsWith("/rostering/calendar/associate") } }
            click("10")
            // A single tap replaces the selection, so tapping the 20th next shows only that day's
            // shift.
            waitFor { "Tenth Co" in it && "Twentieth Co" !in it }
            click("20")
            waitFor { "Twentieth Co" in it && "Tenth Co" !in it }
            // Multiple selects several days: a tap adds its day, and Multiple again keeps the last one.
            click("Multiple")
            // In Multiple mode, tapping the 10th adds it to the 20th, which is already selected.
            click("10")
            waitFor { "Twentieth Co" in it && "Tenth Co" in it }
            click("Multiple")
            waitFor { "Tenth Co" in it && "Twentieth Co" !in it }
        }
    }
}
