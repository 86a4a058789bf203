/*
 * Drives the manager menu in Robolectric against a LocalServer that answers the claim list and the
 * approval, and acts like a user by reading and clicking the Compose semantics tree. The @Before
 * step puts a session store and a Realm source that keeps nothing into Koin, so the menu's
 * dependencies resolve without a database. The @After step stops Koin so those modules don't reach
 * the next test. The test waits for the dashboard card, clicks Select, checks that a box is on,
 * then clicks Approve and reads the POST body before waiting for the row to go.
 */
package app.claims

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.network.LocalServer
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi
import com.lordazo.features.managercore.presentation.ManagerMenuContainerFragment
import com.lordazo.features.managercore.presentation.ManagerMenuFragment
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

/**
 * The manager's claim requests (ClaimsRoutes.CLAIM_REQUESTS): a claim card's Select on the dashboard
 * opens the pending requests with that claim checked in the first commit's date-range tab and row,
 * and Approve sends the approval for it.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimRequestsTest {
    @Before
    fun session() {
        // Mode 0 is Context.MODE_PRIVATE; this instance itself is registered in Koin below, so the
        // screens see the profile and base URL set on it.
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        // A manager profile is stored before the menu opens; neither field is asserted on.
        session.managerProfile = ManagerProfile(id = "m1", name = "Mia")
        session.multiTenantBaseUrl = "http://127.0.0.1:9/"
        // save returns the entity unchanged and findFirst always returns null, so every lookup
        // behaves as if nothing was ever stored.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        // Adds these two singles to the Koin context already running, so later lookups of
        // SessionStore and RealmSource get these instances.
        loadKoinModules(module { single { session }; single<RealmSource> { store } })
    }

    @After
    fun stop() {
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aSelectedClaimOpensItsRequestsCheckedAndApproveSendsIt() {
        // use closes the server when the block ends, even when an assertion throws.
        LocalServer().use { server ->
            server.answer("GET", "/claim", """[{"_id":"c1","associateName":"Sam Tan","claimType":"Meal","status":"Pending","receiptAmount":"12.50","currency":"SGD"}]""")
            // The approval endpoint acknowledges the claim as Approved.
            server.answer("POST", "/claim/approve", """{"_id":"c1","status":"Approved"}""")
            // The returned client is discarded; the call is made before the activity is built.
            server.api(ManagerClaimApi::class.java)
            // setup() takes the activity through create, start and resume so a fragment can be
            // attached.
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<ManagerMenuFragment>(ManagerMenuContainerFragment())
            // The cast expects the Compose host as the fragment view's first child and fails the
            // test otherwise.
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            // The unmerged tree keeps text inside merged buttons as separate nodes, which the
            // label search needs.
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            // Idles the main looper before reading, so pending recompositions and posted results
            // apply first.
            fun texts() = settle().let { all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }
            fun waitFor(done: (List<String>) -> Boolean) =
                (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }.firstOrNull(done) ?: error(texts().toString() + server.requests)
            // The text node may sit inside its clickable container, so the search climbs parents
            // to the nearest node with OnClick and invokes that action directly.
            fun click(text: String) = all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()

            // Select only shows once the card for the pending claim has loaded.
            waitFor { "Sam Tan" in it && "Select" in it }
            click("Select")
            // The requests: the status's title, the range and search, the claim's row with its box checked.
            waitFor { "Pending" in it && "Sam Tan" in it && "Approve" in it && "Select" !in it }
            // Only checks that some node is On, not which row it belongs to.
            assertTrue(all().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })

            click("Approve")
            // The POST arrives asynchronously, so the wait covers it reaching the server log.
            waitFor { server.requests.any { it.method == "POST" } }
            // single fails if Approve sent no POST or more than one.
            val decision = server.requests.single { it.method == "POST" }
            assertTrue(decision.toString(), decision.uri == "/claim/approve" && """"claimId":"c1"""" in decision.body && """"action":"approve"""" in decision.body)
            // No new GET answer is set, yet the row must leave the list after the approval.
            waitFor { "Sam Tan" !in it }
        }
    }

    /**
     * Depth-first, parent before its children, over the whole unmerged tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Twenty idle passes of 50 ms move the main looper's clock about a second, running anything
     * posted within that span.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
