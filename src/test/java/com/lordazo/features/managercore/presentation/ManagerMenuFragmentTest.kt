/*
 * Drives the manager menu in Robolectric. Each test builds a FragmentActivity, opens
 * ManagerMenuFragment inside ManagerMenuContainerFragment through openMenu, and takes the Compose
 * root under the fragment's view. It reads that root's semantics tree, invokes the OnClick action
 * of the nearest clickable ancestor of a text, and polls until the expected texts or server
 * requests appear. The backend is either a LocalServer with replies registered per method and
 * path, or a backend.TenantServer whose URL is written into the session before the activity is
 * built. The shared helpers flatten the tree, drain the main looper and find dialog windows.
 * `lastRoot` carries the menu's root to the helpers, so it must be set before dialogWith or the
 * root-taking calls use it.
 */
package com.lordazo.features.managercore.presentation

import android.os.Looper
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
import app.network.LocalServer
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.form.data.remote.FormsApi
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi
import com.lordazo.features.pelvivan.data.remote.PelviVanApi
import com.lordazo.features.teltalor.data.remote.TeltaLorApi
import com.lordazo.features.quararix.data.remote.QuaraRixApi
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import backend.TenantServer
import com.lordazo.openMenu
import com.lordazo.titlesInTheTopBars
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import io.realm.kotlin.types.RealmObject
import java.time.Duration
import kotlin.reflect.KClass
import com.lordazo.features.appraisal.data.remote.AppraisalApi

