/*
 * Runs the staff menu's Roster screen in Robolectric against a TenantServer and checks what the
 * screen's actions send to it. roster does the setup: it starts the server, runs an optional
 * seeding step, registers a session and a RealmSource that stores nothing in Koin, opens the menu
 * fragment and taps Roster. It then hands a Screen and the server to the test body. Screen reads
 * and presses the Compose semantics tree. Its waitFor also sleeps in real time, because the
 * screen's data comes over HTTP. Each test then reads back what the server stored through plain
 * HTTP requests and compares the fields.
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
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import io.realm.kotlin.types.RealmObject
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.reflect.KClass
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The staff roster's day: a shift with gifting allowed is gifted to a picked colleague, and the
 * day's availability request is answered, each sent to the backend stand-in from the Roster route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class RosterDayActionsTest {
    /**
     * Both SessionStore instances that roster builds are made over this one preferences file.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    private lateinit var activity: org.robolectric.android.controller.ActivityController<FragmentActivity>
    /**
     * Today in the form the stored availability's date is expected in: day, English short month
     * name and four-digit year, separated by slashes.
     */
    private val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH))

    @After
    fun stop() {
        // Pauses, stops and destroys the activity, then idles the looper so the posted teardown
        // work runs before Koin stops.
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun aShiftIsGiftedToAPickedColleague() = roster { screen, backend ->
        screen.waitFor { "Acme" in it && "Gift shift" in it }
        screen.click("Gift shift")
        screen.waitFor { "Ben Staff" in it && "Cara Staff" in it }
        screen.click("Cara Staff")
        screen.waitFor { "Gift this shift to Cara Staff?" in it }
        screen.click("Confirm")
        screen.waitFor { "Your gift request was sent." in it }
        // A GET on the backend's giftShift path returns what it stored; the first entry is the
        // gift just sent.
        val gift = JSONArray(URL(backend.url + "giftShift").readText()).getJSONObject(0)
        assertEquals(listOf("sh1", "a3", "Pending"), listOf(gift["confirmedShiftId"], gift["assignmentId"], gift["status"]))
    }

    @Test
    fun theDaysAvailabilityIsSentWithThePickedTimes() = roster { screen, backend ->
        screen.click("Availability")
        screen.waitFor { "I am available" in it }
        // Box 0 is the day's availability box; ticking it brings in the day's times, and box 1 is
        // then the Depot time.
        screen.toggle(0)
        screen.waitFor { texts -> texts.any { "Depot" in it } }
        screen.toggle(1)
        screen.click("Submit")
        screen.waitFor { "Your availability was submitted." in it }
        val stored = JSONArray(URL(backend.url + "rostering/shiftAvailability").readText()).getJSONObject(0)
        val ranking = stored.getJSONArray("shiftRanking").getJSONObject(0)
        assertEquals(listOf("ar1", today, true), listOf(stored["availabilityRequestId"], stored["date"], stored["available"]))
        assertEquals(listOf("sp1", "Depot", true), listOf(ranking["shiftPatternId"], ranking["jobSiteName"], ranking["available"]))
    }

    /** Of two picked days, one outside the request's days: the other day's availability is still sent and stored. */
    @Test
    fun aPickedDayWithoutARequestLeavesTheOtherDaysAvailabilitySent() = roster(before = { backend ->
        post(backend.url + "availabilityRequest", """{"_id":"ar1","startDate":"${LocalDate.now()}","endDate":"${LocalDate.now()}"}""", "PUT")
    }) { screen, backend ->
        // Multiple, then the next day of the shown month (the one before, on a month's last day).
        val other = "${LocalDate.now().let { it.plusDays(1).takeIf { next -> next.month == it.month } ?: it.minusDays(1) }.dayOfMonth}"
        // The other day is tomorrow, or yesterday when today is the month's last day, so it stays
        // in the shown month; for example, on the 31st of a 31-day month it is the 30th. The PUT
        // in before limits the request to today alone.
        screen.click("Multiple")
        screen.waitFor { other in it }
        screen.click(other)
        screen.click("Availability")
        screen.waitFor { "I am available" in it }
        screen.toggle(0)
        screen.waitFor { texts -> texts.any { "Depot" in it } }
        screen.click("Submit")
        screen.waitFor { "Your availability was submitted." in it }
        val stored = JSONArray(URL(backend.url + "rostering/shiftAvailability").readText())
        // Only today's date is stored: the day without a request is left out, while today's
        // availability still goes through.
        assertEquals(listOf(today), (0 until stored.length()).map { stored.getJSONObject(it)["date"] })
    }

    /** An availability already sent for the day comes back ticked: the day's box and the ranked time's. */
    @Test
    fun anEarlierAnswerTicksTheRequestsTimes() = roster(before = { backend ->
        post(backend.url + "rostering/shiftAvailability", """{"shiftAvailabilities":[{"assignmentId":"a1","availabilityRequestId":"ar1",
            "shiftPatternId":"sp1","shiftRankings":[{"date":"$today","available":true,"shiftRanking":[{"shiftPatternId":"sp1","rank":2,
            "available":true,"jobSiteName":"Depot"}]}]}]}""")
    }) { screen, _ ->
        screen.waitFor { "Acme" in it }
        screen.click("Availability")
        screen.waitFor { texts -> texts.any { "Depot" in it } }
        // The seeded answer brings back both the day's box and the ranked time's box as On.
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), screen.boxes().map { it.config[SemanticsProperties.ToggleableState] })
    }

    /**
     * Reading responseCode sends the request, and the assertion fails the test on any status but
     * 200.
     */
    private fun post(url: String, body: String, method: String = "POST") = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = method
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, responseCode)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private class Screen(val root: ViewRootForTest) {
        /**
         * Each call moves the main looper through one second of virtual time in 50 ms steps.
         */
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun nodes(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
            listOf(node) + node.children.flatMap { nodes(it) }
        /**
         * Unlike click, this keeps each text element on its own instead of joining them, so a
         * waitFor check sees every piece.
         */
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        /**
         * Climbs from the node itself through its parents to the first one with OnClick, since a
         * text usually sits inside the clickable element.
         */
        fun press(node: SemanticsNode) = generateSequence(node) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        /**
         * Takes the first node whose joined text equals the given one exactly, and throws if there
         * is none.
         */
        fun click(text: String) = press(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text })
        /**
         * Toggleable nodes in tree order; toggle indexes into this list.
         */
        fun boxes() = nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        fun toggle(index: Int) = press(boxes()[index])
        /**
         * Makes up to 50 tries, each sleeping 100 ms of real time for the HTTP work on other
         * threads, then settling and measuring. The sequence is lazy, so it stops at the first
         * text list that done accepts and returns it. Otherwise it fails and shows the texts then
         * on screen.
         */
        fun waitFor(done: (List<String>) -> Boolean) = (1..50).asSequence()
            .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts() }
            .firstOrNull(done) ?: error(texts().toString())
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun roster(before: (TenantServer) -> Unit = {}, check: (Screen, TenantServer) -> Unit) {
        TenantServer().use { backend ->
            before(backend)
            // save returns the entity unchanged and findFirst always returns null, so nothing is
            // kept or found locally.
            val store = object : RealmSource {
                override suspend fun <T : RealmObject> save(entity: T): T = entity
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
            }
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            // This second store sets the tenant URL, the Staff role and a profile that has Roster
            // among its active modules.
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Roster"))
            }
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
            // Takes the menu view's first child as the Compose root; the cast fails if that child
            // is not a ViewRootForTest.
            val screen = Screen((menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest)
            screen.settle()
            screen.click("Roster")
            // The Roster screen counts as loaded once Availability shows; only then does the test
            // body run.
            screen.waitFor { "Availability" in it }
            check(screen, backend)
        }
    }
}
