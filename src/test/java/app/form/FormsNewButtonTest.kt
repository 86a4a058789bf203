/*
 * Opens the staff menu in Robolectric with a session whose base URL is a LocalServer, taps into
 * Forms, then taps the Submit form button. It checks what the button does for the forms the server
 * returns. formsScreen waits until the button shows and the unfiltered form request has been made,
 * so each test taps with the forms already loaded. With two forms the button shows a dialog
 * listing them; with one it opens that form, loading its master and showing its fields. The
 * helpers read the unmerged semantics tree and click by label through the nearest clickable
 * ancestor.
 */
package app.form

import android.os.Looper
import android.view.View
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
import app.network.LocalServer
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
import org.robolectric.shadows.ShadowDialog

/** The forms screen's new-form button, labelled Submit form (the first commit's LoadingIndicatorContent and its click, ClickActionLambda kind 0). */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class FormsNewButtonTest {
    private val server = LocalServer()

    @After
    fun stop() {
        // Runs posted work before the server is closed.
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
        stopKoin()
    }

    /** Opens the staff member's forms screen over the forms that a new form is made from, [forms]. */
    private fun formsScreen(forms: String): ViewRootForTest {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // save returns the entity unchanged and findFirst always returns null, so nothing is ever
        // found stored.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        // Writes go to the same prefs that the Koin SessionStore reads.
        SessionStore(prefs).apply {
            multiTenantBaseUrl = "${server.url}/"
            activeRole = "Staff"
            // Only the Forms module is active, and the profile has no id.
            staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Forms"))
        }
        // No past submissions, so only the form list carries data.
        server.answer("GET", "/form/submission", "[]")
        // The test's forms are wrapped in formResponseList.
        server.answer("GET", "/form", """{"formResponseList":[$forms]}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
        val root = (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        // Lets the menu's items appear before the tap.
        settle()
        tap(root, "Forms")
        // The button picks from the forms that a new form is made from (the list without a filter):
        // their request is made and its answer reaches the screen before the test taps.
        waitFor(root) { "Submit form" in it && server.requests.any { request -> request.uri == "/form?clientManagerQueryType=" } }
        // One more pass that accepts any texts, giving the answer a further settle and re-layout
        // before returning.
        waitFor(root) { true }
        return root
    }

    @Test
    fun newListsTheFormsToStartFrom() {
        val root = formsScreen("""{"_id":"t1","title":"Uniform request"},{"_id":"t2","title":"Shoe request"}""")
        tap(root, "Submit form")
        // Every shown dialog has its own window and Compose root, so each one's texts are read, up
        // to 50 times, until one lists the forms.
        val dialog = (1..50).asSequence().mapNotNull {
            settle(); Thread.sleep(50)
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { rootOf(it.window!!.decorView) }
                .map { texts(it) }.firstOrNull { "Shoe request" in it }
        }.firstOrNull() ?: error("no dialog")
        // The dialog must list both forms.
        assertTrue(dialog.toString(), dialog.containsAll(listOf("Uniform request", "Shoe request")))
    }

    @Test
    fun newWithASingleFormOpensIt() {
        val root = formsScreen("""{"_id":"t1","title":"Uniform request"}""")
        // The single form's master has one compulsory field, shown as its label with an asterisk.
        server.answer("GET", "/form/master", """{"_id":"t1","clientId":"c1","fields":[{"compulsory":true,"inputs":[{"fieldName":"size","label":"Size","inputType":"input text"}]}]}""")
        // The client manager list is answered empty.
        server.answer("GET", "/clientmanager", "[]")
        tap(root, "Submit form")
        // The form's own route shows that form master's fields, without the list's button.
        waitFor(root) { "Submit form" !in it && "Size *" in it }
        // The master is asked for by the form's id.
        assertTrue(server.requests.any { it.uri == "/form/master?formMasterId=t1" })
        // A single form opens with no picker dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /**
     * Twenty idle passes of 50 ms move the main looper's clock about a second.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Polls up to 50 times, 100 ms apart, settling and re-measuring each pass; on timeout the
     * error carries the texts and the request log.
     */
    private fun waitFor(root: ViewRootForTest, done: (List<String>) -> Boolean) = (1..50).asSequence()
        .map { Thread.sleep(100); settle(); root.measureAndLayoutForTest(); texts(root) }
        .firstOrNull(done) ?: error(texts(root).toString() + server.requests)

    /**
     * Clicks the nearest clickable ancestor of the first node with the exact label.
     */
    private fun tap(root: ViewRootForTest, text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /**
     * Returns the first ViewRootForTest in depth-first order, or null for a window with none,
     * which the dialog search then skips.
     */
    private fun rootOf(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootOf(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Reads without settling, so callers settle first.
     */
    private fun texts(root: ViewRootForTest) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
}
