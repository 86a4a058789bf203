/*
 * Checks the chat room rows reached from the staff home screen. The test saves a session, keeps
 * Realm objects in an in-memory map and POSTs one direct room to the TenantServer. Only then does
 * it load the Koin modules and open MenuFragment inside MenuContainerFragment. Local helpers wrap
 * the main looper and the semantics tree: settle runs queued work, waitFor polls until a condition
 * holds, and click walks up to the nearest clickable node. The chat button is found by its
 * position, and the assertions read the visible texts in tree order.
 */
package app.chat2

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import io.realm.kotlin.types.RealmObject
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The chat rooms, opened from the staff home's chat button, are the first commit's rows (ChatItem): a direct
 * room is named after its other member (not the session's own), with its last message, its date (sent before
 * today) and its unread count; a group room goes by its group name, and with no message yet shows no time.
 */
@RunWith(RobolectricTestRunner::class)
class ChatItemTest {
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aRoomRowShowsTheOtherMemberTheLastMessageItsDateAndTheUnreadCount() {
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            // Writes a host entry into a separate preferences file; commit writes synchronously,
            // so the value is in place before the activity starts.
            RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
                staffProfile = StaffProfile(id = "s1", name = "Ana Staff", modulesActive = listOf("Chat"))
            }
            val store = object : RealmSource {
                val saved = mutableMapOf<KClass<*>, RealmObject>()
                // One object per class: a later save of the same class replaces the earlier, and
                // findFirst returns it whatever the query.
                override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
                @Suppress("UNCHECKED_CAST")
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
            }
            (URL(backend.url + "chatRoom").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                outputStream.use {
                    // The members are the session's own user s1 and Sam Tan, so the row should be
                    // named Sam Tan. The 2025-03-04 timestamp appears as 04/03/2025, and
                    // unreadMessages 3 becomes the count shown.
                    it.write(("""{"isGroup":false,"lastMessage":"See you at nine","unreadMessages":3,"lastModifiedTime":"2025-03-04T09:30:00.000Z",""" +
                        """"members":[{"associateId":"s1","associateName":"Ana Staff"},{"associateId":"s2","associateName":"Sam Tan"}]}""").toByteArray())
                }
                // Reading responseCode sends the request and waits for the reply; anything but 200
                // stops the test before any UI is built.
                check(responseCode == 200)
            }
            loadKoinModules(backend.adminHostModule)
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
            // The menu view's first child is cast straight to the Compose root; any other layout
            // fails here with a ClassCastException.
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            // Up to 50 rounds of a 100 ms sleep, a settle and a relayout; when no round passes,
            // error reports the visible texts.
            fun waitFor(done: () -> Boolean) = (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                ?: error(texts().toString())
            // Walks from the node through its parents to the first with OnClick and invokes it;
            // first throws if no ancestor is clickable.
            fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            // The home's chat button: the rightmost of its top bar's icons.
            all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.children.none { c -> c.config.getOrNull(SemanticsProperties.Text) != null } }
                .maxBy { it.boundsInRoot.right }.let(::click)
            waitFor { "Sam Tan" in texts() }
            val shown = texts()
            assertTrue(shown.toString(), shown.containsAll(listOf("Sam Tan", "See you at nine", "04/03/2025", "3", "Night shift")))
            // The direct room's name is its other member's, just above its last message.
            assertEquals(shown.toString(), shown.indexOf("Sam Tan") + 1, shown.indexOf("See you at nine"))
            // The group room has no message yet: it shows no time (its last change was yesterday).
            assertEquals(listOf("04/03/2025"), shown.filter { Regex("""\d\d/\d\d/\d{4}""").matches(it) })
            activity.pause().stop().destroy()
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
