/*
 * Drives the staff home inside a Robolectric activity and checks the clock flow from the first tap
 * to the timesheets that the backend keeps. Each test opens the home, taps the clock button, feeds
 * a GPS fix to the shadow LocationManager, taps the screen's action and then reads the server's
 * timesheets over HTTP. session() fills the shared preferences and Koin before any test, and
 * stop() tears down the activity, drains the main looper, closes the server and stops Koin, in
 * that order. The helpers walk the Compose semantics tree of the menu's root and of every showing
 * dialog, so texts, taps and waits see both. waitFor is the only wait: it polls until the texts
 * match, or fails with what was shown.
 */
package app.navigation3

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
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
import backend.TenantServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import com.squareup.moshi.Moshi
import io.realm.kotlin.types.RealmObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import org.robolectric.shadows.ShadowDialog

/**
 * The staff home's clock button opens the pin-location screen, which takes the device's location and
 * clocks in, starts and ends a break and clocks out against the stand-in backend (its site: 200 m
 * around 1.2966, 103.7764).
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class PinLocationDestinationTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * The "session" file is shared by every SessionStore this test builds, the Koin one included,
     * so values written through one are there for the others.
     */
    private val prefs = application.getSharedPreferences("session", 0)
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server, which
     * stop() closes.
     */
    private val backend = TenantServer()
    /**
     * Null until openHome runs, so stop() skips the lifecycle calls when no activity was built.
     */
    private var activity: ActivityController<FragmentActivity>? = null
    /**
     * Set by openHome; nodes() reads it as its default, so any lookup before openHome throws.
     */
    private lateinit var root: ViewRootForTest

    @Before
    fun session() {
        // commit() writes at once, before anything reads this file.
        application.getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
        // save hands the entity back unchanged and findFirst always returns null, so nothing is
        // kept and every lookup starts empty.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        // Added to the Koin context that is already running; the SessionStore single reads the
        // same preferences as the one written below.
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        SessionStore(prefs).apply {
            multiTenantBaseUrl = backend.url
            activeRole = "Staff"
            staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Timesheet"))
        }
        // GPS starts on for every test; the location-off test turns it off again before it opens
        // the home.
        shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() {
        // Pause, stop and destroy follow the lifecycle's order; the idle afterwards runs what the
        // teardown posted while the server can still answer.
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    /**
     * setup() takes the activity through create, start and resume before the menu is opened on it.
     */
    private fun openHome() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        val menu = controller.get().openMenu<MenuFragment>(MenuContainerFragment())
        // The menu's first child must be the Compose root; the cast throws otherwise.
        root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        settle()
    }

    /**
     * Twenty steps of 50 ms give one second of main-looper time, running posted and delayed tasks
     * due in it without waiting in real time.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    /**
     * Depth-first, each node followed by its subtree, so the list keeps the tree's order.
     */
    private fun nodes(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }
    /** The nodes of the dialogs shown over the screen (the clock-in's assignment picker). */
    private fun dialogNodes(): List<SemanticsNode> {
        // Flattens a view hierarchy, the view itself first.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Dialogs that have been dismissed are dropped; each showing one is measured and laid out
        // before its nodes are read, so they match its latest composition.
        return ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { dialog -> views(dialog.window!!.decorView).firstOrNull { it is ViewRootForTest } as ViewRootForTest? }
            .flatMap { it.measureAndLayoutForTest(); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
    /**
     * Only Text is read, not EditableText; a node with several Text entries adds each one.
     */
    private fun texts() = (nodes() + dialogNodes()).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    /**
     * Up to 150 rounds, each a real 100 ms sleep (time for the server's HTTP threads) plus one
     * second of looper time; the lazy sequence stops at the first match, and a miss throws with
     * the texts then shown.
     */
    private fun waitFor(what: (List<String>) -> Boolean): List<String> = (1..150).asSequence()
        .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts() }
        .firstOrNull(what) ?: error(texts().toString())

    /** Taps the button that shows [text]. */
    private fun tap(text: String) = (nodes() + dialogNodes())
        .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        .last().config[SemanticsActions.OnClick].action!!()

    /**
     * A 5 m fix stamped now; simulateLocation hands it to the LocationManager's listeners.
     */
    private fun locate(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** The clock action on the home's button: open the pin-location screen, take the position, run [meanwhile], tap its button. */
    private fun clock(action: String, latitude: Double, longitude: Double, meanwhile: () -> Unit = {}): List<String> {
        // Waits for the home to show the action's label before tapping it.
        waitFor { action in it }
        tap(action)
        // The pin-location screen is taken to be open once the job name shows and the home's
        // Announcements is gone.
        waitFor { "Acme Packer" in it && "Announcements" !in it }
        locate(latitude, longitude)
        // The label must show twice before the tap; tap() then takes the last matching clickable
        // node.
        waitFor { it.count { text -> text == action } == 2 }
        // Runs after the fix and before the tap, so checks and outside changes see the screen
        // ready with nothing sent yet.
        meanwhile()
        tap(action)
        // Ends on whichever outcome shows first: the home back, the radius message or the
        // already-clocked-in message.
        return waitFor { "Announcements" in it || "You are outside the allowed radius." in it || "You are clocked in already" in it }
    }

    /**
     * Moshi's Any adapter returns JSON numbers as Double, which is why the tests compare against
     * 1.2967 and the like.
     */
    @Suppress("UNCHECKED_CAST")
    private fun timesheets(): List<Map<String, Any?>> =
        Moshi.Builder().build().adapter(Any::class.java).fromJson(URL(backend.url + "timesheets").readText()) as List<Map<String, Any?>>

    @Test
    fun theClockButtonClocksInThenBreaksAndClocksOutAtTheDevicesPosition() {
        // The permission must be granted before openHome, since the screen checks it when it
        // opens.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openHome()

        clock("Clocked in", 1.2967, 103.7765) {
            // Once the screen has the position, it asks for no more fixes.
            assertEquals(emptyList<Any>(), shadowOf(application.getSystemService(LocationManager::class.java)).getLocationRequests(LocationManager.GPS_PROVIDER))
        }
        // Only rows with a clock-in latitude count; single() fails if the clock-in made none or
        // more than one.
        val clockedIn = timesheets().single { it["clockInLat"] != null }
        // The clock-in is on assignment a1 at the given position, and clockOutTime stays null
        // while the timesheet is open.
        assertEquals(listOf("a1", 1.2967, 103.7765, null), listOf(clockedIn["assignmentId"], clockedIn["clockInLat"], clockedIn["clockInLng"], clockedIn["clockOutTime"]))
        assertTrue(clockedIn.toString(), clockedIn["clockInTime"] != null)

        // The home asks again: a break on the open timesheet, then its end, then the clock-out.
        clock("Started break", 1.2966, 103.7764)
        clock("Ended break", 1.2966, 103.7764)
        clock("Clocked out", 1.2968, 103.7763)
        // Still the one row with a clock-in latitude, now carrying the break and the clock-out.
        val clockedOut = timesheets().single { it["clockInLat"] != null }
        assertTrue(clockedOut.toString(), listOf("breakClockInTime", "breakClockOutTime", "clockOutTime").all { clockedOut[it] != null })
        // The clock-out keeps the last fix's latitude, not the clock-in's.
        assertEquals(1.2968, clockedOut["clockOutLat"])
        // The home's button is back at its clock-in label.
        waitFor { "Clocked in" in it }
    }

    @Test
    fun outsideTheSitesRadiusNothingIsSentAndTheScreenSaysSo() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openHome()

        // About 5 km from the site.
        val shown = clock("Clocked in", 1.3400, 103.7764)

        // The screen names the radius, and the second check shows nothing was stored.
        assertTrue(shown.toString(), "You are outside the allowed radius." in shown)
        assertTrue(timesheets().none { it["clockInLat"] != null })
    }

    @Test
    fun withTheDevicesLocationOffTheScreenStopsLoading() {
        // Both providers are off, so no fix can come from either.
        shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openHome()
        waitFor { "Clocked in" in it }
        tap("Clocked in")

        // Extra settle and layout so the count below sees the screen after its location request
        // has ended.
        waitFor { "Acme Packer" in it && "Announcements" !in it }
        settle()
        root.measureAndLayoutForTest()
        // The position's request ends at once; only the picker still waits for a fix in place of its button.
        assertEquals(texts().toString(), 1, texts().count { it == "Loading…" })
    }

    @Test
    fun withoutLocationPermissionTheScreenAsksForItAndOffersNoClockIn() {
        // No permission is granted in this test.
        openHome()
        waitFor { "Clocked in" in it }
        tap("Clocked in")

        val shown = waitFor { "Allow location access" in it }
        assertTrue(shown.toString(), "Allow location access for Lordazo in your device settings." in shown)
        // One "Clocked in" only: the screen shows no button with that label.
        assertEquals(1, shown.count { it == "Clocked in" })
    }

    @Test
    fun theBackendsRefusalShowsOnTheScreen() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openHome()
        // The staff member clocks in elsewhere (another device) while the pin-location screen still offers a clock-in
        // (once the home is left, so that none of its runs of the clock button reads the clock-in).
        val shown = clock("Clocked in", 1.2967, 103.7765) {
            (URL(backend.url + "timesheets").openConnection() as HttpURLConnection).run {
                // doOutput must be set before outputStream is opened.
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"timesheets":[{"assignmentId":"a1","clockInLat":1.2966,"clockInLng":103.7764,"clockInTimeFromBackend":true}]}""".toByteArray()) }
                // Reading responseCode sends the request; anything but 200 fails the test right
                // here.
                assertEquals(200, responseCode)
            }
        }

        // The clock-in the screen sends is refused because the posted one came first.
        assertTrue(shown.toString(), "You are clocked in already" in shown)
        // Only the posted clock-in is stored; the refused one added nothing.
        assertEquals(1, timesheets().count { it["clockInLat"] != null })
    }

    @Test
    fun withSeveralJobsTheClockButtonAsksWhichAndOpensThePickedOne() {
        // The seed's staff member gets a second job, Picker, that may be clocked in on as well.
        @Suppress("UNCHECKED_CAST")
        val seed = Moshi.Builder().build().adapter(Any::class.java).fromJson(File("stubs/backend/seed.json").readText()) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val collections = (seed["collections"] as Map<String, List<Map<String, Any?>>>).toMutableMap()
        // In both collections the a1 row is copied with _id a2 and jobOrderName Picker; Map's +
        // lets the right side win, so only those two keys change.
        for (name in listOf("assignment", "timesheet/clockinoutbutton")) {
            collections[name] = collections[name]!! + (collections[name]!!.single { it["_id"] == "a1" } + mapOf("_id" to "a2", "jobOrderName" to "Picker"))
        }
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // seed + ("collections" to ...) replaces the whole collections entry with the edited copy.
        file.writeText(Moshi.Builder().build().adapter(Any::class.java).toJson(seed + ("collections" to collections)))
        // A second server on the edited seed; use closes it even if an assertion fails, and the
        // field's server stays unused.
        TenantServer(file).use { twoJobs ->
            SessionStore(prefs).multiTenantBaseUrl = twoJobs.url
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            openHome()
            waitFor { "Clocked in" in it }
            tap("Clocked in")

            val asked = waitFor { "Select assignment" in it }
            // take(8) keeps "Packer (" and "Picker (", so the check is on the two jobs, in that
            // order, not the text after them.
            assertEquals(asked.toString(), listOf("Packer (", "Picker ("), asked.filter { it.startsWith("P") && it.endsWith(")") }.map { it.take(8) })
            // OK with nothing picked leaves the dialog open, as the next line checks.
            tap("OK")
            assertTrue("Select assignment" in texts())
            tap(asked.single { it.startsWith("Picker (") })
            tap("OK")
            waitFor { "Acme Picker" in it && "Announcements" !in it }
        }
    }
}
