/*
 * A Robolectric test that opens the staff menu fragment on a screen 1200dp tall, taps Profile,
 * edits the name in the profile form, pages to the save button, and checks both the PUT body the
 * LocalServer received and the name held in the session afterwards. Before the session points at
 * the LocalServer, the server is primed with canned answers for the profile GET and PUT and for
 * the bank list. Helpers defined inside the test find, tap and poll the Compose tree that the menu
 * fragment hosts. The activity is torn down in finally, so it goes even when an assertion fails.
 */
package app.navigation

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
import app.network.LocalServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import java.time.Duration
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
import org.robolectric.annotation.Config

/**
 * The staff menu's Profile shows the own profile in the first commit's profile screen (StaffProfileContent: its
 * form page, then Next to the last page), and its Save submits the edits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StaffProfileRouteTest {
    @After
    fun stop() {
        stopKoin()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun profileShowsTheOwnProfileInTheFormAndSaveSubmitsTheEditedName() {
        LocalServer().use { server ->
            val profile = """{"_id":"s1","name":"Ana Staff","email":"ana@example.com","statutoryCountry":"Singapore"}"""
            server.answer("GET", "/associate", profile)
            // The PUT answer carries the edited name, matching the final check that the session
            // holds it.
            server.answer("PUT", "/associate", profile.replace("Ana Staff", "Ana Tan"))
            server.answer("GET", "/bank", "[]")
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
            // The Koin SessionStore and the one written below wrap the same preferences, so the
            // profile code sees this session.
            loadKoinModules(module { single { SessionStore(prefs) } })
            SessionStore(prefs).apply {
                // The trailing slash is appended to the server's URL, so the base URL ends in a
                // slash.
                multiTenantBaseUrl = "${server.url}/"
                activeRole = "Staff"
                staffProfile = StaffProfile(name = "Ana Staff")
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            try {
                val menu = activity.get().openMenu<MenuFragment>(MenuContainerFragment())
                // The menu's root view is cast to a ViewGroup whose first child is taken to be the
                // Compose root; either cast throws if the layout differs.
                val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
                fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                fun all() = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                fun texts() = all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
                // On timeout, the error lists the texts, the editable values and every request the
                // server saw, which shows whether the form or the backend stalled.
                fun waitFor(done: () -> Boolean) = (1..50).firstOrNull { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); done() }
                    ?: error(texts().toString() + all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText) } + server.requests)
                // A label's own node may carry no action, so the tap goes to the nearest ancestor
                // that has OnClick; first throws if the text is missing.
                fun click(text: String) = all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                    .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                    .config[SemanticsActions.OnClick].action!!()
                // Matches the whole editable value exactly, so a field that has been partly typed
                // into is not found.
                fun field(value: String) = all().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText) == AnnotatedString(value) }
                settle()

                click("Profile")
                waitFor { "Personal details" in texts() && field("ana@example.com") != null }
                // The form may first compose in that wait's layout pass (the scaffold's subcomposition): the clock runs on, so
                // that its first effects have run (a country code not yet picked leaves the contact's prefix as loaded), and
                // the loaded name still shows, before any typing.
                settle()
                waitFor { field("Ana Staff") != null }
                // Replaces the field's value through its SetText action rather than by key events.
                field("Ana Staff")!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Ana Tan"))
                settle()
                // Next turns the pager a page (the form's page gone), once more to the last, whose button saves.
                click("NEXT")
                // The email field disappearing shows the pager has left the form page, and NEXT
                // still showing allows the second tap.
                waitFor { field("ana@example.com") == null && "NEXT" in texts() }
                click("NEXT")
                waitFor { "SAVE" in texts() }
                click("SAVE")
                // Waits for the request itself before its body is read below.
                waitFor { server.requests.any { it.method == "PUT" && it.uri == "/associate" } }
                val sent = server.requests.first { it.method == "PUT" }.body
                // Plain substring checks, which assume the body has no space after each colon. The
                // unchanged email must be sent along with the new name.
                assertTrue(sent, "\"name\":\"Ana Tan\"" in sent && "\"email\":\"ana@example.com\"" in sent)
                waitFor { SessionStore(prefs).staffProfile.name == "Ana Tan" }
            } finally {
                activity.pause().stop().destroy()
                // Drains whatever the teardown posted before Koin is stopped.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
