/*
 * Drives the staff menu under Robolectric against a LocalServer that answers the assignment, leave
 * list, leave detail and approval detail requests. It taps from the leave home into the one
 * pending leave and hands the texts on its detail screen to each test's check. Each test passes a
 * JSON fragment with the status and any approval data, and details() splices it into the detail
 * answer. The same function also does the session setup, the navigation and the waiting. The
 * activity is kept in a field so that the @After step can destroy it before Koin stops.
 */
package app.candidate.ui2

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

/** A staff member's leave opened from the leave home, in the first commit's leave details: what each status adds. */
@RunWith(RobolectricTestRunner::class)
class LeaveDetailScreenTest {
    /**
     * The SessionStore bound in Koin and the one written in details() both read these same prefs,
     * so the values set there are what the app sees.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
    /**
     * Stays null until details() builds the activity, which lets stop() run even when a test fails
     * before that point.
     */
    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun stop() {
        // The activity is destroyed and the main looper is drained while Koin is still running, so
        // work posted during teardown can still resolve its dependencies.
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /** A rejected leave names the latest decision of its highest level, and shows why it was rejected; no withdraw. */
    @Test
    fun aRejectedLeaveNamesTheLastDeciderOfItsHighestLevel() = details(
        """"status":"Rejected","rejectionRemarks":"Short of staff","approvedDetails":[
            {"approverRequired":1,"level":"1","status":"Approved","managers":[{"clientManagerName":"Dee Lead","action":"Approve","time":"2031-03-02T11:00:00.000Z"}]},
            {"approverRequired":1,"level":"2","status":"Rejected","managers":[
              {"clientManagerName":"Ben Boss","action":"Approve","time":"2031-03-01T09:00:00.000Z"},
              {"clientManagerName":"Cy Boss","action":"Reject","time":"2031-03-01T10:00:00.000Z"},
              {"clientManagerName":"Eve Boss","action":"","time":""}]}]""",
    ) { shown ->
        assertTrue(shown.toString(), "Short of staff" in shown && "Reject leave" in shown)
        // At level 2, the reject is the latest timed action, so its manager is named with the date
        // written day first.
        assertTrue(shown.toString(), shown.any { it.startsWith("Cy Boss (01/03/2031") })
        // The level 1 approver is left out even though its action comes later, because only the
        // highest level is used. The earlier approver at level 2 is left out too, and a rejected
        // leave offers no withdraw.
        assertFalse(shown.toString(), shown.any { it.startsWith("Dee Lead (") || it.startsWith("Ben Boss (") } || "Withdraw" in shown)
    }

    /** A leave waiting for its cancellation shows the reason, N/A when none was given, and that approval is needed. */
    @Test
    fun aLeaveInCancellationShowsItsReasonAndTheApprovalItNeeds() = details(""""status":"Cancellation"""") { shown ->
        assertTrue(shown.toString(), shown.containsAll(listOf("Cancellation reason", "N/A", "(!) Leave approval required")))
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun details(leave: String, check: (List<String>) -> Unit) {
        // use closes the server after the check has run, even when the check or a wait fails.
        LocalServer().use { server ->
            server.answer("GET", "/assignment", """[{"_id":"a1","clientName":"Acme","jobOrderName":"Packer","status":"Active","modulesActive":["Leave"],""" +
                """"leaveEntitlements":[{"leaveType":"Annual","entitledAmount":"14","balance":"9.5"}]}]""")
            // The list answer says Pending, and that is the text tapped below; the detail answer
            // then carries the status that the test supplies.
            server.answer("GET", "/leave", """[{"_id":"l1","assignmentId":"a1","leaveType":"Annual","status":"Pending","durationInDays":2.0}]""")
            // $leave is inserted raw after a trailing comma and before the closing brace, so the
            // fragment must be bare key-value pairs with no leading or trailing comma.
            server.answer("GET", "/leave?leaveId=l1", """{"_id":"l1","assignmentId":"a1","leaveType":"Annual","durationInDays":2.0,""" +
                """"startDate":"2031-03-03T00:00:00.000Z","endDate":"2031-03-04T00:00:00.000Z","submittedTime":"2031-02-20T08:00:00.000Z",$leave}""")
            server.answer("GET", "/leave/approvalDetails?leaveId=l1", "[]")
            // Saves nothing and finds nothing, so every lookup in stored data returns null and the
            // screens rely only on the server's answers.
            val store = object : RealmSource {
                override suspend fun <T : RealmObject> save(entity: T): T = entity
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
            }
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            // The base URL gets a trailing slash added, and the profile turns on the same Leave
            // module that the assignment lists.
            SessionStore(prefs).apply {
                multiTenantBaseUrl = "${server.url}/"
                activeRole = "Staff"
                staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Leave"))
            }
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity!!.get().openMenu<MenuFragment>(MenuContainerFragment())
            // The first child of the menu's view is the Compose root whose semantics tree the
            // helpers below read.
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            // Advances the main looper's clock 20 times by 50 ms, which is one virtual second, so
            // delayed posts and animations run.
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            // Polls up to 50 times: it sleeps 100 ms of real time so IO threads can answer, then
            // settles, lays out and tests the condition. On timeout it fails with the current
            // texts and the requests the server received.
            fun waitFor(what: () -> Boolean) = (1..50).asSequence()
                .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); what() }
                .firstOrNull { it } ?: error(texts().toString() + server.requests)
            // Finds the first node whose joined text matches exactly and climbs to its nearest
            // clickable ancestor. It throws if no node has that text or no ancestor can be
            // clicked.
            fun tap(text: String) = all()
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The first settle lets the menu compose before anything is tapped.
            settle()
            tap("Leave")
            waitFor { "Pending" in texts() }
            tap("Pending")
            waitFor { "Submitted at" in texts() }
            // The check receives a flat list of texts in tree order, so it can test for whole
            // strings or for prefixes.
            check(texts())
        }
    }

    /**
     * Flattens the tree depth first with each parent before its children, which is the order tap()
     * uses to pick the first match.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
