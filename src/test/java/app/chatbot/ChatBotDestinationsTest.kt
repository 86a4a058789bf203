/*
 * Walks the chat bot from the staff menu bar. The test taps the node described as Chat bot, then
 * New chat, and sets a question into the message field. The send button is found by its place
 * beside the field. Each step polls through waitFor, which sleeps, settles the main looper and
 * relays out before checking, because the answer arrives asynchronously from the backend. The
 * final checks read the answer texts, a prefix built from today's date, and the field's editable
 * text after sending.
 */
package app.chatbot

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
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import java.time.Duration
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
 * The chat bot, opened from the staff menu bar's chat bot button: New chat opens a room on the first commit's
 * room screen (ChatBotContent), where a sent question shows among the messages with the bot's answer, which
 * the backend stand-in makes from the records that the question names.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotDestinationsTest {
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aQuestionSentInANewRoomGetsTheBotsAnswer() {
        TenantServer().use { backend ->
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            RuntimeEnvironment.getApplication().getSharedPreferences("RadarSDK", 0).edit().putString("host", "http://127.0.0.1:9").commit()
            SessionStore(prefs).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Staff"
                staffProfile = StaffProfile(id = "s1", name = "Ana Staff")
            }
            loadKoinModules(backend.adminHostModule)
            // Only SessionStore is added beside the backend's module; no RealmSource single is
            // loaded for this flow.
            loadKoinModules(module { single { SessionStore(prefs) } })
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
            val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            // Twice the other tests' budget: up to 100 rounds, at least ten seconds of real sleep,
            // before error reports the texts.
            fun waitFor(done: () -> Boolean) = (1..100).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                ?: error(texts().toString())
            fun click(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            // described matches a substring of any content description entry, while withText needs
            // an exact text; both take the first node in tree order and throw if none match.
            fun described(text: String) = all().first { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            fun withText(text: String) = all().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
            settle()
            click(described("Chat bot"))
            waitFor { "New chat" in texts() }
            click(withText("New chat"))
            // The room is ready once some node accepts SetText, meaning the message field has been
            // composed.
            waitFor { all().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
            val field = all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            // SetText replaces the field's content through its semantics action, with no keyboard
            // or key events involved.
            field.config[SemanticsActions.SetText].action!!(AnnotatedString("How is my leave?"))
            settle()
            // The send button: the clickable beside the message field, at its end.
            all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= field.boundsInRoot.right &&
                it.boundsInRoot.top < field.boundsInRoot.bottom && it.boundsInRoot.bottom > field.boundsInRoot.top }.first().let(::click)
            // Once the leave answer is on screen, the checks below read a composed reply.
            waitFor { texts().any { it.startsWith("You have 3 leave") } }
            // The answer counts the leave that the question names, at this time, and offers other topics by their names; the field is cleared.
            val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH))
            assertTrue(texts().toString(), texts().any { it.startsWith("$today, ") } && "Timesheets" in texts())
            // The first SetText node's EditableText must be the empty string after sending; a
            // missing EditableText gives null and fails as well.
            assertEquals("", all().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config.getOrNull(SemanticsProperties.EditableText)?.text)
            activity.pause().stop().destroy()
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