/** The manager's menu, with what the application's Koin modules hand it: it opens on Home, and its entries open their screens. */
@RunWith(RobolectricTestRunner::class)
class ManagerMenuFragmentTest {
    /**
     * Runs before each test. A later step in a test reopens the same "session" preferences by name
     * to change the tenant or role, so it edits the state this session reads.
     */
    @Before
    fun session() {
        // Robolectric has no Android keystore for the encrypted preferences, so the session sits on
        // plain ones here.
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        // The manager's id is m1. The form test later posts a form whose level-one approver has
        // `_id` m1, so that form waits on this manager.
        session.managerProfile = ManagerProfile(id = "m1", name = "Mia")
        // The tenant is this machine (a test's own server, or nothing that answers), never the app's own host.
        session.multiTenantBaseUrl = "http://127.0.0.1:9/"
        // Realm's native store can't run on this machine: the chat store that the unread counts
        // read holds nothing.
        val store = object : RealmSource {
            // `save` hands back the same entity and keeps nothing.
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            // `findFirst` returns null for every class, query and argument, so every read of this
            // store finds nothing.
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        // Adds the session and the store to the running Koin as singletons before any activity is
        // built, so the menu's screens resolve these instances.
        loadKoinModules(module { single { session }; single<RealmSource> { store } })
    }

    /**
     * Stops Koin after each test, so the next test's `session()` loads into a new context.
     */
    @After
    fun stop() {
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theMenuOpensOnHomeAndAnEntryOpensItsScreen() {
        // `setup()` takes the activity through create, start and resume, so fragments can be
        // attached at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
        // The fragment's root view holds the Compose host as its first child. Its RootForTest
        // gives access to the semantics tree and to `measureAndLayoutForTest`.
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // Drains the looper, then lists one string per node that has a Text, joining a node's
        // several texts. The order is preorder, parent before children, which the `dropWhile`,
        // `take` and `windowed` assertions depend on.
        fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }

        // The bar shows Home's title (after the dashboard's own texts), and the drawer every entry down to Log out.
        assertEquals(listOf("Home", "Home", "My staff"), texts().dropWhile { it != "Home" }.take(3))
        // The drawer's rows come last in tree order, so its final row is the last text of the
        // whole screen.
        assertEquals("Log out", texts().last())

        // A text node is often not clickable itself. The walk goes up through its parents to the
        // first node with an OnClick action and invokes that action directly, without any touch
        // events.
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "My staff" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // The click only schedules work. Settling runs it, and the forced measure and layout gives
        // the new screen's nodes their place before they are read.
        settle()
        root.measureAndLayoutForTest()
        // My staff draws its own bar, which names it (before the drawer's rows), over its tabs.
        assertEquals(listOf("My staff", "Home"), texts().dropWhile { it != "My staff" }.take(2))
        assertTrue(texts().toString(), "Associates" in texts())
    }

    @Test
    fun eachEntryShowsOneTopBar() {
        // Every drawer entry whose screen is checked for the number of top bars carrying its
        // title.
        val entries = listOf("Home", "My staff", "Roster", "Weekly roster", "Timesheet", "Leave", "Claims", "Forms", "Overtime",
            "Appraisal forms", "Settings")
        // The tenant is the stand-in backend, with its seed's records.
        TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            // Overtime shows the forms screen, whose own bar reads Forms.
            assertEquals(entries.associateWith { if (it == "Overtime") 0 else 1 }, fragment.titlesInTheTopBars(entries))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun settingsShowsItsRowsAndChangePasswordOpensItsForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
        fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        // Takes the last node with the text. A text that both a screen and the drawer show
        // therefore resolves to the drawer's row, which comes later in tree order.
        fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // Up to 50 rounds, each of which sleeps 100 ms, lays out, settles and reads the texts. The
        // lazy sequence stops at the first list that contains `text`. If none does, the test fails
        // with the texts as they stand then.
        fun waitFor(text: String) =
            (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull { text in it } ?: error(texts().toString())

        settle()
        click("Settings")
        val rows = waitFor("Change password")
        assertTrue(rows.toString(), rows.containsAll(listOf("Fingerprint login", "Language", "Text size", "FAQ", "Contact us")))
        // "Log out" appears twice: once among the settings rows and once as the drawer's last
        // entry.
        assertEquals(2, rows.count { it == "Log out" })
        click("Change password")
        assertTrue(waitFor("Current password").containsAll(listOf("New password", "CHANGE PASSWORD")))
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun formsListsTheServersFormsOfEachApprovalFilter() {
        // `use` closes the server when the block ends, also when an assertion throws.
        LocalServer().use { server ->
            server.answer("GET", "/form", """{"formResponseList":[{"_id":"f1","title":"Uniform request","status":"Pending","createdTime":"02 Jun 2025","userName":"Sam Tan"}]}""")
            // The returned API object is not used. The call is made only for its effect of making
            // this server the session's tenant.
            server.api(FormsApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Takes a predicate over the whole text list instead of one text, so a wait can also
            // test server requests (as at 234) or several texts at once.
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())

            settle()
            click("Forms")
            // The forms screen opens on its Open tab; the forms of each approval filter are on Submitted.
            waitFor { "Open" in it && "Submitted" in it }
            click("Submitted")
            val shown = waitFor { "Uniform request" in it }
            // `windowed(4)` requires the four texts to be consecutive in tree order: title,
            // submitter, status and creation date. The same values apart from each other would
            // fail.
            assertTrue(shown.toString(), shown.windowed(4).contains(listOf("Uniform request", "Sam Tan", "Pending", "02 Jun 2025")))
            // The Submitted tab asks with query type `all`. Picking the Pending filter afterwards
            // must send `nextApprovers`, which the next wait checks.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/form?clientManagerQueryType=all" })
            // Each approval filter's page holds the forms of that filter.
            click("Pending")
            // Both halves must hold in the same round: the request was sent, and the form is on
            // the page again.
            waitFor { server.requests.any { it.uri == "/form?clientManagerQueryType=nextApprovers" } && "Uniform request" in it }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun leaveOpensTheManagersLeavesAndApprovingOneIsCounted() {
        LocalServer().use { server ->
            server.answer("GET", "/leave", """[{"_id":"l1","associateName":"Sam Tan","leaveType":"Annual","startDate":"2025-06-02T00:00:00.000Z","endDate":"2025-06-03T00:00:00.000Z","startAmPm":"Am","endAmPm":"Pm","durationInDays":2.0,"docUrls":[{"docType":"Medical","url":"d1"}]}]""")
            server.answer("POST", "/leave/approve", """{"_id":"l1","status":"approved"}""")
            // The attachment stream's reply is a small JSON body. The test only checks that the
            // request was made and that the document's url is listed.
            server.answer("GET", "/download/attachments/stream", """{"page":1}""")
            // The session's tenant is this server.
            server.api(ManagerLeaveApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }

            settle()
            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The leaves come on an IO thread; Compose lays out the screen that opened when asked.
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())

            // Uses the local `click`, which takes the first node with the text, here the drawer's
            // Leave entry.
            click("Leave")
            // The status tabs over the first commit's pager (LeavePagerContent), whose pending page lists the leave in
            // the first commit's row: the leave and its dates with their sessions, in the client's zone.
            val shown = waitFor { "Pending (1)" in it && "Annual" in it }
            // The leave's dates are shown as dd/MM/yyyy with their sessions. For example,
            // `2025-06-02T00:00:00.000Z` with `startAmPm` Am reads "02/06/2025 (AM)".
            assertTrue(shown.toString(), "02/06/2025 (AM) to 03/06/2025 (PM)" in shown && "Sam Tan" in shown)
            // The row's texts and the range's dates above it stand on the screen, apart: none is drawn over another.
            // Once the pager's page is placed (its rows are measured a frame after their texts come).
            fun drawn() = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString()
                .let { it in listOf("Sam Tan", "Annual", "02/06/2025 (AM) to 03/06/2025 (PM)") || it.orEmpty().matches(Regex("\\d\\d/\\d\\d/\\d{4}")) } }
            // Empty bounds mean a node has not been placed yet. The wait lasts until every picked
            // node has a size.
            waitFor { drawn().none { it.boundsInRoot.isEmpty } }
            val drawn = drawn()
            // Expects exactly five nodes: the three fixed texts and the two lone dates of the
            // range above the row. No node may be empty or start left of the root's edge.
            assertTrue(drawn.map { it.boundsInRoot }.toString(), drawn.size == 5 && drawn.none { it.boundsInRoot.isEmpty || it.boundsInRoot.left < 0f })
            // Compares each pair once (b only after a) and reports both texts and bounds on a
            // failure.
            for ((i, a) in drawn.withIndex()) for (b in drawn.drop(i + 1)) assertTrue(
                "${a.config[SemanticsProperties.Text]} ${a.boundsInRoot} over ${b.config[SemanticsProperties.Text]} ${b.boundsInRoot}",
                !a.boundsInRoot.overlaps(b.boundsInRoot))
            // Only the start of the URI is compared, because more query parameters follow the
            // type.
            assertTrue(server.requests.any { it.uri.startsWith("/leave?clientManagerQueryType=nextApprovers") })

            // The leave opens its status's requests (LeaveStatusHandler): approving it posts the decision, and the
            // menu counts it.
            click("Annual")
            val pending = waitFor { "Approve" in it }
            // The range is still shown, while the pending tab's label is gone. This shows that the
            // requests screen replaced the list.
            assertTrue(pending.toString(), "02/06/2025 (AM) to 03/06/2025 (PM)" in pending && "Pending (1)" !in pending)
            // The picked leave's documents download from the tenant (LeaveAttachmentLoader) and are listed.
            click("Attachment")
            // The document's url, d1, is listed once the stream request has completed.
            waitFor { "d1" in it }
            assertTrue(server.requests.any { it.uri == "/download/attachments/stream?attachmentId=d1" })
            click("Approve")
            // Polls the manager's preference counter `numberOfTransactionsDone`, read through the
            // fragment's session store. It must reach 1 once the approval has gone through, and
            // the requests screen must still show Approve.
            waitFor { fragment.appSessionStore.prefs.getInt("numberOfTransactionsDone", 0) == 1 && "Approve" in it }
            // `single` also asserts that exactly one POST was made: the approval, carrying the
            // leave's id.
            assertTrue(server.requests.single { it.method == "POST" }.body.contains("l1"))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun homeShowsTheManagersDashboardAndItsPendingLeavesOpenTheirRequests() {
        LocalServer().use { server ->
            server.answer("GET", "/leave", """[{"_id":"l1","associateName":"Sam Tan","leaveType":"Annual","startDate":"2025-06-02T00:00:00.000Z","endDate":"2025-06-03T00:00:00.000Z","startAmPm":"Am","endAmPm":"Pm","durationInDays":2.0}]""")
            // TeltaLorApi is the interface that points the session's tenant at this server here.
            // The home screen's leave count then reads `/leave` from it.
            server.api(TeltaLorApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())

            // The dashboard, the menu's start, counts the pending leaves that the server holds.
            waitFor { "My staff" in it && "Leave · Pending (1)" in it }
            // The dashboard's count comes from the `nextApprovers` query of the leaves.
            assertTrue(server.requests.any { it.uri.startsWith("/leave?clientManagerQueryType=nextApprovers") })

            // Its pending leaves open their requests, where the leave is decided.
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Leave · Pending (1)" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            val requests = waitFor { "Approve" in it }
            // The leave's requester is listed while the dashboard's count text is gone, so the
            // requests screen has replaced Home.
            assertTrue(requests.toString(), "Sam Tan" in requests && "Leave · Pending (1)" !in requests)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun claimsOpensTheManagersClaims() {
        LocalServer().use { server ->
            server.answer("GET", "/claim", """[{"_id":"c1","associateName":"Sam Tan","claimType":"Travel","receiptDate":"02 Jun 2025","currency":"SGD","receiptAmount":"12.50"}]""")
            server.api(ManagerClaimApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }

            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                // The menu's entry, after the home's claims section of the same title.
                .last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Claims" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The claims come on an IO thread; Compose lays out the screen that opened when asked.
            val shown = (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }
                .firstOrNull { "Pending (1)" in it } ?: error(texts().toString())
            // The claim's receipt date is the one ClaimResponse.toClaim maps; its amount is the server's.
            assertTrue(shown.toString(), shown.windowed(3).any { it[0] == "Sam Tan" && it[1].startsWith("Travel") && it[2].endsWith(" · SGD 12.50") })
            // The tabs take the row's width: no apply button stands beside them, as a manager applies for none.
            val tab = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty().startsWith("Rejected (") }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            // The Rejected tab's clickable node must reach past three quarters of the root's
            // width. For example, on a 400 px wide root its right edge must exceed 300 px.
            assertTrue(tab.boundsInRoot.toString(), "Apply now" !in shown && tab.boundsInRoot.right > root.semanticsOwner.rootSemanticsNode.boundsInRoot.width * 0.75f)
            // Any query type passes, so this only shows that the claims were fetched from this
            // server.
            assertTrue(server.requests.any { it.uri.startsWith("/claim?clientManagerQueryType=") })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun myStaffListsTheManagersAssociates() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment/associates", """[{"associateId":"a1","associateName":"Sam Tan","email":"sam@example.com"}]""")
            server.api(TeltaLorApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }

            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "My staff" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The associates come on an IO thread; Compose lays out the screen that opened when asked.
            val shown = (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }
                .firstOrNull { "Sam Tan" in it } ?: error(texts().toString())
            // "Associates" is the title My staff shows over its list.
            assertTrue(shown.toString(), "Associates" in shown)
            // The `?` requires the request to carry a query string.
            assertTrue(server.requests.any { it.uri.startsWith("/assignment/associates?") })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anAssociatesPictureInMyStaffOpensItsProfileFetchedByItsId() {
        LocalServer().use { server ->
            server.answer("GET", "/assignment/associates", """[{"associateId":"a1","associateName":"Sam Tan"}]""")
            // The profile reply for a1. Its email and phone number are later read back from the
            // form's fields.
            server.answer("GET", "/associate", """{"_id":"a1","name":"Sam Tan","email":"sam@example.com","phoneNumberPrefix":"+65","phoneNumber":"91234567","nationality":"Singaporean","gender":"Male"}""")
            server.api(TeltaLorApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())

            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "My staff" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            waitFor { "Sam Tan" in it }
            // The associate's picture: the clickable part of its card that shows no text.
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Sam Tan" }
                .let { name -> generateSequence(name) { it.parent }.firstNotNullOf { card -> nodes(card).firstOrNull {
                    it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null } } }
                .config[SemanticsActions.OnClick].action!!()
            // The profile opens in the first commit's form: its values stand in the fields' edit texts.
            fun fields() = nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
            (1..50).firstOrNull { Thread.sleep(100); root.measureAndLayoutForTest(); settle(); "sam@example.com" in fields() } ?: error(fields().toString())
            assertTrue(fields().toString(), "Profile" in texts() && "91234567" in fields())
            // The profile request names the associate by the id from the list's reply.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/associate?associateId=a1" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun timesheetListsTheAssociatesByStatusAndOneOpensItsRequests() {
        LocalServer().use { server ->
            server.answer("GET", "/timesheet", ASSOCIATES)
            server.answer("GET", associatesPage(1), "[]")
            server.api(PelviVanApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())

            settle()
            click("Timesheet")
            // The pending page's associate card (the first commit's associate section), under its date range,
            // request filter and search.
            val shown = waitFor { "Pending (1)" in it && "Sam Tan" in it }
            // The five texts must follow each other in tree order, each one taken from a field of
            // the ASSOCIATES reply.
            assertTrue(shown.toString(), shown.windowed(5).contains(
                listOf("Sam Tan", "Month: June 2025", "Dates: 02 Jun 2025", "Role: Cashier", "Last submitted 03 Jun 2025 10:00")))
            assertTrue(shown.toString(), "Pending requests" in shown)
            // The pending tab's list is fetched with query type `nextApprovers`.
            assertTrue(server.requests.any { it.uri.startsWith("/timesheet?clientManagerQueryType=nextApprovers") })

            // The associate opens its pending timesheets on the approval screen.
            click("Sam Tan")
            waitFor { "All timesheets (Pending)" in it }
        }
    }

    @Test
    fun timesheetListLoadsItsNextPageAtItsEndAndSearchesAnAssociateByName() {
        LocalServer().use { server ->
            server.answer("GET", "/timesheet", ASSOCIATES)
            server.answer("GET", associatesPage(1), "[]")
            server.api(PelviVanApi::class.java)
            // `openEntry` builds its own activity and stores its root in `lastRoot`, which the
            // lines below read.
            val shown = openEntry("Timesheet") { "Sam Tan" in it }
            val root = lastRoot!!
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            // The last card asks for the next page; an empty one ends the list.
            val ended = (1..50).asSequence().map { Thread.sleep(100); texts() }.firstOrNull { "No more items" in it } ?: error(texts().toString())
            // Reaching the last card asks for page 1, whose reply is the empty list.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == associatesPage(1) })
            // The empty page adds nothing, so the associate's card stays single.
            assertEquals(ended.toString(), 1, ended.count { it == "Sam Tan" })
            assertTrue(shown.toString(), "Pending (1)" in shown)

            // A name typed in the search loads the first page of that associate's timesheets.
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("Sam"))
            (1..50).first { settle(); Thread.sleep(50); server.requests.any { it.uri == associatesPage(0, "associateName:Sam;") } }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h1200dp")
    fun rosterShowsTheDaysShiftsBySiteThenTheMonthsGridAndATappedDaysShifts() {
        LocalServer().use { server ->
            val today = LocalDate.now()
            // The picked day is the 10th of this month, or the 11th when today is the 10th, so it
            // is never today.
            val picked = today.withDayOfMonth(if (today.dayOfMonth == 10) 11 else 10)
            // The month grid's reply marks the picked day as having a shift that is not dropped.
            server.answer("GET", "/rostering/calendar/clientManager/nonDroppedShifts", """[{"date":"${picked}T09:00:00.000+0800","dayOfWeek":"Monday",
                "hasNonDroppedShift":true,"confirmedShifts":[{"associateName":"Lee Wong","shiftPatternName":"Night","shiftTime":"22:00 - 06:00","status":"Confirmed"}]}]""")
            // Today's shifts first; the tapped day's on its own date.
            server.answer("GET", "/rostering/calendar/clientManager", """[{"date":"${today}T09:00:00.000+0800","dayOfWeek":"Monday",
                "confirmedShifts":[{"associateName":"Sam Tan","shiftPatternName":"Morning","shiftTime":"09:00 - 17:00","jobSiteName":"North site","status":"Confirmed"}]}]""")
            // The day's request names its date as dd/MMM/yyyy. For example, June 10, 2025 becomes
            // 10/Jun/2025 in an English locale.
            val date = picked.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy"))
            // This fuller URI is registered beside the plain `/rostering/calendar/clientManager`
            // reply, so a request for the picked date gets its own night shift.
            server.answer("GET", "/rostering/calendar/clientManager?date=$date", """[{"date":"${picked}T09:00:00.000+0800","dayOfWeek":"Monday",
                "confirmedShifts":[{"associateName":"Lee Wong","shiftPatternName":"Night","shiftTime":"22:00 - 06:00","status":"Confirmed"}]}]""")
            server.api(QuaraRixApi::class.java)
            // The schedule opens on its job sites tab: today's shifts under their site.
            val shown = openEntry("Roster") { "Job sites" in it && "Sam Tan" in it }
            // The header shows the tabs and today's date as, for example, "Tue, 10 Jun 2025".
            assertTrue(shown.toString(), shown.containsAll(listOf("Assignments", "Month", DateTimeFormatter.ofPattern("EEE, dd MMM yyyy").format(today))))
            assertTrue(shown.toString(), shown.windowed(4).contains(listOf("North site", "Sam Tan", "Morning · 09:00 - 17:00", "Confirmed")))
            // A page's forward arrow: the last button without a text in the row of its title.
            fun forward(title: String) = nodes(lastRoot!!.semanticsOwner.unmergedRootSemanticsNode).let { all ->
                val y = all.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == title }.boundsInRoot.center.y
                all.last { it.config.getOrNull(SemanticsActions.OnClick) != null && Math.abs(it.boundsInRoot.center.y - y) < 2f &&
                    nodes(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null } }
            }.config[SemanticsActions.OnClick].action!!()
            // The day's forward arrow loads the next day.
            forward(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy").format(today))
            // Tomorrow's request uses the same dd/MMM/yyyy form as the tapped day's.
            val tomorrow = today.plusDays(1)
            (1..50).firstOrNull { settle(); Thread.sleep(100); server.requests.any { it.uri == "/rostering/calendar/clientManager?date=" + tomorrow.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy")) } }
                ?: error(server.requests.toString())

            click(lastRoot!!, "Month")
            // The grid counts as shown once it has a weekday header and the month's last day
            // number, for example "30" in June.
            val month = (1..50).asSequence().map { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); texts(lastRoot!!) }
                .firstOrNull { "Monday" in it && today.lengthOfMonth().toString() in it } ?: error(texts(lastRoot!!).toString())
            assertTrue(month.toString(), DateTimeFormatter.ofPattern("MMMM yyyy").format(today) in month)
            assertTrue(server.requests.toString(), server.requests.any {
                // The month grid is fetched by year and month number. For June 2025 the URI ends
                // with `year=2025&month=6`.
                it.uri == "/rostering/calendar/clientManager/nonDroppedShifts?year=${today.year}&month=${today.monthValue}" })
            // Tapping the picked day's number asks for that date's shifts, which is the reply
            // registered at 477.
            click(lastRoot!!, picked.dayOfMonth.toString())
            val day = (1..50).asSequence().map { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); texts(lastRoot!!) }
                .firstOrNull { "Night · 22:00 - 06:00" in it } ?: error(texts(lastRoot!!).toString())
            assertTrue(day.toString(), "Lee Wong" in day)

            // The month's forward arrow shows the next month, from its first day, as December rolls over
            // into the next year.
            forward(DateTimeFormatter.ofPattern("MMMM yyyy").format(today))
            // `withDayOfMonth(1)` before `plusMonths(1)` gives the first of the next month. From
            // December 15, 2025 this gives January 1, 2026, so both the year and the month change
            // in the requests below.
            val next = today.withDayOfMonth(1).plusMonths(1)
            (1..50).firstOrNull { settle(); Thread.sleep(100); server.requests.any { it.uri == "/rostering/calendar/clientManager/nonDroppedShifts?year=${next.year}&month=${next.monthValue}" } &&
                server.requests.any { it.uri == "/rostering/calendar/clientManager?date=" + next.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy")) } }
                ?: error(server.requests.toString())
            lastRoot!!.measureAndLayoutForTest()
            // The forced layout lets the title's new month reach the semantics tree.
            assertTrue(texts(lastRoot!!).toString(), DateTimeFormatter.ofPattern("MMMM yyyy").format(next) in texts(lastRoot!!))
            // The start's load asks for its day in the same form.
            assertTrue(server.requests.toString(), server.requests.none { it.uri == "/rostering/calendar/clientManager?date=$today" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h1200dp")
    fun aTappedRosterShiftListsTheStaffWhoMayTakeIt() {
        LocalServer().use { server ->
            server.answer("GET", "/rostering/calendar/clientManager/nonDroppedShifts", "[]")
            server.answer("GET", "/rostering/calendar/clientManager", """[{"date":"${LocalDate.now()}T09:00:00.000+0800","dayOfWeek":"Monday",
                "confirmedShifts":[{"associateName":"Sam Tan","shiftPatternId":"sp1","shiftPatternName":"Morning","shiftTime":"09:00 - 17:00","status":"Confirmed"}]}]""")
            // The staff who may take a shift of pattern sp1. `shiftPatternIds` ties the assignment
            // to that pattern.
            server.answer("GET", "/rostering/shift/manager", """{"shiftDayId":"d1","assignmentList":[{"_id":"a2","associateName":"Lee Wong","jobOrderName":"Cleaner","shiftPatternIds":["sp1"]}]}""")
            server.api(QuaraRixApi::class.java)
            openEntry("Roster") { "Sam Tan" in it }
            click(lastRoot!!, "Month")
            (1..50).first { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); texts(lastRoot!!).let { "Monday" in it && it.count { t -> t == "Sam Tan" } == 1 } }
            click(lastRoot!!, "Sam Tan")
            val staff = (1..50).asSequence().map { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); texts(lastRoot!!) }
                .firstOrNull { "Lee Wong · Cleaner" in it } ?: error(texts(lastRoot!!).toString())
            assertTrue(staff.toString(), "Staff · Morning" in staff)
            // The staff list is asked for by the tapped shift's pattern id.
            assertTrue(server.requests.toString(), server.requests.any { it.uri == "/rostering/shift/manager?shiftPatternId=sp1" })
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h1200dp")
    fun theAssignmentsDateOpensThePickerAndShowsThePickedDaysShiftsByStaffMember() {
        LocalServer().use { server ->
            val today = LocalDate.now()
            // The picked day is the 5th, or the 6th when today is the 5th, so the picker must move
            // away from today.
            val picked = today.withDayOfMonth(if (today.dayOfMonth == 5) 6 else 5)
            server.answer("GET", "/rostering/calendar/clientManager/nonDroppedShifts", "[]")
            server.answer("GET", "/rostering/calendar/clientManager", "[]")
            server.answer("GET", "/rostering/calendar/clientManager?date=" + picked.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy")),
                """[{"date":"${picked}T09:00:00.000+0800","dayOfWeek":"Monday",
                "confirmedShifts":[{"associateName":"Lee Wong","shiftPatternName":"Night","shiftTime":"22:00 - 06:00","jobSiteName":"South site","status":"Confirmed"}]}]""")
            server.api(QuaraRixApi::class.java)
            openEntry("Roster") { "Job sites" in it }
            click(lastRoot!!, "Assignments")
            val title = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy").format(today)
            (1..50).first { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); texts(lastRoot!!).count { it == title } == 1 }
            click(lastRoot!!, title)
            val dialog = dialogWith { it == "Confirm" }
            val day = DateTimeFormatter.ofPattern("MMMM d, yyyy").format(picked)
            nodes(dialog.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString().let { t -> t == picked.dayOfMonth.toString() || t?.contains(day) == true } }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Settling lets the picked day become the selection before Confirm reads it.
            settle()
            click(dialog, "Confirm")
            // The page that opened the picker (the second date's, by staff member) shows the picked day.
            val shown = (1..50).asSequence().map { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); texts(lastRoot!!) }
                .firstOrNull { "Lee Wong" in it } ?: error(texts(lastRoot!!).toString() + server.requests)
            // `windowed(4)` requires the picked day's title directly above the staff member, the
            // site and the shift line.
            assertTrue(shown.toString(), shown.windowed(4).contains(listOf(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy").format(picked),
                "Lee Wong", "South site", "Night · 22:00 - 06:00")))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun weeklyRosterShowsEachAssignmentsShiftUnderItsDayOfTheWeekAndLoadsTheNextPage() {
        LocalServer().use { server ->
            // The session's week starts on Monday; the shift is on the week's Tuesday.
            val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            val format = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            // The URI of page `n` for the week from Monday to the following Sunday, Monday plus
            // six days, with an empty search.
            fun page(n: Int) = "/rostering/confirmedShifts/clientManager?page=$n&numRecordsPerPage=25" +
                "&startDate=${monday.format(format)}&endDate=${monday.plusDays(6).format(format)}&searchString="
            server.answer("GET", page(0), """{"assignmentList":[{"assignmentId":"as1","associateName":"Sam Tan",
                "jobOrderName":"Packer","clientName":"Acme","confirmedShifts":[{"date":"${monday.plusDays(1)}T09:00:00.000+0800","shiftPatternName":"Morning","shiftTime":"09:00 - 17:00"}]}]}""")
            server.answer("GET", page(1), """{"assignmentList":[]}""")
            server.api(QuaraRixApi::class.java)
            val shown = openEntry("Weekly roster") { "Sam Tan" in it }
            // The name and the job, then a cell a day, Monday first: an empty day is a "+".
            assertEquals(shown.toString(), listOf("Sam Tan", "Packer", "+", "Morning", "+", "+", "+", "+", "+"),
                shown.drop(shown.indexOf("Sam Tan")).take(9))
            // The last row shown, the next page is asked for; it is empty, so paging stops there.
            (1..50).first { settle(); Thread.sleep(50); server.requests.any { it.uri == page(1) } }
            // Exactly pages 0 and 1 were asked for, in that order. No third page is requested
            // after the empty one.
            assertEquals(listOf(page(0), page(1)), server.requests.map { it.uri }.filter { it.startsWith("/rostering/confirmedShifts") })
            // A tap on the row closes its week, and another opens it again.
            fun texts() = settle().let { texts(lastRoot!!) }
            click(lastRoot!!, "Sam Tan")
            (1..50).first { Thread.sleep(50); "Morning" !in texts() }
            click(lastRoot!!, "Sam Tan")
            (1..50).first { Thread.sleep(50); "Morning" in texts() }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun weeklyRosterAssignsAPickedShiftPatternToADayWithoutAShiftAndShowsAnAnswersError() {
        LocalServer().use { server ->
            val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            val shifts = "/rostering/confirmedShifts/clientManager"
            val format = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            // The first page holds the assignment; later pages are empty.
            val firstPage = "$shifts?page=0&numRecordsPerPage=25&startDate=${monday.format(format)}&endDate=${monday.plusDays(6).format(format)}&searchString="
            // The fallback reply for the path without the week's query gives empty pages, so any
            // later page ends the list.
            server.answer("GET", shifts, """{"assignmentList":[]}""")
            // The week's first page holds one assignment without shifts, so every day's cell is a
            // "+".
            server.answer("GET", firstPage, """{"assignmentList":[{"assignmentId":"as1","associateName":"Sam Tan","jobOrderName":"Packer","clientName":"Acme","confirmedShifts":[]}]}""")
            server.answer("GET", "/shiftPattern/byAssignment", """[{"_id":"sp1","name":"Morning","shiftDays":[{"_id":"d1","day":"Monday","openings":1}]}]""")
            server.answer("POST", "/rostering/assignShift/manager", """{"assignedShifts":[],"errors":[]}""")
            server.api(QuaraRixApi::class.java)
            openEntry("Weekly roster") { "Sam Tan" in it }
            // Monday has no shift: tapping it loads the assignment's patterns into the assign sheet.
            click(lastRoot!!, "+")
            val sheet = dialogWith(server) { it.startsWith("Morning") }
            assertTrue(server.requests.any { it.uri == "/shiftPattern/byAssignment?assignmentId=as1" })
            // The sheet offers an off day, a rest day and the patterns of that weekday.
            click(sheet, "Morning")
            settle()
            click(sheet, "OK")
            // Polls until a POST has been recorded. Each round maps to null until then. If none
            // comes in 50 rounds, `first()` throws.
            val post = (1..50).asSequence().mapNotNull { settle(); Thread.sleep(50); server.requests.firstOrNull { it.method == "POST" } }.first()
            // The POST's body must name the assignment, the pattern, its day and Monday's date as
            // dd/MM/yyyy. The body is also the assertion's message.
            assertTrue(post.body, listOf("as1", "sp1", "d1", monday.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).all { it in post.body })
            // The answer holds no error: the week loads again from its first page.
            (1..50).first { settle(); Thread.sleep(50); server.requests.count { it.uri == firstPage } == 2 }
            // An answer with an error shows its first error, and the week stays as it was.
            server.answer("POST", "/rostering/assignShift/manager", """{"assignedShifts":[],"errors":[{"error":"Shift clashes"}]}""")
            (1..50).firstOrNull { settle(); Thread.sleep(50); lastRoot!!.measureAndLayoutForTest(); "+" in texts(lastRoot!!) } ?: error(texts(lastRoot!!).toString() + server.requests)
            click(lastRoot!!, "+")
            val again = dialogWith(server) { it.startsWith("Morning") }
            click(again, "Morning")
            settle()
            click(again, "OK")
            dialogWith(server) { it == "Shift clashes" }
            // The count stays at 2 after the error, so an answer with an error does not reload the
            // week.
            assertEquals(2, server.requests.count { it.uri == firstPage })
        }
    }

    /**
     * The manager's change password, against the backend stand-in: a wrong current password comes
     * back refused in the result dialog, the right one changes it (the dialog's Done goes back to the
     * settings), and the backend then takes the new password at log-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun changePasswordSendsTheChangeAndShowsTheServersRefusal() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).apply {
                multiTenantBaseUrl = backend.url
                // The role is written into the session before the activity is built, like the
                // tenant.
                activeRole = "Manager"
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            lastRoot = root
            fun texts() = settle().let { texts(root) }
            // Takes a plain condition instead of a text list, so a wait can test the screen and
            // anything else.
            fun waitFor(what: () -> Boolean) = (1..50).firstOrNull { Thread.sleep(100); root.measureAndLayoutForTest(); settle(); what() } ?: error(texts().toString())
            // Collects the texts of a node and all of its descendants. A field's label sits below
            // the editable node, so the field is found by a label anywhere in its subtree.
            fun textsOf(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textsOf(it) }
            // Finds the first editable node whose subtree holds the label, and replaces its text
            // through SetText.
            fun type(label: String, text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.EditableText) != null && label in textsOf(it) }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
            fun tap(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // Settles before tapping, so the values typed last are applied before the form is
            // sent.
            fun submit() { settle(); tap("CHANGE PASSWORD") }
            settle()
            tap("Settings")
            waitFor { "Change password" in texts() }
            tap("Change password")
            waitFor { "CHANGE PASSWORD" in texts() }
            type("Current password", "wrong-pass")
            type("New password", "Manager-pass-2")
            type("Confirm new password", "Manager-pass-2")
            submit()
            // A wrong current password comes back as a dialog whose OK button closes it, leaving
            // the form open for the next attempt.
            click(dialogWith { it == "The current password is wrong" }, "OK")
            type("Current password", "Manager-pass-1")
            submit()
            // The right current password changes it. Done closes the result dialog.
            click(dialogWith { it == "Your password was changed." }, "Done")
            waitFor { "FAQ" in texts() && "CHANGE PASSWORD" !in texts() }
            // A log-in straight to the TenantServer over HTTP with the new password. A 200
            // response shows the change was stored.
            val login = (java.net.URL(backend.url + "api/login/email").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"email":"manager@example.com","password":"Manager-pass-2"}""".toByteArray()) }
                responseCode
            }
            assertEquals(200, login)
        }
    }

    /** Against the stand-in: Home's notification count opens the notifications; the roster's bell and envelope open the notifications and the chat rooms. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theNotificationsAndTheChatOpenFromHomeAndTheRoster() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            // The chat store keeps one object a class, as the rooms screen reads back what it saves.
            val store = object : RealmSource {
                // Keeps one object per runtime class. A later save of the same class replaces the
                // earlier one.
                val saved = mutableMapOf<KClass<*>, RealmObject>()
                override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
                @Suppress("UNCHECKED_CAST")
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
            }
            // Registers this store for this test, after the empty one that `session()` added.
            loadKoinModules(module { single<RealmSource> { store } })
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            lastRoot = root
            fun texts() = settle().let { texts(root) }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
            // The roster bar's buttons: the menu button, then after its title the bell and the envelope.
            fun barButton(index: Int) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Roster" }.parent!!.children
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[index].config[SemanticsActions.OnClick].action!!()

            // Waits for the count's text and then clicks that text. The 2 is the number of
            // notifications held in the TenantServer's seed.
            click(root, waitFor { "Notifications (2)" in it }.first { it == "Notifications (2)" })
            waitFor { "Leave request" in it && "Sam Tan asks for sick leave" in it }
            // `last = true` takes the drawer's Roster entry, which comes after any screen text of
            // the same name.
            click(root, "Roster", last = true)
            waitFor { "Job sites" in it }
            barButton(1)
            waitFor { "Leave request" in it && "Job sites" !in it }
            click(root, "Roster", last = true)
            waitFor { "Job sites" in it }
            barButton(2)
            waitFor { "Night shift" in it }
        }
    }

    /**
     * Against the stand-in, with a second pending timesheet posted: the pending page's associate card shows under its
     * filters, and opens the approval screen, where one timesheet is approved and the other rejected with a reason.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun twoTimesheetsAreApprovedAndRejectedFromTheAssociatesCard() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            // The second timesheet is dated two days back, with its clock-in at 01:00 UTC on that
            // day.
            val day = LocalDate.now().minusDays(2)
            (java.net.URL(backend.url + "timesheet").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"associateId":"s2","associateName":"Sam Tan","status":"Pending","date":"$day","clockInTime":"${day}T01:00:00.000Z"}""".toByteArray()) }
                assertEquals(200, responseCode)
            }
            val shown = openEntry("Timesheet") { "Pending (1)" in it && "Sam Tan" in it }
            val root = lastRoot!!
            fun texts() = settle().let { texts(root) }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
            // Reads the TenantServer's timesheets as raw JSON text. The checks below look for
            // quoted status strings in it.
            fun statuses() = java.net.URL(backend.url + "timesheet").readText()
            // The card stands on the screen, below the request filter and the search.
            val card = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Sam Tan" }
            // The card must have a visible height and must end within the root's bounds, with the
            // search field on the same screen.
            assertTrue(shown.toString() + card.boundsInRoot, card.boundsInRoot.height > 10f && "Search by name" in shown &&
                card.boundsInRoot.bottom <= root.semanticsOwner.rootSemanticsNode.boundsInRoot.bottom)
            // Its next page, loaded at its end, adds none: the count stays. An empty tab says so.
            assertTrue(waitFor { "No more items" in it }.toString(), "Pending (1)" in texts())
            // An empty status tab shows "No records" instead of a list.
            click(root, "Rejected (0)")
            waitFor { "No records" in it }
            click(root, "Pending (1)")
            waitFor { "Sam Tan" in it }
            click(root, "Sam Tan")
            waitFor { "All timesheets (Pending)" in it && "APPROVE " in it }
            // The nodes with a toggleable state, which are the screen's checkboxes, in tree order.
            fun boxes() = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            // Ticks the second toggleable node and invokes its click action directly.
            boxes()[1].config[SemanticsActions.OnClick].action!!()
            // The approve button's label counts the ticked timesheets. The exact text "APPROVE
            // (1)" is picked from the list and clicked.
            click(root, waitFor { "APPROVE (1)" in it }.first { it == "APPROVE (1)" })
            (1..50).first { Thread.sleep(100); settle(); "\"Approved\"" in statuses() }
            waitFor { "APPROVE " in it }
            // Ticks the last toggleable node for the rejection.
            boxes().last().config[SemanticsActions.OnClick].action!!()
            click(root, waitFor { "REJECT (1)" in it }.first { it == "REJECT (1)" })
            val dialog = dialogWith { it == "Reason for rejection" }
            nodes(dialog.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("Wrong hours"))
            settle()
            click(dialog, "Send")
            (1..50).first { Thread.sleep(100); settle(); "\"Rejected\"" in statuses() && "\"Approved\"" in statuses() }
        }
    }

    /** Against the stand-in: a part of a name finds that associate's timesheets, whose rows show their times and hours. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aPartOfANameFindsTheAssociatesTimesheetsWhoseRowsShowTheirHours() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            openEntry("Timesheet") { "Sam Tan" in it }
            val root = lastRoot!!
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); settle(); texts(root) }.firstOrNull(done) ?: error(texts(root).toString())
            fun search(name: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(name))
            // A name that matches no associate empties the list. "Sam" then brings the card back.
            search("Samx")
            waitFor { "No records" in it }
            search("Sam")
            waitFor { "Sam Tan" in it }
            click(root, "Sam Tan")
            val rows = waitFor { "All timesheets (Pending)" in it }
            // Some row shows eight hours, written as "08H 00M (" at its start, and no row shows a
            // zero duration.
            assertTrue(rows.toString(), rows.any { it.startsWith("08H 00M (") } && "00H 00M" !in rows)
        }
    }

    /** Against the stand-in: a pending leave's Reject on its status's requests asks for remarks (blank ones are refused) and sends them; the menu counts it. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aLeaveIsRejectedWithRemarksFromItsRequests() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            openEntry("Leave") { "Sick" in it }
            val root = lastRoot!!
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); settle(); texts(root) }.firstOrNull(done) ?: error(texts(root).toString())
            // Reads the TenantServer's leaves as a list of JSON objects.
            fun leaves() = org.json.JSONArray(java.net.URL(backend.url + "leave").readText()).let { l -> (0 until l.length()).map { l.getJSONObject(it) } }
            click(root, "Sick")
            waitFor { "Reject" in it }
            click(root, "Reject")
            val dialog = dialogWith { it == "Enter remarks" }
            // The dialog shows Reject as its title and as its button. The last match in tree order
            // is the button.
            click(dialog, "Reject", last = true)
            // Sending blank remarks is refused with a message dialog, and the remarks dialog stays
            // open for the next step.
            dialogWith { it == "Please enter remarks." }
            nodes(dialog.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("Short of staff"))
            settle()
            click(dialog, "Reject", last = true)
            val session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            // The stored leave must be Rejected with the typed remarks, and the manager's counter
            // must have reached 1 in the same round.
            waitFor { leaves().any { it.optString("status") == "Rejected" && it.optString("rejectionRemarks") == "Short of staff" } &&
                session.getInt("numberOfTransactionsDone", 0) == 1 }
        }
    }

    /** Against the stand-in: a tapped day of the month lists the confirmed shifts that it holds for that day (the weekly roster's). */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h1200dp")
    fun theMonthsTappedDaysListTheShiftsThatTheBackendHolds() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            // The 10th and the 20th of this month, so both fall within the month grid that opens
            // first.
            val days = listOf(10, 20).map { LocalDate.now().withDayOfMonth(it) }
            (java.net.URL(backend.url + "rostering/assignShift/manager").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                // One shift for each day, for the same assignment, pattern and shift day. They are
                // sent together as `assignShiftData`.
                val shifts = days.joinToString(",") { """{"assignmentId":"a1","date":"$it","shiftPatternId":"sp1","shiftDayId":"d1"}""" }
                outputStream.use { it.write("""{"assignShiftData":[$shifts]}""".toByteArray()) }
                assertEquals(200, responseCode)
            }
            openEntry("Roster") { "Month" in it }
            click(lastRoot!!, "Month")
            for (day in days) {
                (1..50).first { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); runCatching { click(lastRoot!!, day.dayOfMonth.toString()) }.isSuccess }
                val title = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy").format(day)
                (1..50).asSequence().map { settle(); Thread.sleep(100); lastRoot!!.measureAndLayoutForTest(); texts(lastRoot!!) }
                    .firstOrNull { it.windowed(3).contains(listOf(title, "Ana Staff", "Morning · 08:00 - 16:00")) } ?: error(texts(lastRoot!!).toString())
            }
        }
    }

