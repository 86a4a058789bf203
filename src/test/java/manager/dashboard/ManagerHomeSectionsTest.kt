package manager.dashboard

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
import com.lordazo.features.managercore.presentation.ManagerMenuContainerFragment
import com.lordazo.features.managercore.presentation.ManagerMenuFragment
import com.lordazo.features.managerleave.data.remote.ManagerLeaveApi
import com.lordazo.openMenu
import io.realm.kotlin.types.RealmObject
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
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.text.AnnotatedString
import backend.TenantServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import com.lordazo.R

/** The manager's home: the first commit's dashboard body (ErrorScreenContent) with its approval sections (ListSectionRenderer). */
@RunWith(RobolectricTestRunner::class)
class ManagerHomeSectionsTest {
    @Before
    fun session() {
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        session.managerProfile = ManagerProfile(id = "m1", name = "Mia")
        session.multiTenantBaseUrl = "http://127.0.0.1:9/"
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single { session }; single<RealmSource> { store } })
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** The pending leave shows as a card in the home's leave section; its Approve posts the decision at once, and the answer is told and the leaves load again. */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aPendingLeavesCardOnHomeApprovesItAtOnce() {
        LocalServer().use { server ->
            server.answer("GET", "/leave", """[{"_id":"l1","associateName":"Sam Tan","leaveType":"Annual","status":"Pending","startDate":"2025-06-02T00:00:00.000Z","endDate":"2025-06-03T00:00:00.000Z","durationInDays":2.0}]""")
            server.answer("POST", "/leave/approve", """{"_id":"l1","status":"approved"}""")
            server.api(ManagerLeaveApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..150).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString() + server.requests)

            // The sections follow the dashboard's tiles (the claims section, then the leaves'): the
            // leave section holds the pending leave's card.
            waitFor { "Claims (0)" in it }
            // Scrolled again on each look: a section that loads later moves the rows below it.
            fun scroll() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                .config[SemanticsActions.ScrollToIndex].action!!(5)
            val shown = waitFor { scroll(); "Sam Tan" in it && "Approve" in it && "Timesheet (0)" in it }
            assertTrue(shown.toString(), shown.windowed(3).contains(listOf("Leave", "View all", "Sam Tan")))
            assertTrue(shown.toString(), shown.containsAll(listOf("Claims (0)", "Timesheet (0)", "Select", "Reject")))
            // The card's type line: the leave's type and its length, in the days template.
            assertTrue(shown.toString(), shown.any { it.startsWith("Annual · ") && it.endsWith(" days") })

            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Approve" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            waitFor { server.requests.any { it.method == "POST" } }
            val decision = server.requests.single { it.method == "POST" }
            assertTrue(decision.toString(), decision.uri == "/leave/approve" && "l1" in decision.body && "approve" in decision.body.lowercase())
            assertTrue(decision.body, "rejectionRemarks" !in decision.body)
            // The first commit's dashboard body (ErrorScreenContent) takes the answer in the leave
            // decision's section: it tells the decision and loads the pending leaves again.
            val told = RuntimeEnvironment.getApplication().getString(R.string.leave_approved_message)
            waitFor { ShadowToast.getTextOfLatestToast() == told && server.requests.dropWhile { it.method != "POST" }.any { it.method == "GET" && it.uri.startsWith("/leave") } }
        }
    }

    /**
     * Against the stand-in, with a second claim and leave posted to it: a claim's and a leave's Reject on their home
     * cards ask for remarks (blank ones are refused) and send them; Approve decides the others; the sections and the
     * pending leaves' tile follow. A leave's Select opens the pending leaves, the seed's future one among them.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h1200dp")
    fun aClaimAndALeaveAreRejectedWithRemarksAndTheOthersApprovedOnHome() {
        TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            val today = LocalDate.now()
            post(backend, "claim", """{"associateName":"Ben Lee","claimType":"Meal","receiptDate":"$today","currency":"SGD","receiptAmount":"8.00"}""")
            post(backend, "leave", """{"associateName":"Ben Lee","leaveType":"Annual","startDate":"${today.plusDays(5)}","endDate":"${today.plusDays(6)}"}""")
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            lastRoot = root
            fun texts() = settle().let { texts(root) }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..150).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString())
            fun scroll(index: Int) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(index)
            fun records(path: String) = org.json.JSONArray(URL(backend.url + path).readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            fun decisions(path: String) = records(path).map { it.optString("associateName") to it.optString("status") }.toSet()
            fun reject(name: String, path: String) {
                (1..50).first { settle(); root.measureAndLayoutForTest(); runCatching { tapIn(root, if (path == "claim") "Claims" else "Leave", name, "Reject") }.isSuccess }
                val dialog = dialogWith { it == "Enter remarks" }
                click(dialog, "Reject", last = true)
                dialogWith { it == "Please enter remarks." }
                nodes(dialog.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
                    .config[SemanticsActions.SetText].action!!(AnnotatedString("No receipt"))
                settle()
                click(dialog, "Reject", last = true)
                waitFor { (name to "Rejected") in decisions(path) && ShadowToast.getTextOfLatestToast() == "Rejection submitted." }
                assertEquals("No receipt", records(path).single { it.optString("associateName") == name && it.optString("status") == "Rejected" }.optString("rejectionRemarks"))
            }

            // The claims section follows the tiles and the seed's one staff event.
            waitFor { "Leave · Pending (3)" in it }
            waitFor { scroll(5); "Ben Lee" in it }
            reject("Ana Staff", "claim")
            waitFor { scroll(5); it.windowed(4).contains(listOf("Claims", "View all", "Ben Lee", "")) }
            tapIn(root, "Claims", "Ben Lee", "Approve")
            waitFor { scroll(5); ("Ben Lee" to "Approved") in decisions("claim") && "Claims (0)" in it }

            // The leave section, below the claims'; the seed's pending leaves (in three and six days) and the posted one.
            waitFor { scroll(6); "Sam Tan" in it }
            // A leave's Select opens it among the pending leaves (the seed's is ahead), then the drawer's Home comes back.
            tapIn(root, "Leave", "Sam Tan", "Select")
            waitFor { it.containsAll(listOf("Pending", "Sam Tan", "Leave date", "Approve")) && "Birthdays and anniversaries" !in it }
            click(root, "Home", last = true)
            waitFor { scroll(6); it.windowed(3).contains(listOf("Leave", "View all", "Sam Tan")) }
            reject("Sam Tan", "leave")
            waitFor { scroll(6); it.windowed(3).contains(listOf("Leave", "View all", "Ana Staff")) && "Ben Lee" in it }
            tapIn(root, "Leave", "Ben Lee", "Approve")
            waitFor { ("Ben Lee" to "Approved") in decisions("leave") && it.windowed(3).contains(listOf("Leave", "View all", "Ana Staff")) && "Ben Lee" !in it }
            waitFor { scroll(0); "Leave · Pending (1)" in it }
        }
    }

    /**
     * Against the stand-in, with a second associate's pending timesheet posted to it: one associate's timesheets are approved
     * from the home's timesheet card, the other's rejected with remarks after a blank try; the section then holds none.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "h1200dp")
    fun timesheetsAreApprovedAndRejectedWithRemarksFromTheHomesCard() {
        TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).multiTenantBaseUrl = backend.url
            post(backend, "timesheet", """{"associateId":"s3","associateName":"Ben Lee","role":"Packer","status":"Pending","date":"${LocalDate.now().minusDays(1)}"}""")
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            lastRoot = root
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..150).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); settle(); texts(root) }.firstOrNull(done) ?: error(texts(root).toString())
            fun scroll() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!(7)
            // Each timesheet of the stand-in, as its groups by associate hold them.
            fun timesheets() = org.json.JSONArray(URL(backend.url + "timesheet").readText()).let { groups -> (0 until groups.length()).flatMap { i ->
                groups.getJSONObject(i).getJSONArray("timesheets").let { list -> (0 until list.length()).map { list.getJSONObject(it) } } } }

            // A card of the section: the one that holds the associate's name and the timesheets' dates (a leave's card has none).
            val dates = LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM", java.util.Locale.ENGLISH)).let { "$it - $it" }
            fun tapCard(name: String, button: String) {
                fun has(node: SemanticsNode, text: String) = nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { has(it, name) && has(it, dates) && has(it, button) }.minBy { nodes(it).size }
                    .let { card -> nodes(card).first { has(it, button) && it.children.isEmpty() } }
                    .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                    .config[SemanticsActions.OnClick].action!!()
            }

            waitFor { scroll(); "Ben Lee" in it && it.count { text -> text == dates } == 2 }
            tapCard("Ben Lee", "Approve")
            waitFor { scroll(); timesheets().any { it.optString("associateName") == "Ben Lee" && it.optString("status") == "Approved" } && "Ben Lee" !in it && dates in it }
            tapCard("Sam Tan", "Reject")
            val dialog = dialogWith { it == "Enter remarks" }
            click(dialog, "Reject", last = true)
            dialogWith { it == "Please enter remarks." }
            nodes(dialog.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("Wrong hours"))
            settle()
            click(dialog, "Reject", last = true)
            waitFor { scroll(); "Timesheet (0)" in it }
            assertEquals("Wrong hours", timesheets().single { it.optString("associateName") == "Sam Tan" && it.optString("status") == "Rejected" }.optString("rejectionRemarks"))
        }
    }

    private var lastRoot: RootForTest? = null

    private fun post(backend: TenantServer, path: String, body: String) = (URL(backend.url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, responseCode)
    }

    private fun texts(root: RootForTest) = nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(root: RootForTest, text: String, last: Boolean = false) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }.let { if (last) it.last() else it.first() }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /** Taps the [button] of the card that shows [name] in the home's [section] (the first after its title and View all). */
    private fun tapIn(root: RootForTest, section: String, name: String, button: String) {
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { text(it) != null }
        val start = all.windowed(2).indexOfFirst { (title, link) -> text(title) == section && text(link) == "View all" }
        all.drop(start).first { text(it) == name }
            .let { generateSequence(it) { node -> node.parent }.firstNotNullOf { card -> nodes(card).firstOrNull { n -> text(n) == button } } }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** The shown dialog one of whose texts is [match], once it shows. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun dialogWith(match: (String) -> Boolean): RootForTest = (1..50).asSequence().mapNotNull {
        settle(); Thread.sleep(50); lastRoot!!.measureAndLayoutForTest()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { rootOf(it.window!!.decorView) }
            .firstOrNull { root -> root.measureAndLayoutForTest(); texts(root).any(match) }
    }.firstOrNull() ?: error(ShadowDialog.getShownDialogs().map { d -> rootOf(d.window!!.decorView)?.let { texts(it) } }.toString())

    private fun rootOf(view: android.view.View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootOf(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
