/*
 * Drives the chat contacts route under Robolectric, one activity per test. openContacts owns the
 * setup. It writes a staff session into shared preferences and registers Koin singles for that
 * session and an in-memory RealmSource beside the TenantServer's module. It then hosts the chat
 * destinations in a NavHost that starts on the contacts route. The test body receives four
 * helpers: all nodes, visible texts, a poller and tap-by-text. Afterwards openContacts finishes
 * the activity's lifecycle, and stop idles the main looper and stops Koin, so each test loads its
 * modules into a fresh context.
 */
package app.chat.contacts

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
import app.navigation.ChatRoute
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
 * The chat's contacts route lists the contacts from the tenant backend (the stand-in) through the first
 * commit's contact list, less the user's own; a contact opens the chat room screen on that contact; a
 * load that fails shows its message in the list's error frame.
 */
@RunWith(RobolectricTestRunner::class)
class ChatContactsRouteTest {
    @After
    fun stop() {
        // Pending main-looper work runs here while Koin's definitions are still loaded; stopKoin
        // then clears the global context the next test loads into.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun theContactsRouteListsTheBackendsContactsAndOneOpensItsChat() {
        // use closes the server when the block ends, also when an assertion inside it throws.
        TenantServer().use { backend ->
            openContacts(backend, backend.url) { all, texts, waitFor, tap ->
                waitFor { "Cara Lim" in texts() }
                // Grouped by first letter, the user's own contact left out.
                assertTrue(texts().toString(), texts().containsAll(listOf("B", "Ben Tan", "C", "Cara Lim", "Warehouse manager")))
                assertFalse(texts().toString(), "Ana Staff" in texts())

                // tap starts at the last node whose text is exactly Ben Tan and walks up to its
                // nearest clickable ancestor, so the row receives the click, not the label.
                tap("Ben Tan")
                // The room screen on Ben: his name and the message field.
                waitFor { "Cara Lim" !in texts() && "Ben Tan" in texts() && all().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
            }
        }
    }

    @Test
    fun contactsThatCantBeFetchedShowTheErrorFrame() {
        TenantServer().use { backend ->
            // Nothing stored and the tenant backend unreachable: the first commit's error frame tells so.
            openContacts(backend, "http://127.0.0.1:9/") { _, texts, waitFor, _ ->
                waitFor { texts().any { "Data has not been fetched" in it } }
                assertFalse(texts().toString(), "Cara Lim" in texts())
            }
        }
    }

    /**
     * check receives, in this order, the node lister, the text lister, the poller and the tap
     * function; callers ignore the ones they don't need with underscores.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun openContacts(
        backend: TenantServer, tenantUrl: String,
        check: (() -> List<SemanticsNode>, () -> List<String>, ((() -> Boolean) -> Unit), (String) -> Unit) -> Unit,
    ) {
        // The SessionStore written here and the one Koin hands out below wrap the same preferences
        // file, so the screen reads the base URL, role and profile set next.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        SessionStore(prefs).apply {
            multiTenantBaseUrl = tenantUrl
            activeRole = "Staff"
            // This profile is the session's own user, whose name the first test expects to be
            // absent from the list.
            staffProfile = StaffProfile(id = "s1", name = "Ana Staff", modulesActive = listOf("Chat"))
        }
        // Realm's native store can't run on this machine: the chat store keeps one object a class.
        val store = object : RealmSource {
            // Keyed by class, so a later save of the same class replaces the earlier one, and
            // findFirst ignores its query and args, returning that object or null.
            val saved = mutableMapOf<KClass<*>, RealmObject>()
            override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
        }
        loadKoinModules(backend.adminHostModule)
        // Both singles share this test's objects, so every screen the route opens resolves the
        // same session and the same map-backed store.
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().setContent {
            val navController = rememberNavController()
            // The start route appends two path arguments, both false, to the contacts route's
            // value; NavHost matches them against the patterns registerChatDestinations declares.
            NavHost(navController, startDestination = ChatRoute.CHAT_CONTACT.value + "/false/false") {
                registerChatDestinations(this, navController)
            }
        }
        // Depth-first search for the first view implementing ViewRootForTest, the Compose host,
        // returning null when no view in the subtree is one.
        fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
        // !! fails the test at once if setContent produced no Compose root under the decor view.
        val root = rootOf(activity.get().window.decorView)!!
        // Each settle advances the main looper 20 times by 50 ms, one simulated second, running
        // posted and delayed work that falls due.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The screen's nodes and those of a dialog over it (the error frame's).
        fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode) +
            listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::rootOf))
                .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        // A node may carry several Text entries; all are flattened, so texts() lists every string
        // on the screen and in a showing dialog.
        fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Up to 50 rounds; each sleeps 100 ms of real time, settles, lays out and checks done.
        // firstOrNull is null only when all 50 fail, and the error then carries the texts.
        fun waitFor(done: () -> Boolean) {
            (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() } ?: error(texts().toString())
        }
        // all() lists dialog nodes after the screen's, so last prefers a match inside a showing
        // dialog; first throws if no ancestor has OnClick.
        fun tap(text: String) = generateSequence(all().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        // One settle before the body so the first composition and its initial work have run.
        settle()
        check(::all, ::texts, ::waitFor) { tap(it) }
        // Finishing the lifecycle here disposes the activity's compositions before @After stops
        // Koin.
        activity.pause().stop().destroy()
    }

    /**
     * Pre-order walk of the unmerged tree: a node, then each child's subtree in order, so parents
     * precede children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
