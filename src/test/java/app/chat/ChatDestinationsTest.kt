package app.chat

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.attachment.RealmSource
import app.attachment.SessionStore
import backend.TenantServer
import java.net.HttpURLConnection
import java.net.URL
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import io.realm.kotlin.types.RealmObject
import java.time.Duration
import kotlin.reflect.KClass
import org.junit.After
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
 * The staff home's chat button opens the chat rooms from the tenant backend (the stand-in); a room opens the
 * first commit's room screen: its messages, read through the app's Supabase client from the stand-in's
 * chat_messages table, and its send button posts a message to it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDestinationsTest {
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theHomesChatButtonOpensTheRoomsWhereARoomShowsItsMessagesAndSendsOne() {
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
                staffProfile = StaffProfile(id = "s1", name = "Ana Staff", modulesActive = listOf("Chat"))
            }
            // Realm's native store can't run on this machine: the chat store keeps one object a class.
            val store = object : RealmSource {
                val saved = mutableMapOf<KClass<*>, RealmObject>()
                override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
                @Suppress("UNCHECKED_CAST")
                override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
            }
            // Another member's message, posted to the stand-in; the room reads it through the app's Supabase client.
            (URL(backend.url + "chatMessage").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                outputStream.use { it.write("""{"chatRoomId":"r1","message":"Hi all"}""".toByteArray()) }
                check(responseCode == 200)
            }
            loadKoinModules(backend.adminHostModule)
            loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            fun waitFor(done: () -> Boolean) = (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                ?: error(texts().toString())
            fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            fun tap(text: String) = click(all().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text })
            settle()
            // The home's top bar ends with its notifications and chat buttons, icons with no text.
            all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.children.none { c -> c.config.getOrNull(SemanticsProperties.Text) != null } }
                .maxBy { it.boundsInRoot.right }.let(::click)
            waitFor { "Night shift" in texts() }
            // The first commit's rooms screen: its header, its search field and the rooms.
            assertTrue(texts().toString(), texts().containsAll(listOf("Chat", "Search contacts", "Night shift")))

            tap("Night shift")
            waitFor { "Hi all" in texts() && "r1" in get(backend, "syncReadBy") }

            val field = all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString("Hello"))
            settle()
            // The send button, an icon at the field's end.
            click(all().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= field.boundsInRoot.right &&
                it.boundsInRoot.center.y in field.boundsInRoot.top..field.boundsInRoot.bottom })
            waitFor { "Hello" in get(backend, "chatMessage") }
            assertTrue(get(backend, "chatMessage"), "\"chatRoomId\":\"r1\"" in get(backend, "chatMessage"))
            activity.pause().stop().destroy()
        }
    }

    /** The stand-in's records of a collection, as JSON. */
    private fun get(backend: TenantServer, path: String) = URL(backend.url + path).readText()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