    /** Against the stand-in: a pending claim's Approve moves it to the Approved tab's count, where its View opens it among the approved claims. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aDecidedClaimIsCountedInItsTabAndItsViewOpensIt() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            val shown = openEntry("Claims") { "Pending (1)" in it && "Approved (0)" in it && "Ana Staff" in it }
            // The card's receipt date in the shape of the app's other claim screens.
            val receipt = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            assertTrue(shown.toString(), shown.any { it.startsWith("$receipt · SGD ") })
            val root = lastRoot!!
            fun texts() = settle().let { texts(root) }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
            // Approve on the pending card moves one claim between the tab counts.
            click(root, "Approve")
            waitFor { "Pending (0)" in it && "Approved (1)" in it }
            click(root, "Approved (1)")
            waitFor { "Ana Staff" in it && "View" in it }
            click(root, "View")
            // The approved claims' page, its card with the claim's details.
            waitFor { it.take(1) == listOf("Approved") && it.containsAll(listOf("Ana Staff", "Travel")) && "View" !in it }
        }
    }

    /**
     * Against the stand-in, with a second form and a peer manager posted: a form waiting on the manager opens on its
     * fields to sign, where Approve approves it; the other is rerouted to the peer with a reason.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h1200dp")
    fun aFormIsApprovedAndAnotherRerouted() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Manager"
            }
            // Posts JSON straight to the TenantServer and asserts a 200 before the menu opens.
            fun post(path: String, body: String) = (java.net.URL(backend.url + path).openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
                assertEquals(200, responseCode)
            }
            // A second manager, who becomes a reroute target.
            post("clientmanager", """{"clientManagerName":"Cy Lim","email":"cy@example.com"}""")
            // A second pending form with its answers and a level-one approver whose id is the
            // session's manager, m1.
            post("form", """{"title":"Shoe request","status":"Pending","userName":"Ana Staff","formMasterId":"f1","answers":{"size":"L","colour":"Blue"},""" +
                """"multiLevelApprovers":{"Level 1":{"approvers":[{"_id":"m1","name":"Ben Boss"}]}}}""")
            // Reads the TenantServer's form submissions as JSON objects.
            fun forms() = org.json.JSONArray(java.net.URL(backend.url + "form/submission").readText()).let { l -> (0 until l.length()).map { l.getJSONObject(it) } }
            openEntry("Forms") { "Submitted" in it }
            val root = lastRoot!!
            // Adds the values of editable fields to the texts, so answers shown in fields count in
            // the waits.
            fun texts() = settle().let { texts(root) + nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
            // Opens a form from the Submitted tab and waits for its fields and the signer's three
            // buttons.
            fun open(title: String) {
                click(root, "Submitted")
                waitFor { title in it }
                click(root, title)
                // The form's fields, filled with its answers, above the signer's buttons.
                waitFor { it.containsAll(listOf("REJECT", "APPROVE", "REROUTE")) && "Size *" in it }
            }

            open("Uniform request")
            // "M" and "Grey" are the answers that the first form holds in the TenantServer's seed.
            assertTrue(texts().toString(), "M" in texts() && "Grey" in texts())
            click(root, "APPROVE")
            (1..50).first { Thread.sleep(100); settle(); forms().any { it.getString("_id") == "f1" && it.getString("status") == "Approved" } }
            // The decided form returns to the Submitted list, whose screen has no REROUTE button.
            waitFor { "Submitted" in it && "REROUTE" !in it }

            open("Shoe request")
            click(root, "REROUTE")
            // The reroute dialog lists the peer managers. It shows once the one posted above is
            // among them.
            val picker = dialogWith { it == "Cy Lim" }
            click(picker, "Cy Lim")
            nodes(picker.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("On leave"))
            settle()
            click(picker, "Reroute")
            // The peer's id is read back from the TenantServer, because the post above did not
            // return it.
            val cy = org.json.JSONArray(java.net.URL(backend.url + "clientmanager/byManager").readText()).let { l -> (0 until l.length()).map { l.getJSONObject(it) } }
                .single { it.getString("clientManagerName") == "Cy Lim" }.getString("_id")
            (1..50).first { Thread.sleep(100); settle(); forms().any { it.getString("title") == "Shoe request" && it.getJSONArray("nextApprovers").getString(0) == cy } }
            // The typed reason is stored with the form under `reRouteReason`.
            assertEquals("On leave", forms().single { it.getString("title") == "Shoe request" }.getString("reRouteReason"))
        }
    }

    /** Against the stand-in: an appraisal opened from the manager's list shows its self-assessment's questions. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anOpenedAppraisalShowsItsQuestions() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Manager"
            }
            // The list is ready once its card's link is shown.
            openEntry("Appraisal forms") { "View appraisal" in it }
            val root = lastRoot!!
            fun texts() = settle().let { texts(root) }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
            click(root, "View appraisal")
            // Its self-assessment: the questionnaire's title and the staff member's answer, which the manager reads.
            waitFor { it.containsAll(listOf("Questionnaire", "Self assessment", "Goals")) }
            // The staff member's answer sits in an editable field, so it is read as EditableText,
            // not as Text.
            assertTrue(nodes(root.semanticsOwner.unmergedRootSemanticsNode).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Most of them" })
        }
    }

    /**
     * Against the stand-in: the weekly roster's search reads its label; a day without a shift is given the assignment's
     * shift pattern, whose shift then shows in its cell; a dropped shift leaves its cell.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aShiftIsAddedOnTheWeeklyRosterAndADroppedOneLeavesItsCell() {
        backend.TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            val shown = openEntry("Weekly roster") { "Ana Staff" in it && "Morning" in it }
            val root = lastRoot!!
            fun texts() = settle().let { texts(root) }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
            // The weekly roster shows a name search and no date field.
            assertTrue(shown.toString(), "Search by name" in shown && "Select date" !in shown)
            // Counts the Morning cells before adding one, so the wait below can expect one more.
            val before = shown.count { it == "Morning" }
            click(root, "+")
            val sheet = dialogWith { it.startsWith("Morning") }
            // Clicks the first sheet text that starts with Morning, whatever follows it in the
            // label.
            click(sheet, nodes(sheet.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
                .first { it.startsWith("Morning") })
            settle()
            click(sheet, "OK")
            waitFor { it.count { text -> text == "Morning" } == before + 1 }
            // The added shift opens its view, whose Drop (once confirmed) takes it off its cell.
            click(root, "Morning", last = true)
            waitFor { "Drop shift" in it }
            click(root, "Drop shift")
            // Drop asks for confirmation, and Yes sends it.
            click(dialogWith { it == "Are you sure?" }, "Yes")
            // After the drop the count returns to its value before the add, and the shift's view
            // has closed.
            waitFor { "Drop shift" !in it && it.count { text -> text == "Morning" } == before }
        }
    }

    /**
     * The menu's root from `openEntry` or from a test that sets it. The dialog helpers and the
     * root-taking steps dereference it with `!!`, so it must be set before they run.
     */
    private var lastRoot: RootForTest? = null

