/*
 * Drives the forms screens under Robolectric against a TenantServer backend, reading and acting on
 * Compose semantics nodes directly rather than through a compose test rule. Each test first calls
 * session(), which registers a session and a storage stub with Koin. It then mounts the screen
 * either through the staff menu or straight on the form's navigation route, recording its Compose
 * root in roots. Every helper goes through nodes(), which advances the main looper before each
 * read, so polling with waitFor is what lets backend replies and recomposition land. submitted()
 * reads back over HTTP what the backend stored.
 */
package app.forms2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.attachment.RealmSource
import app.attachment.SessionStore
import backend.TenantServer
import com.lordazo.features.staffcore.presentation.MenuContainerFragment
import com.lordazo.features.staffcore.presentation.MenuFragment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import com.lordazo.openMenu
import io.realm.kotlin.types.RealmObject
import java.net.URL
import java.time.Duration
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog

/**
 * The forms graph's form (the first commit's FormScreen on the ADD_EDIT_FORM route): a new form
 * opened from the forms list loads its form master from the backend, a field filled goes into the
 * answers that submit sends, and the backend stores them; a required field left empty stops the
 * form at its first page, and a form that can't be loaded says why.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h1200dp")
class FormScreenTest {
    /**
     * Each test gets its own backend, which stop() closes.
     */
    private val backend = TenantServer()
    /**
     * Compose roots of the mounted screen; nodes() reads these together with any dialog showing at
     * the time.
     */
    private val roots = ArrayList<ViewRootForTest>()

    @After
    fun stop() {
        // Drains the main looper first, so queued work runs while the backend and Koin are still
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
        stopKoin()
    }

    private fun session(): SessionStore {
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // Storage stub: save hands the entity back unchanged and findFirst finds nothing.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single { SessionStore(prefs) }; single<RealmSource> { store } })
        // A second SessionStore over the same preferences as the Koin single sets the backend URL,
        // the Staff role and a profile whose active modules list Forms.
        return SessionStore(prefs).apply {
            multiTenantBaseUrl = backend.url
            activeRole = "Staff"
            staffProfile = StaffProfile(name = "Ana Staff", modulesActive = listOf("Forms"))
        }
    }

    /** The forms list's new-form button, whose list of the backend's forms to start from opens the one picked. */
    private fun openNewFormFromTheList() {
        session()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val menu = activity.openMenu<MenuFragment>(MenuContainerFragment())
        // The menu fragment's first child view is taken as its Compose root.
        roots += (menu.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        waitFor { "Forms" in it }
        tap("Forms")
        waitFor { "Submit form" in it }
        // A predicate that always holds returns after one read, which still settles the looper
        // once more before the tap.
        waitFor { true }
        tap("Submit form")
        // The list's row and the picker's.
        waitFor { it.count { text -> text == "Uniform request" } == 2 }
        // nodes() lists dialog nodes after the screen's, so the last match is the picker's entry;
        // as in tap(), the click goes to its nearest clickable ancestor.
        nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Uniform request" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!()
        // OK confirms the pick and opens the chosen form.
        tap("OK")
    }

    /** The form's route itself, on [formId] in Add mode. */
    private fun openForm(formId: String) {
        val session = session()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                app.navigation3.registerFormsDestination(this, false, nav)
            }
            // Once composition starts, the form is reached by navigating from the empty start
            // destination; the route carries the form id and Add mode.
            LaunchedEffect(nav) { nav.navigate("AddEditForm/$formId/Add") }
        }
        // Guards that the role written by session() reads back as Staff.
        check(session.activeRole == "Staff")
        // The Compose root sits somewhere under the decor view, so the whole view hierarchy is
        // searched for it.
        roots += views(activity.window.decorView).first { it is ViewRootForTest } as ViewRootForTest
    }

    @Test
    fun aNewFormFilledAndSentReachesTheBackend() {
        openNewFormFromTheList()
        // Its tabs read as their pages: the form's fields, then its approvers.
        waitFor { "Size *" in it && it.containsAll(listOf("Details", "Approvals")) }
        // The label is a descendant of its text field, so its ancestors are climbed to the node
        // that accepts SetText, and L is set as if typed.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Size *" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("L"))
        waitFor { "L" in it }
        tap("NEXT")
        waitFor { "Ben Boss" in it && "SUBMIT" in it }
        tap("SUBMIT")
        // The submission reaches the backend asynchronously: up to 50 rounds settle and re-read
        // the stored list until the new f1 submission appears; the error shows what was stored.
        val sent = (1..50).firstNotNullOfOrNull {
            settle()
            submitted().firstOrNull { it.optString("formMasterId") == "f1" }
        } ?: error("nothing sent: " + submitted())
        val answers = sent.getJSONObject("answers")
        assertEquals("L", answers.getString("size"))
        // The dropdown starts on its first option; the optional note stays empty.
        assertEquals("Blue", answers.getString("colour"))
        assertEquals("", answers.getString("notes"))
        assertEquals("cl1", sent.getString("clientId"))
        // The answer closes the form, back on the forms list, whose new row is dated today.
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH))
        waitFor { "Submit form" in it && "NEXT" !in it && today in it }
    }

    @Test
    fun aRequiredFieldLeftEmptyKeepsTheFormOnItsFields() {
        openForm("f1")
        waitFor { "Size *" in it }
        // Size is required and still empty, so NEXT must not move on.
        tap("NEXT")
        waitFor { "Please complete all required fields." in it }
        // The approver's name shows only on the second page, so its absence means the form stayed
        // on its fields.
        assertTrue(texts().none { it == "Ben Boss" })
        assertTrue(submitted().none { it.optString("formMasterId") == "f1" })
    }

    @Test
    fun aFormThatCantLoadSaysWhy() {
        // No form master on the backend has this id.
        openForm("nothing")
        waitFor { "No such record" in it }
        assertTrue(texts().none { it == "Size *" })
    }

    @Test
    fun fromTheStartTwoNewFormsListWithTheirTitlesAndSenderAndAnEditedFormKeepsItsAnswersAndApprovers() {
        // StaffStart is closed by use when the block ends; its backend is reached through
        // app.backend.
        com.lordazo.StaffStart().use { app ->
            val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH))
            /** The list's row of a form of today's: its title, sender, status and date. */
            fun row(title: String): SemanticsNode {
                // A row is four consecutive text nodes reading the title, the sender, Pending and
                // today's date. Each start index is tried, and the first node of the first
                // matching run is returned. No match makes first() throw, which callers catch with
                // runCatching while they wait.
                val shown = app.nodes().filter { it.config.getOrNull(SemanticsProperties.Text) != null }
                return shown.indices.map { shown.drop(it).take(4) }.first { row ->
                    row.map { it.config[SemanticsProperties.Text].joinToString() } == listOf(title, "Ana Staff", "Pending", today)
                }.first()
            }
            app.tap("Forms")
            // Each pass submits one form of the given title with one answer typed, then waits
            // until the list is back and shows that form's row for today.
            for ((title, answer) in listOf("Uniform request" to "L", "Locker request" to "12")) {
                app.tap("Submit form")
                app.tap(title)
                app.tap("OK")
                app.waitFor { "NEXT" in app.texts() }
                app.type(answer)
                app.tap("NEXT")
                app.tap("SUBMIT")
                app.waitFor { "NEXT" !in app.texts() && runCatching { row(title) }.isSuccess }
            }
            // The new Uniform request opens to edit, on its answer; its size changed, its approvers are the form master's.
            app.click(row("Uniform request"))
            app.waitFor { app.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "L" } }
            app.type("XL")
            app.tap("NEXT")
            app.waitFor { "Ben Boss" in app.texts() }
            app.tap("SUBMIT")
            app.waitFor { "NEXT" !in app.texts() && runCatching { row("Uniform request") }.isSuccess }
            // single requires exactly one stored Uniform request for today, so the edit must
            // change that record rather than store a second one.
            val stored = submitted(app.backend.url).single { it.optString("title") == "Uniform request" && it.optString("createdTime") == today }
            assertEquals(stored.toString(), "XL", stored.getJSONObject("answers").getString("size"))
            // Reopened, the form shows the edited size, and its Approvals tab still lists the
            // approver.
            app.click(row("Uniform request"))
            app.waitFor { app.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "XL" } }
            app.tap("Approvals")
            app.waitFor { "Ben Boss" in app.texts() }
        }
    }

    /** From the start: Open lists the staff member's own forms, Submitted the forms that wait on them (none). */
    @Test
    fun fromTheStartOpenListsTheStaffMembersFormsAndSubmittedTheFormsWaitingOnThem() {
        com.lordazo.StaffStart().use { app ->
            app.tap("Forms")
            app.waitFor { app.texts().containsAll(listOf("Uniform request", "Locker request")) }
            app.tap("Submitted")
            app.waitFor { "No data" in app.texts() && "Uniform request" !in app.texts() && "Locker request" !in app.texts() }
        }
    }

    /** The forms sent to the backend (the seed's submitted form, f1, aside). */
    private fun submitted(url: String = backend.url): List<JSONObject> =
        JSONArray(URL(url + "form/submission").readText()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .filter { it.optString("_id") != "f1" }

    /**
     * Sleeps 100 ms of real time so work off the main thread can progress, then advances the main
     * looper's clock five times by 50 ms, 250 ms in all, running whatever falls due.
     */
    private fun settle() {
        Thread.sleep(100)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    /**
     * Flattens a view tree depth first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes of the screen and of each dialog that shows over it. */
    private fun nodes(): List<SemanticsNode> {
        // Each read settles first, so every helper built on nodes() also moves time on.
        settle()
        // Only dialogs still showing count; each dialog's window is searched for its Compose root,
        // and a dialog without one is dropped.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { dialog -> views(dialog.window!!.decorView).firstOrNull { it is ViewRootForTest } as ViewRootForTest? }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Each root is measured and laid out before its unmerged semantics tree is flattened, so
        // the tree reflects the latest composition.
        return (roots + dialogs).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Collects both static text and the contents of editable fields, so typed values can be waited
     * for.
     */
    private fun texts() = nodes().flatMap { node ->
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(), node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Polls up to 50 reads, each about 100 ms of real time through settle(), and returns the first
     * text list that satisfies done; otherwise it fails with the texts on screen.
     */
    private fun waitFor(done: (List<String>) -> Boolean) = (1..50).firstNotNullOfOrNull { texts().takeIf(done) }
        ?: error(texts().toString())

    /**
     * Clicks the first node showing exactly this text, or its nearest clickable ancestor when the
     * text node has no click action of its own.
     */
    private fun tap(text: String) = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()
}
