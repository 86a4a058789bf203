/*
 * Drives the appraisal list composable inside a real ComponentActivity and NavHost, and reads its
 * semantics tree by finding the Compose root view instead of using a Compose test rule. start
 * stubs the Realm store and fills the Koin SessionStore with the server URL, the Staff role and a
 * profile with AppraisalForms active. It then builds a graph with an empty "before" start and a
 * nested "appraisals" graph, and navigates into that graph. nodes advances the paused looper and
 * gathers semantics nodes from the screen and from every showing dialog. texts, shown and click
 * build on nodes, while the tests change the server answers between steps.
 */
package appraisal.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.navigation.AppraisalRoute
import app.navigation.registerAppraisalFormsDestination
import app.network.LocalServer
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import io.realm.kotlin.types.RealmObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.reflect.KClass

/** The first commit's appraisal list behind the appraisal route: its error's retry, its card, and a refused session. */
@RunWith(RobolectricTestRunner::class)
class AppraisalScreenTest {
    private val server = LocalServer()
    /**
     * Both are assigned in start; calling the helpers before start throws because they are
     * lateinit.
     */
    private lateinit var nav: NavHostController
    private lateinit var screen: RootForTest

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    private fun start() {
        // Realm's native store can't run here: the unread counts read an empty chat store.
        loadKoinModules(module { single<RealmSource> { object : RealmSource {
            /**
             * save hands the entity back unchanged, and findFirst always returns null, so every
             * lookup finds nothing.
             */
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        } } })
        // The SessionStore Koin already holds is changed in place, so the registered destination
        // reads these values.
        val session = GlobalContext.get().get<SessionStore>().apply {
            multiTenantBaseUrl = "${server.url}/"
            activeRole = "Staff"
            staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("AppraisalForms"))
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // "before" is the start destination, so leaving the appraisals graph lands on a route
            // the first test can check.
            NavHost(nav, startDestination = "before") {
                composable("before") {}
                navigation(startDestination = AppraisalRoute.APPRAISAL_FORMS.value, route = "appraisals") {
                    registerAppraisalFormsDestination(this, session, "all", nav)
                }
            }
        }
        // Walks the view tree depth-first, parent before children, to find the first Compose root.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
        // Settling first puts the composition and the NavHost in place before navigate is called.
        nodes()
        nav.navigate("appraisals")
    }

    /** The nodes of the screen and of the dialogs over it. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        // Twenty steps of 50 ms advance the paused main looper's clock by one second, which lets
        // delayed work finish.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Only dialogs still showing count, and each adds its own Compose root, so dialog text
        // such as OK can be found.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { d -> views(d.window!!.decorView).firstOrNull { it is RootForTest } as RootForTest? }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // measureAndLayoutForTest runs before each read, so the semantics match the latest state.
        return (listOf(screen) + dialogs).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * A node with several text values yields them joined with ", ".
     */
    private fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /** Waits until [text] shows, letting the main looper's clock run while the request is answered. */
    private fun shown(text: String): List<String> =
        (1..50).asSequence().map { Thread.sleep(20); texts() }.firstOrNull { text in it } ?: texts().also { assertTrue(it.toString(), text in it) }

    private fun click(text: String) {
        // Takes the first node whose text matches exactly, then climbs to the nearest node with
        // OnClick, itself included, because the text may sit inside a clickable parent.
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aFailedLoadsOkRetriesACardOpensItsAppraisalAndARefusedSessionGoesBack() {
        // A 500 answer makes the screen show an OK button, which later drives the retry.
        server.answer("GET", "/appraisal", """{"message":"Server down"}""", 500)
        start()
        shown("OK")
        // This answer is registered only after the error shows, so the retry gets the list.
        server.answer("GET", "/appraisal", """{"appraisalList":[{"_id":"ap1","name":"Mid-year review","type":"Performance Management","status":"Pending Staff"},
            {"_id":"ap3","name":"Year-end review","type":"Performance Management","status":"Draft"}]}""")
        click("OK")
        shown("Mid-year review")
        // Two calls reached the server: the failed load and the retry. The query type "all" comes
        // from the argument passed in start.
        assertEquals(2, server.requests.count { it.uri == "/appraisal?clientManagerQueryType=all" })
        // The first commit's cards: status ribbon and link, a draft's link resuming; a tap opens the appraisal on its id.
        shown("Year-end review")
        assertTrue(texts().containsAll(listOf("Pending Staff", "View appraisal", "Draft", "Resume appraisal")))
        click("Mid-year review")
        nodes()
        // The tapped card's id becomes the appraisalId argument of the new back stack entry.
        assertEquals("ap1", nav.currentBackStackEntry?.arguments?.getString("appraisalId"))
        nav.popBackStack()

        // A 401 offers the way out: OK leaves the list.
        server.answer("GET", "/appraisal", """{"message":"Unauthorized"}""", 401)
        // Popping leaves the appraisals graph, and navigating back in reloads the list, which now
        // gets the 401.
        nav.popBackStack()
        nav.navigate("appraisals")
        shown("OK")
        click("OK")
        nodes()
        // OK on the 401 left the graph entirely, back to the start destination.
        assertEquals("before", nav.currentDestination?.route)
    }

    /** The first commit's list frame: open appraisals first (its sort's first option), its search and the 360 page. */
    @Test
    fun openAppraisalsComeFirstTheSearchNarrowsThePageAndThe360PageHoldsItsOwn() {
        // Two performance appraisals with different statuses, plus one 360 review that should not
        // appear on the default page.
        server.answer("GET", "/appraisal", """{"appraisalList":[
            {"_id":"ap1","name":"Mid-year review","type":"Performance Management","status":"Review Completed"},
            {"_id":"ap2","name":"Probation check","type":"Performance Management","status":"Pending Staff"},
            {"_id":"ap3","name":"Peer feedback","type":"360 Review","status":"Pending Staff"}]}""")
        start()
        shown("Probation check")
        val order = texts().filter { it == "Mid-year review" || it == "Probation check" }
        // Pending Staff comes before Review Completed even though the server listed them the other
        // way round.
        assertEquals(listOf("Probation check", "Mid-year review"), order)
        assertTrue("Peer feedback" !in texts())

        // The search keeps the appraisals whose name holds the query.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("Probation"))
        shown("Probation check")
        assertTrue("Mid-year review" !in texts())
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("none such"))
        // A query that matches no name shows the empty state.
        shown("Nothing here yet")

        click("Perform 360 review")
        shown("Peer feedback")
    }
}
