/*
 * Runs the manager menu against a TenantServer whose URL goes into the session and whose data the
 * assertions query. Each test opens the weekly roster, taps its Morning shift, and waits for the
 * shift view. The Before method primes the preferences and Koin before any activity exists, and
 * the After method closes the backend and Koin. Helpers walk the Compose semantics tree of the
 * menu or of a shown dialog's window, tap by text and poll. shiftStatus reads the backend over
 * HTTP to check that a drop reached it.
 */
package app.roster.ui5

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.managercore.presentation.ManagerMenuContainerFragment
import com.lordazo.features.managercore.presentation.ManagerMenuFragment
import com.lordazo.openMenu
import com.squareup.moshi.Moshi
import io.realm.kotlin.types.RealmObject
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
import org.robolectric.shadows.ShadowDialog

/**
 * The manager's weekly roster, against the backend stand-in: a shift opens the first commit's shift
 * view, whose drop button asks first and then drops the shift; the backend's refusal shows, and
 * closing it goes back to the roster. A drag that starts on the view's map scrolls the view.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ShiftDetailDropTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server.
     */
    private val backend = TenantServer()
    /**
     * Set by openShift; texts and waitFor default to it, so openShift must run before them.
     */
    private lateinit var root: RootForTest

    @Before
    fun session() {
        application.getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
        // Written before any activity is built, so the menu starts with the manager role and the
        // backend's URL.
        val session = SessionStore(application.getSharedPreferences("session", 0)).apply {
            managerProfile = ManagerProfile(id = "m1", name = "Ben Boss")
            multiTenantBaseUrl = backend.url
            activeRole = "Manager"
        }
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        // `single { session }` hands out this very instance, the same one the test configured
        // above.
        loadKoinModules(module { single { session }; single<RealmSource> { store } })
    }

    @After
    fun stop() {
        backend.close()
        stopKoin()
    }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    /**
     * Unlike a flat text list, this joins each node's texts into one string per node and drops
     * nodes without text.
     */
    private fun texts(of: RootForTest = root) = nodes(of.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
    /**
     * Up to 60 rounds of a 100 ms sleep, a settle and a layout; returns the first text list that
     * passes `what`, or fails with the current texts.
     */
    private fun waitFor(what: (List<String>) -> Boolean): List<String> = (1..60).asSequence()
        .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts() }.firstOrNull(what) ?: error(texts().toString())
    /**
     * Takes the last node in depth-first order with exactly this text, so when the text appears
     * more than once the later one in the tree is tapped, or its nearest clickable ancestor.
     */
    private fun tap(on: RootForTest, text: String) = nodes(on.semanticsOwner.unmergedRootSemanticsNode)
        .last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()
    /**
     * Depth-first search of the view tree for the first view that is a Compose root; null when
     * there is none.
     */
    private fun rootOf(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootOf(group.getChildAt(it)) } }
    /**
     * Up to 50 rounds: settles, then looks at every dialog still showing and returns the Compose
     * root of the first one with a node whose text is exactly `text`. Otherwise it fails with the
     * menu's texts.
     */
    private fun dialogWith(text: String): RootForTest = (1..50).asSequence().mapNotNull {
        settle(); Thread.sleep(50); root.measureAndLayoutForTest()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { rootOf(it.window!!.decorView) }
            .firstOrNull { dialog -> dialog.measureAndLayoutForTest(); text in texts(dialog) }
    }.firstOrNull() ?: error(texts().toString())

    /**
     * Moshi parses untyped JSON into maps and lists, so the casts below cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shiftStatus(): Any? {
        // backend.url is joined directly to the path, so it must end with a slash.
        val answer = Moshi.Builder().build().adapter(Any::class.java)
            .fromJson(URL(backend.url + "rostering/confirmedShifts/clientManager").readText()) as Map<String, Any?>
        // Expects exactly one assignment (`single` throws otherwise) and returns the status of its
        // only confirmed shift; `singleOrNull` gives null when that list is empty, as after a
        // drop, and also when it holds several shifts.
        return ((answer["assignmentList"] as List<Map<String, Any?>>).single()["confirmedShifts"] as List<Map<String, Any?>>).singleOrNull()?.get("status")
    }

    /** Opens the weekly roster from the manager's menu and its shift's view. */
    private fun openShift(): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val menu = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
        // A new activity is built on every call, and `root` is repointed at its menu.
        root = (menu.requireView() as ViewGroup).getChildAt(0) as RootForTest
        settle()
        tap(root, "Weekly roster")
        waitFor { "Morning" in it }
        tap(root, "Morning")
        // Returns the texts of the first settled frame that shows the drop button.
        return waitFor { "Drop shift" in it }
    }

    @Test
    fun aShiftOfTheWeeklyRosterOpensItsViewAndItsDropAsksThenDropsIt() {
        val shown = openShift()
        // Today's weekday name, then day, month and year, with two-digit day and month, in the
        // default locale.
        val day = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, dd/MM/yyyy"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Morning", "Date:", day, "Role:", "Packer", "Site:", "Depot", "Address:",
            "1 Harbour Road", "See on map")))

        tap(root, "Drop shift")
        val ask = dialogWith("Are you sure?")
        // Still Confirmed while the question is open: tapping the drop button alone does not drop
        // the shift.
        assertEquals("Confirmed", shiftStatus())
        // Taps inside the dialog's own Compose root, not the menu's.
        tap(ask, "Yes")
        // Dropped (no longer among the confirmed shifts), the view goes back to the roster.
        waitFor { "Drop shift" !in it && "Ana Staff" in it }
        assertEquals(null, shiftStatus())
    }

    @Test
    fun aDragThatStartsOnTheMapScrollsTheView() {
        openShift()
        fun node(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        // The shift title's top edge before the drag, which is compared after it.
        val before = node("Morning").boundsInRoot.top
        // The map (not interactive) lies under the See on map button.
        val y = generateSequence(node("See on map")) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInRoot.bottom + 20
        // Every event in the gesture shares this down time.
        val down = SystemClock.uptimeMillis()
        // Each event sits at x = 100, step × 10 pixels above `y`; idling after each one lets
        // Compose handle it before the next arrives.
        fun send(action: Int, step: Int) {
            (root as View).dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10L, action, 100f, y - step * 10f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        // Fifteen moves carry the pointer 150 pixels upward.
        for (step in 1..15) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 15)
        settle()
        root.measureAndLayoutForTest()
        // Content scrolled up means the title's top is now smaller.
        assertTrue("Morning stayed at $before", node("Morning").boundsInRoot.top < before)
    }

    @Test
    fun theBackendsRefusalShowsAndClosingItLeavesTheView() {
        openShift()
        // The shift is dropped elsewhere (another manager) while the view is open.
        (URL(backend.url + "rostering/dropShift/manager").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"confirmedShiftId":"ms1"}""".toByteArray()) }
            // A 200 means the backend dropped the shift, so the app's own drop that follows is
            // asking for a shift that no longer exists.
            assertEquals(200, responseCode)
        }
        tap(root, "Drop shift")
        tap(dialogWith("Are you sure?"), "Yes")
        // The refusal dialog shows the backend's message; its Failed button closes it, and the
        // view then returns to the roster.
        tap(dialogWith("No such shift"), "Failed")
        waitFor { "Drop shift" !in it && "Ana Staff" in it }
    }
}