    /** The shown dialog one of whose texts is [match], once it shows. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun dialogWith(server: LocalServer, match: (String) -> Boolean): RootForTest = (1..50).asSequence().mapNotNull {
        settle(); Thread.sleep(50); lastRoot!!.measureAndLayoutForTest()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { rootOf(it.window!!.decorView) }
            .firstOrNull { root -> root.measureAndLayoutForTest(); texts(root).any(match) }
    }.firstOrNull() ?: error("${server.requests} ${ShadowDialog.getShownDialogs().map { d -> rootOf(d.window!!.decorView)?.let { texts(it) } }}")

    @OptIn(ExperimentalComposeUiApi::class)
    private fun dialogWith(match: (String) -> Boolean): RootForTest = (1..50).asSequence().mapNotNull {
        settle(); Thread.sleep(50); lastRoot!!.measureAndLayoutForTest()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { rootOf(it.window!!.decorView) }
            .firstOrNull { root -> root.measureAndLayoutForTest(); texts(root).any(match) }
    }.firstOrNull() ?: error(ShadowDialog.getShownDialogs().map { d -> rootOf(d.window!!.decorView)?.let { texts(it) } }.toString())

    /**
     * Lists the texts of the whole tree under the root, without settling first.
     */
    private fun texts(root: RootForTest) = nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Takes the first node with the text, or the last when `last` is set. It throws
     * `NoSuchElementException` when none has it, which the retry loops catch with `runCatching`.
     */
    private fun click(root: RootForTest, text: String, last: Boolean = false) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }.let { if (last) it.last() else it.first() }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /**
     * Searches the view tree depth-first and returns the first view that is a Compose root, or
     * null if no view is.
     */
    private fun rootOf(view: android.view.View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootOf(group.getChildAt(it)) } }

    /** Opens the menu, taps the entry [title] and waits until the screen's texts are [done]. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun openEntry(title: String, done: (List<String>) -> Boolean): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
        lastRoot = root
        fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
        settle()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == title }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // The shifts come on an IO thread; Compose lays out the screen that opened when asked.
        return (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun appraisalFormsListsTheServersAppraisals() {
        LocalServer().use { server ->
            server.answer("GET", "/appraisal?clientManagerQueryType=all",
                """{"appraisalList":[{"_id":"ap1","name":"Mid-year review","type":"Performance Management","status":"Pending Manager"}]}""")
            // The session's tenant is this server.
            server.api(AppraisalApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Appraisal forms" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The appraisals come on an IO thread.
            val shown = (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }
                .firstOrNull { "Mid-year review" in it } ?: error(texts().toString())
            // The first commit's card: the name, the status ribbon and the link.
            assertTrue(shown.toString(), shown.containsAll(listOf("Mid-year review", "Pending Manager", "View appraisal")))
            // The bar, after the screen and before the drawer's entries, shows the entry whose graph is open.
            assertEquals(shown.toString(), "Appraisal forms", shown[shown.indexOf("Home") - 1])
        }
    }

    /**
     * Flattens the tree in preorder: the node, then each child's subtree in order. Every
     * position-based assertion relies on this order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Twenty rounds of idling the main looper for 50 ms each, which advances its clock by one
     * second and runs what was posted to it. Work on other threads is not awaited, so the waits
     * also sleep in real time.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aPickedStartDateReloadsItsStatusAndAnApprovedAssociateOpensItsApprovedRequests() {
        LocalServer().use { server ->
            server.answer("GET", "/timesheet", ASSOCIATES)
            server.answer("GET", associatesPage(1), "[]")
            // The reply for page 1 of the pending list once the range starts on June 1, 2025.
            server.answer("GET", associatesPage(1, start = LocalDate.of(2025, 6, 1)), "[]")
            // The reply for page 1 of the approved list, which ends that list after its first
            // page.
            server.answer("GET", associatesPage(1, type = "approved"), "[]")
            server.api(PelviVanApi::class.java)
            openEntry("Timesheet") { "Sam Tan" in it }
            val root = lastRoot!!
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())

            // The range's start opens the platform's date picker; the picked day reloads the pending list from it.
            click(root, app.ui.dialog.DateTimeUtils.formatDate(LocalDate.now().minusDays(7), "dd MMM yyyy", true))
            settle()
            // The tap opens the platform's DatePickerDialog, the latest dialog shown.
            val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            // The picker's month is zero-based, so 5 is June and the date becomes June 1, 2025.
            picker.updateDate(2025, 5, 1)
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            (1..50).first { settle(); Thread.sleep(50); server.requests.any { it.uri.startsWith("/timesheet?clientManagerQueryType=nextApprovers&queryString=startDate:01 06 2025;") } }
            // Only the pending list reloads. The approved list is not asked for with the new
            // start.
            assertTrue(server.requests.none { it.uri.startsWith("/timesheet?clientManagerQueryType=approved&queryString=startDate:01 06 2025;") })

            // The approved tab's associate opens its approved timesheets.
            click(root, "Approved (1)")
            waitFor { it.count { text -> text == "Sam Tan" } == 1 && "Approved (1)" in it }
            (1..50).first { settle(); Thread.sleep(50); runCatching { click(root, "Sam Tan") }.isSuccess }
            waitFor { "All timesheets (Approved)" in it }
        }
    }

    private companion object {
        /**
         * One associate with an empty timesheet list. Its fields appear on the card as the five
         * texts checked at 431.
         */
        const val ASSOCIATES = """[{"associateId":"a1","associateName":"Sam Tan","role":"Cashier","month":"June 2025","dates":"02 Jun 2025",
            "lastSubmittedTime":"03 Jun 2025 10:00","timesheets":[]}]"""

        /** The timesheets by associate of a status ([type]) from [start] to today, the page at [page], as the list asks for them. */
        fun associatesPage(page: Int, search: String = "", type: String = "nextApprovers", start: LocalDate = LocalDate.now().minusDays(7)): String {
            // Dates in the query are day, month and year separated by spaces. For example, June 1,
            // 2025 is "01 06 2025".
            val format = DateTimeFormatter.ofPattern("dd MM yyyy")
            return "/timesheet?clientManagerQueryType=$type&queryString=startDate:${start.format(format)};" +
                "endDate:${LocalDate.now().format(format)};$search&page=$page&numTimesheetPerPage=25&sortBy=clockInTime&sortOrder=desc"
        }
    }
}
