/*
 * Robolectric tests that host the chat destinations in a NavHost starting at the chat room route,
 * then drive the composed screen through its semantics tree and dialogs and check which texts
 * appear. Each test calls openRooms. It writes a staff session into shared preferences, loads the
 * TenantServer's Koin module together with that session and an in-memory RealmSource, and composes
 * the screen. It then hands the test's lambda three helpers: every node, their texts, and a
 * polling wait. After each test the main looper is drained before Koin stops.
 */
package app.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.chat.registerChatDestinations
import backend.TenantServer
import com.lordazo.features.staffprofile.domain.model.StaffProfile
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
import org.robolectric.shadows.ShadowDialog

/**
 * The chat rooms route shows the first commit's rooms screen (ChatSearchScreen): its new chat button opens the
 * contacts, and rooms that can't be fetched show the load's message in its error frame.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSearchScreenTest {
    @After
    fun stop() {
        // Runs whatever is still queued on the main looper while the Koin modules are still
        // loaded, so those tasks can still resolve their dependencies.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun theRoomsNewChatButtonOpensTheContacts() {
        // use closes the server when the block ends, also when an assertion inside it throws.
        TenantServer().use { backend ->
            openRooms(backend, backend.url) { all, texts, waitFor ->
                waitFor { "Night shift" in texts() }
                // The new chat button: the one control with no text of its own or below it.
                all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null &&
                    nodes(it).none { n -> n.config.getOrNull(SemanticsProperties.Text) != null } }
                    .single().config[SemanticsActions.OnClick].action!!()
                // Both conditions are needed: the contact's name alone could show beside the
                // rooms, while the room's name being gone shows that the navigation replaced the
                // rooms list.
                waitFor { "Cara Lim" in texts() && "Night shift" !in texts() }
            }
        }
    }

    @Test
    fun roomsThatCantBeFetchedShowTheLoadsMessage() {
        // The server still runs because openRooms loads its Koin module, but the session's tenant
        // URL points away from it, so the room fetch fails.
        TenantServer().use { backend ->
            // Nothing stored and the tenant backend unreachable.
            openRooms(backend, "http://127.0.0.1:9/") { _, texts, waitFor ->
                waitFor { texts().any { "Data has not been fetched" in it } }
                // The texts go in as the assertion message, so a failure prints the whole screen;
                // the search field still shows beside the error, and no room appears.
                assertTrue(texts().toString(), "Search contacts" in texts())
                assertFalse(texts().toString(), "Night shift" in texts())
            }
        }
    }

    /**
     * The check lambda gets three helpers in this order: the node list, the text list and waitFor.
     * waitFor polls up to 50 times, each time sleeping 100 ms, advancing the looper by 1 s and
     * laying out, then fails with the current texts.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun openRooms(
        backend: TenantServer, tenantUrl: String,
        check: (() -> List<SemanticsNode>, () -> List<String>, ((() -> Boolean) -> Unit)) -> Unit,
    ) {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // The session is written before the screen composes, so whatever reads it sees the tenant
        // URL, the Staff role and a profile whose active modules include Chat.
        SessionStore(prefs).apply {
            multiTenantBaseUrl = tenantUrl
            activeRole = "Staff"
            staffProfile = StaffProfile(id = "s1", name = "Ana Staff", modulesActive = listOf("Chat"))
        }
        // Realm's native store can't run on this machine: the chat store keeps one object a class.
        val store = object : RealmSource {
            // Keyed by the object's class, so a second save of the same class replaces the first;
            // findFirst ignores both query and args.
            val saved = mutableMapOf<KClass<*>, RealmObject>()
            override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
        }
        loadKoinModules(backend.adminHostModule)
        // This SessionStore wraps the same preferences written above, so the screen's session and
        // the test's session are one.
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = ChatRoute.CHAT_ROOM.value) {
                registerChatDestinations(this, navController)
            }
        }
        // Depth-first search for the first view that is a Compose root, since setContent puts it
        // somewhere below the decor view.
        fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
        val root = rootOf(activity.get().window.decorView)!!
        // Twenty 50 ms steps, so each call advances the main looper's clock by 1 s.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The screen's nodes and those of a dialog over it (the error frame's).
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode) +
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::rootOf))
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // A node with several text entries adds each of them; nodes without text add nothing.
        fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        fun waitFor(done: () -> Boolean) {
            (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() } ?: error(texts().toString())
        }
        // Lets the first composition and any loads it starts run before the checks begin.
        settle()
        check(::all, ::texts, ::waitFor)
        activity.pause().stop().destroy()
    }

    /**
     * Pre-order walk over the unmerged tree, so a node that holds a text is listed separately from
     * its clickable parent.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
