package app.navigation3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.attachment.SessionStore
import app.navigation.MainRoute
import backend.TenantServer
import com.lordazo.StaffStart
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
 * member's requests from the backend; ticking one and approving it (the button under the list, which
 * counts the ticked ones) posts the decision, which the backend records, and takes the request off
 * the list. The manager menu's, the same with the manager's list and the reject button. Tapping a
 * card opens its request's sheet whole, whose approve decides that request alone.
 */
@RunWith(RobolectricTestRunner::class)
class SwapRequestsDestinationTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun approvingARequestPostsTheDecisionAndTakesItOffTheList() = decide("Staff", false, "APPROVE (1)", 1, "Cai Staff", "Approved")

    @Test
    fun aManagerRejectsARequestOfTheManagersList() = decide("Manager", true, "CHAT", 0, "Ben Staff", "Rejected")

    @Test
    fun aTappedCardsSheetShowsTheRequestAndApprovesIt() = decide("Staff", false, "Approve", 0, "Ben Staff", "Approved", sheet = true)

    /** From the start: the Forms frame's quick menu opens the staff member's Swap requests, where Cai Staff's (sw2) is approved. */
    @Test
    fun theStaffMembersFormsQuickMenuOpensSwapRequestsWhereOneIsApproved() = fromTheQuickMenu(StaffStart(), 1, "APPROVE (1)", "sw2", "Approved")

    /** The manager's, the same: Ben Staff's (sw1) is rejected. */
    @Test
    fun theManagersFormsQuickMenuOpensSwapRequestsWhereOneIsRejected() =
        fromTheQuickMenu(StaffStart("manager@example.com", "Manager-pass-1", com.lordazo.R.id.managerMenuContainerFragment), 0, "CHAT", "sw1", "Rejected")

    /** Opens Forms, then its quick menu's button (at the bottom end) and Swap shift requests, and decides the request at [index] with [label]. */
    private fun fromTheQuickMenu(app: StaffStart, index: Int, label: String, id: String, status: String) = app.use {
        app.tap("Forms")
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        fun quickMenu() = app.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(it).isEmpty() }
            .maxByOrNull { it.boundsInRoot.bottom }?.takeIf { it.boundsInRoot.bottom > 300 }
        app.waitFor { quickMenu() != null }
        app.click(quickMenu()!!)
        // Its tiles read as their items: the label is drawn in a colour that shows on the menu's white.
        app.waitFor { "Swap shift requests" in app.texts() }
        assertEquals(true, readable(app.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Swap shift requests" }))
        app.tap("Swap shift requests")
        app.waitFor { "Ben Staff" in app.texts() && "Cai Staff" in app.texts() }
        app.click(app.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index])
        app.tap(label)
        app.waitFor {
            val stored = JSONObject(URL(app.backend.url + "fendaZa/manager").readText()).getJSONArray("fendaZaRequestList")
            (0 until stored.length()).map { stored.getJSONObject(it) }.single { it["_id"] == id }.optString("status") == status
        }
    }

    /** Whether the node's text is drawn dark enough to read on the white that it stands on. */
    private fun readable(node: SemanticsNode) = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        .single().layoutInput.style.color.luminance() < 0.5f

    @OptIn(ExperimentalComposeUiApi::class)
    private fun decide(role: String, manager: Boolean, label: String, index: Int, name: String, status: String, sheet: Boolean = false) {
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            val session = SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = role
                availableRoles = setOf(role)
            }
            loadKoinModules(module { single { SessionStore(prefs) } })
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "start") {
                    composable("start") {}
                    registerSwapRequestsDestination(this, session, nav, manager)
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
            // Sw1 is Ben Staff's shift, sw2 Cai Staff's.
            fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            if (sheet) {
                assertEquals(false, "Family event" in texts())
                click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == name })
                waitFor { "Family event" in it }
                // Shown whole: the sheet's buttons have risen into the screen, under the request's shifts and times, which read on the card.
                assertEquals(true, (1..50).any { nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label }.boundsInRoot
                    .let { it.height > 0 && it.bottom <= screen.semanticsOwner.rootSemanticsNode.size.height } })
                assertEquals(true, nodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() in setOf("Morning", "(07:00 - 15:00)") }.all(::readable))
            } else {
                click(nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index])
                waitFor { "APPROVE (1)" in it }
            }
            click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label })
            val left = waitFor { name !in it }
            assertEquals(1, left.count { it == "Ben Staff" || it == "Cai Staff" })
            val stored = JSONObject(URL(backend.url + (if (manager) "fendaZa/manager" else "fendaZa/associate")).readText()).getJSONArray("fendaZaRequestList")
            assertEquals(status, (0 until stored.length()).map { stored.getJSONObject(it) }.single { it["_id"] == if (index == 0) "sw1" else "sw2" }.getString("status"))
        }
    }
}
