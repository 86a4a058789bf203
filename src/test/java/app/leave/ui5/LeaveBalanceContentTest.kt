/*
 * Opens the staff leave home through the app's menu inside a Robolectric activity and reads the
 * Compose semantics tree to check how leave entitlements are shown. balance answers one assignment
 * carrying the given entitlements, registers a session store over the "session" preferences and a
 * Realm source that keeps nothing, and writes the session. It then opens the menu, taps Leave and
 * hands a Screen to the test. Screen waits by sleeping, idling the main looper and forcing layout
 * until a condition holds, and taps by text. stop tears the activity down and drains the looper
 * before stopping Koin.
 */
package app.leave.ui5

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
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController

/** The staff leave home's balance section (LeaveBalanceContent), from the menu's Leave. */
@RunWith(RobolectricTestRunner::class)
class LeaveBalanceContentTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    /**
     * Kept in a field so stop can tear down whatever activity balance built; it stays null if
     * balance never got that far.
     */
    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun stop() {
        activity?.pause()?.stop()?.destroy()
        // Runs the work that destroying the activity queued while Koin and its modules are still
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /** Each entitlement's balance of its total; an expired one counts as none; a tap opens its sub-entitlements. */
    @Test
    fun theBalanceShowsEachEntitlementAndATapItsSubEntitlements() = balance(
        """{"leaveType":"Annual","entitledAmount":"14","balance":"9.5","earned":"7",""" +
            """"leaveSub":[{"leaveSubType":"Brought forward","entitledAmount":"5","balance":"2","earned":"3"}]},""" +
            """{"leaveType":"Medical","entitledAmount":"14","balance":"4","expiryDate":"2020-01-01T00:00:00.000Z"}""",
    ) { screen ->
        screen.waitFor { "9.5 Day / 14 Day" in screen.texts() }
        // The annual line shows balance over entitledAmount, 9.5 of 14, with earned 7 not used.
        // Medical's expiry date is already past, so its 4 balance and 14 entitled both show as
        // 0.0. The sub-entitlement stays hidden until its parent is tapped.
        assertTrue(screen.texts().toString(), "0.0 Day / 0.0 Day" in screen.texts() && "Brought forward" !in screen.texts())
        screen.tap("Annual")
        // An annual leave's sub-entitlement counts what was earned.
        screen.waitFor { "Brought forward" in screen.texts() && "2 Day / 3 Day" in screen.texts() }
    }

    /** An assignment whose leave counts hours shows hours; the section's switch shows where each period ends. */
    @Test
    fun hoursAndTheSwitchForTheEndOfEachPeriod() = balance(
        """{"leaveType":"Annual","entitledAmount":"40","balance":"12","endDate":"2031-12-30T16:00:00.000Z"}""",
        leaveSetup = ""","leaveSetup":{"leaveUnits":"Hours","basisForAnnualLeave":"","leaveCalendar":false}""",
    ) { screen ->
        screen.waitFor { "12H / 40H" in screen.texts() }
        // The end of each period stays hidden until the switch is turned on, even though endDate
        // is set.
        assertFalse(screen.texts().toString(), "Ends on 31 Dec 2031" in screen.texts())
        // The switch is found as the first node with a toggle state and is turned by calling its
        // click action directly.
        screen.all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        screen.waitFor { "Ends on 31 Dec 2031" in screen.texts() }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private class Screen(val root: ViewRootForTest, val server: LocalServer) {
        /**
         * Advances the main looper in twenty steps of 50 ms, one second of scheduled work in all.
         */
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        /**
         * Up to 50 rounds of a 100 ms sleep, a settle and a forced measure and layout, so
         * recomposed text is in the tree before the check. On timeout it fails with the texts on
         * screen plus the requests the server saw.
         */
        fun waitFor(what: () -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
            .firstOrNull { it } ?: error(texts().toString() + server.requests)
        /**
         * Matches the node whose whole text equals text, then walks up through its parents to the
         * first one with a click action, since the text node itself may carry none. It throws if
         * either is missing.
         */
        fun tap(text: String) = all()
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        /**
         * Depth first, each node before its children, with the root included.
         */
        private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    }

    /** The staff member's leave home over one assignment with [entitlements], opened from the menu. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun balance(entitlements: String, leaveSetup: String = "", check: (Screen) -> Unit) {
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active",""" +
                """"modulesActive":["Leave"]$leaveSetup,"leaveEntitlements":[$entitlements]}]""")
            server.answer("GET", "/leave", "[]")
            // save hands the entity back unchanged and findFirst always answers null, so nothing
            // is kept between calls.
            val store = object : RealmSource {
                override suspend fun <T : RealmObject> save(entity: T): T = entity
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
            }
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            // Written through a second store over the same preferences the Koin single wraps, so
            // the screen sees this base URL, role and profile. The profile must list Leave for the
            // menu entry to be relevant.
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                activeRole = "Staff"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Leave"))
            }
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity!!.get().openMenu<MenuFragment>(MenuContainerFragment())
            // Assumes the fragment view's first child is the Compose root; the cast fails
            // otherwise.
            val screen = Screen((menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest, server)
            // The menu has to compose before its Leave entry can be found by text.
            screen.settle()
            screen.tap("Leave")
            check(screen)
        }
    }
}
