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
import org.robolectric.shadows.ShadowToast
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

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
