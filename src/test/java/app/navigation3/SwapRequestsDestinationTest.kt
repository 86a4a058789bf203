package app.navigation3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.navigation.MainRoute
import backend.TenantServer
import java.net.URL
import java.time.Duration
import org.json.JSONObject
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

/**
 * The staff menu's swap requests: opened on the quick menu's route, the screen loads the staff
 * member's requests from the backend, and approving one posts the decision, which the backend
 * records, and takes the request off the list.
 */
@RunWith(RobolectricTestRunner::class)
class SwapRequestsDestinationTest {
    @After
    fun stop() = stopKoin()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun approvingARequestPostsTheDecisionAndTakesItOffTheList() {
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            val session = SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
            }
            loadKoinModules(module { single { SessionStore(prefs) } })
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "start") {
                    composable("start") {}
                    registerSwapRequestsDestination(this, session, nav)
                }
                LaunchedEffect(nav) { nav.navigate(MainRoute.SWAP_SHIFT_REQUESTS.value) }
            }
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            val screen = views(activity.window.decorView).first { it is RootForTest } as RootForTest
            fun nodes(): List<SemanticsNode> {
                Thread.sleep(100)
                repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                screen.measureAndLayoutForTest()
                fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
                return all(screen.semanticsOwner.unmergedRootSemanticsNode)
            }
            fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            fun waitFor(done: (List<String>) -> Boolean) = (1..50).firstNotNullOfOrNull { texts().takeIf(done) } ?: error(texts().toString())

            waitFor { "Ben Staff" in it && "Cai Staff" in it }
            // The second request's Approve (sw2, Cai Staff's shift).
            val approve = nodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Approve" }[1]
            generateSequence(approve) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            val left = waitFor { "Cai Staff" !in it }
            assertEquals(1, left.count { it == "Ben Staff" })
            val stored = JSONObject(URL(backend.url + "fendaZa/associate").readText()).getJSONArray("fendaZaRequestList")
            assertEquals("Approved", (0 until stored.length()).map { stored.getJSONObject(it) }.single { it["_id"] == "sw2" }.getString("status"))
        }
    }
}
