/*
 * Drives the chat screens inside a Robolectric activity against a TenantServer, reading the
 * Compose semantics tree of the screen and of any showing dialog. One test navigates straight to a
 * group profile with a room built in the test, then checks the non-admin view and the leave
 * confirmation. The others go through openGroupProfile, which logs in over HTTP, optionally makes
 * the member an admin, opens the rooms, the group room and its title, and then hands a Ui to the
 * check. After each action the tests poll the screen, then read the room back from the server to
 * confirm what changed.
 */
package app.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.chat.registerChatDestinations
import app.navigation.routes.RouteNavigator
import backend.TenantServer
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import io.realm.kotlin.types.RealmObject
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * A group room's profile (the room's bar action, RouteNavigator kind 15) opens the first commit's destination body,
 * ChatRoomScreenContent, over the group settings screen: the group's name and members, and for a member who is no
 * admin Leave group, which asks before it leaves. From the rooms, a group room's title opens it; Leave and an admin's Save run
 * against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomScreenContentTest {
    @After
    fun stop() {
        // Drains queued main-looper work before Koin goes, so nothing left over runs without its
        // modules.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aGroupsProfileShowsTheGroupAndLeavingAsksFirst() {
        // use closes the server after the body, once the activity has been destroyed at its end.
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            SessionStore(prefs).apply {
                // Paths are appended to backend.url directly in these tests, so it is taken as
                // already ending in a slash.
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
                staffProfile = StaffProfile(id = "s1", name = "Ana Staff", modulesActive = listOf("Chat"))
            }
            // Realm's native store can't run on this machine: the chat store keeps one object a class.
            val store = object : RealmSource {
                // One entity per class: a later save of the same class replaces the earlier one,
                // and findFirst ignores both query and args.
                val saved = mutableMapOf<KClass<*>, RealmObject>()
                override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
                @Suppress("UNCHECKED_CAST")
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
            }
            loadKoinModules(backend.adminHostModule)
            // Loading modules needs Koin already started. This second module supplies the session
            // store over the same preferences and the map-backed Realm source.
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            lateinit var navController: NavHostController
            // The NavHost starts on the room list, with the chat destinations registered on the
            // same controller the test later navigates with.
            activity.get().setContent {
                navController = rememberNavController()
                NavHost(navController, startDestination = ChatRoute.CHAT_ROOM.value) {
                    registerChatDestinations(this, navController)
                }
            }
            // Depth-first search of the view tree for the first Compose root; null when there is
            // none.
            fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
            val root = rootOf(activity.get().window.decorView)!!
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // The screen's nodes and those of a dialog over it.
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode) +
                listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::rootOf))
                    .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            // Fifty tries, each a 100 ms sleep, a second of main-looper time and a forced layout.
            // On timeout it fails listing the texts on screen.
            fun waitFor(done: () -> Boolean) {
                (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() } ?: error(texts().toString())
            }
            settle()
            // The group's name appearing in the room list shows the rooms have loaded.
            waitFor { "Night shift" in texts() }

            val member = ChatRoom.Detail.Member("s2", "Ben Tan", "", "FULL_NAME", "Ben Tan", "BT", "Packer", false, "r1")
            val room = ChatRoom.Detail("r1", true, listOf(member), "", 0, "", "Night shift", listOf("m1"), "", true, false, false)
            // Navigates with a room built here rather than one read from the server, so the
            // profile shows exactly this member list.
            RouteNavigator(15, navController).invoke(room)
            waitFor { "Leave group" in texts() }
            assertTrue(texts().toString(), texts().containsAll(listOf("Night shift", "Ben Tan")))
            // No admin: the name can't be edited and there's no Save.
            assertFalse(texts().toString(), "Save" in texts())

            // Taps the nearest ancestor that owns a click action, since the text node itself may
            // have none.
            all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Leave group" }
                .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // all includes a showing dialog's nodes, so the question is found whether it appears
            // on the screen or in a dialog.
            waitFor { "Leave this group?" in texts() }
            // Destroyed inside use, so the activity is gone before the server closes.
            activity.pause().stop().destroy()
        }
    }

    /** From the rooms, a group room's title in its bar opens its profile; leaving runs against the stand-in and is told. */
    @Test
    fun aGroupRoomsTitleOpensItsProfileAndLeavingLeavesTheGroup() = openGroupProfile(admin = false) { backend, ui ->
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Night shift", "Ana Staff", "Ben Tan")))
        // Leaving asks first; the confirm button only appears after this tap.
        ui.tap("Leave group")
        ui.waitFor { "Yes, confirm" in ui.texts() }
        ui.tap("Yes, confirm")
        // Told in the app's toast, and the room goes back to the rooms.
        ui.waitFor { ui.toast() == "You left the chat." }
        assertEquals(ChatRoute.CHAT_ROOM.value, ui.nav.currentDestination?.route)
        // Reads the room straight from the server: the logged-in member's id s1 must no longer
        // appear in it.
        assertFalse(URL(backend.url + "chatRoom?chatRoomId=r1").readText().contains("\"s1\""))
    }

    /** An admin's Save puts the group's new name to the stand-in and is told. */
    @Test
    fun anAdminsSaveRenamesTheGroup() = openGroupProfile(admin = true) { backend, ui ->
        val field = ui.all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The first node on the profile that accepts text is taken as the name field, and its
        // set-text action replaces the whole name.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Day shift"))
        ui.tap("Save")
        ui.waitFor { ui.toast() == "The chat was updated." }
        // The rename must have reached the server's stored room, not only the screen.
        assertTrue(URL(backend.url + "chatRoom?chatRoomId=r1").readText().contains("\"groupName\":\"Day shift\""))
    }

    /** An admin's removal of a member who is an admin too takes them off the group's admins as well as its members. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun removingAnAdminMemberTakesThemOffTheAdmins() = openGroupProfile(admin = true, admins = "\"s1\",\"s2\"") { backend, ui ->
        ui.tap("Ben Tan (Admin)")
        // Tapping the member's row brings up a further option, which the test taps next.
        ui.waitFor { "Reply to Ben" in ui.texts() }
        ui.tap("Reply to Ben")
        // Polls the server until the member's name is gone from the room, then checks that their
        // id s2 is gone too, from the admins as well as the members.
        ui.waitFor { !URL(backend.url + "chatRoom?chatRoomId=r1").readText().contains("Ben Tan") }
        assertFalse(URL(backend.url + "chatRoom?chatRoomId=r1").readText().contains("\"s2\""))
    }

    /**
     * Bundles the controller with the node and wait functions built inside openGroupProfile, so
     * the checks can tap, read and wait without reaching those locals.
     */
    private class Ui(val nav: NavHostController, val all: () -> List<SemanticsNode>, val waitFor: (() -> Boolean) -> Unit) {
        fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        fun tap(text: String) = all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        /**
         * Reads the text of the view with that numeric id inside the latest toast's view. It is
         * null when no toast was shown or the view or that child is missing.
         */
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(2131362527)?.text?.toString()
    }

    /** Logs the staff member in on the stand-in (an admin of the group or not), opens the rooms, the group's room and its bar's title. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun openGroupProfile(admin: Boolean, admins: String = "\"s1\"", check: (TenantServer, Ui) -> Unit) {
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
                staffProfile = StaffProfile(id = "s1", name = "Ana Staff", modulesActive = listOf("Chat"))
            }
            // Sends body as JSON with an optional bearer token and returns the reply as text. An
            // error status makes reading the input stream throw, which fails the test.
            fun call(method: String, path: String, body: String, token: String? = null) =
                (URL(backend.url + path).openConnection() as HttpURLConnection).run {
                    requestMethod = method; doOutput = true
                    setRequestProperty("Content-Type", "application/json")
                    token?.let { setRequestProperty("Authorization", "Bearer $it") }
                    outputStream.use { it.write(body.toByteArray()) }
                    inputStream.readBytes().decodeToString()
                }
            // The stand-in leaves or changes the group for the token's member.
            val login = call("POST", "api/login/email", """{"email":"staff@example.com","password":"Staff-pass-1"}""")
            // Pulls the auth token out of the login reply by pattern; the !! fails the test when
            // the field is absent.
            val token = Regex(""""associateAuthToken":"([^"]+)"""").find(login)!!.groupValues[1]
            // commit writes synchronously, so the token is in the preferences before the app makes
            // its first request.
            prefs.edit().putString("associateToken", token).commit()
            // Only for an admin: sets the group's admins to the given ids, by default just the
            // logged-in member s1.
            if (admin) call("PUT", "chatGroup", """{"chatRoomId":"r1","groupAdmins":[$admins]}""", token)
            val store = object : RealmSource {
                val saved = mutableMapOf<KClass<*>, RealmObject>()
                override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
                @Suppress("UNCHECKED_CAST")
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
            }
            loadKoinModules(backend.adminHostModule)
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            lateinit var nav: NavHostController
            activity.get().setContent {
                // nav is captured inside composition, so it is only set once setContent has
                // composed.
                val navController = rememberNavController().also { nav = it }
                NavHost(navController, startDestination = ChatRoute.CHAT_ROOM.value) {
                    registerChatDestinations(this, navController)
                }
            }
            fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
            val root = rootOf(activity.get().window.decorView)!!
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode) +
                listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::rootOf))
                    .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            // lateinit because the wait function's failure message reads ui, which is not yet
            // assigned when that lambda is built.
            lateinit var ui: Ui
            ui = Ui(nav, ::all) { done ->
                (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() } ?: error(ui.texts().toString())
            }
            settle()
            ui.waitFor { "Night shift" in ui.texts() }
            // The first tap opens the room from the list.
            ui.tap("Night shift")
            // The room: its message field under the bar, whose title is the group's name.
            ui.waitFor { all().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
            // Once the room is open, the same text is the bar's title, and tapping it opens the
            // group profile.
            ui.tap("Night shift")
            // Either button shows the profile has opened: Leave for the non-admin case, Save for
            // an admin.
            ui.waitFor { "Leave group" in ui.texts() || "Save" in ui.texts() }
            check(backend, ui)
            activity.pause().stop().destroy()
        }
    }

    /**
     * Depth first, with each node ahead of its children. Both the screen search and the dialog
     * search use it.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
